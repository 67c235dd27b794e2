// Stands in for the XG push SDK's XGPushRegisterResult (no member is read by the app).
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    XGPushRegisterResult() {
    }
}
