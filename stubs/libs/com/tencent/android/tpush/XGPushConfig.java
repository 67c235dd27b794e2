// Stands in for the XG push SDK's XGPushConfig: vendor-channel settings, ignored here.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    public static void enableOtherPush(Context context, boolean enable) {
    }

    public static void setHuaweiDebug(boolean debug) {
    }

    public static void setMiPushAppId(Context context, String appId) {
    }

    public static void setMiPushAppKey(Context context, String appKey) {
    }
}
