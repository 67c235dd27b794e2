// Stands in for the XG push SDK's XGPushBaseReceiver. A push arrives as a broadcast:
// action com.tencent.android.tpush.action.PUSH_MESSAGE is a text message; action
// com.tencent.android.tpush.action.FEEDBACK carries extra xg.type: "register", "unregister",
// "set_tag", "del_tag" (with xg.tag), "showed" (a notification push: it is posted, and its click
// opens the app's launcher activity with these extras and xg.type = "clicked") or "clicked".
// Other extras: xg.code (int), xg.title, xg.content, xg.custom_content.
package com.tencent.android.tpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    private static final String CHANNEL = "xg_push";

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.tencent.android.tpush.action.PUSH_MESSAGE".equals(intent.getAction())) {
            // No extras reach the message in this stub, so its title, content and custom content
            // are not taken from the broadcast, whereas the SDK fills them in.
            onTextMessage(context, new XGPushTextMessage());
            return;
        }
        int code = intent.getIntExtra("xg.code", 0);
        String customContent = intent.getStringExtra("xg.custom_content");
        switch (String.valueOf(intent.getStringExtra("xg.type"))) {
            case "register":
                // The register result here is built without any data from the intent, whereas the
                // SDK's result carries the device token and account details.
                onRegisterResult(context, code, new XGPushRegisterResult());
                break;
            case "unregister":
                onUnregisterResult(context, code);
                break;
            case "set_tag":
                onSetTagResult(context, code, intent.getStringExtra("xg.tag"));
                break;
            case "del_tag":
                onDeleteTagResult(context, code, intent.getStringExtra("xg.tag"));
                break;
            case "showed":
                showNotification(context, intent);
                onNotifactionShowedResult(context, new XGPushShowedResult(customContent));
                break;
            case "clicked":
                onNotifactionClickedResult(context, new XGPushClickedResult(customContent));
                break;
            default:
                break;
        }
    }

    private static void showNotification(Context context, Intent push) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launch.putExtras(push).putExtra("xg.type", "clicked");
        int id = (int) System.currentTimeMillis();
        PendingIntent click = PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(push.getStringExtra("xg.title"))
                .setContentText(push.getStringExtra("xg.content"))
                .setContentIntent(click)
                .setAutoCancel(true)
                .build());
    }
}
