// Stands in for the XG push SDK's XGPushTextMessage (no member is read by the app).
package com.tencent.android.tpush;

public class XGPushTextMessage {
    XGPushTextMessage() {
    }
}
