/*
 * Receives callbacks from the Tencent XG push SDK and acts on one of them. When a notification is
 * shown, it decodes the custom content into a PushBean. For push type 12, it sends a local
 * broadcast with the action "examination_passed". Every other callback is empty.
 */
package com.zalletia.edu.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.zalletia.edu.model.entity.PushBean;

public class PushMessageReceiver extends XGPushBaseReceiver {
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult xgPushRegisterResult) {

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {

    }


    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {

    }


    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {

    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult pushMessage) {
        String customContent = pushMessage.getCustomContent();
        // Gson returns null for null or empty input, which the check below covers. Malformed JSON
        // throws JsonSyntaxException instead.
        PushBean pushBean = new Gson().fromJson(customContent, PushBean.class);
        //type为12时，表示资格审查通过
        if (pushBean != null && pushBean.getPushType() == 12) {
            Intent intent = new Intent("examination_passed");
            // LocalBroadcastManager keeps the broadcast inside this process, so only receivers
            // registered with it for examination_passed see it.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }


    @Override
    public void onUnregisterResult(Context context, int errorCode) {

    }




}
