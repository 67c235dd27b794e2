// Stands in for the XG push SDK's XGPushManager. Nothing is sent anywhere: register and bind
// answer success with a per-process token on the main thread. A notification click reaches the
// app as its launching intent, marked by the extra xg.type = "clicked" (see XGPushBaseReceiver).
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {
    private static final String TOKEN = UUID.randomUUID().toString();

    public static void registerPush(Context context, XGIOperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(TOKEN, 0));
    }

    public static void bindAccount(Context context, String account, XGIOperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(TOKEN, 0));
    }

    /**
     * Empty here; in the SDK this call stops push delivery to the device.
     */
    public static void unregisterPush(Context context) {
    }

    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !"clicked".equals(intent.getStringExtra("xg.type"))) {
            return null;
        }
        return new XGPushClickedResult(intent.getStringExtra("xg.custom_content"));
    }
}
