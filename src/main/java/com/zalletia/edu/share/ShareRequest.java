/*
 * Answers a sign-in at once, on the calling thread, with WeChat-shaped auth data built from this
 * device's id.
 */
package com.zalletia.edu.share;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalletia.edu.model.network.ApiError;
import com.zalletia.edu.util.DeviceInfoKt;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat sign-in. A stand-in: no WeChat app, key or network is used. It answers at once with a
 * stable openid for this device ("wx-" + device id), the user the server replacement knows.
 */
public class ShareRequest {
    private final Activity activity;
    /**
     * Must be set before authorize, which calls it without a null check; onError is never called
     * here.
     */
    private AuthListener authListener;

    ShareRequest(Activity activity) {
        this.activity = activity;
    }

    // Only WeChat (0) signs in.
    public ShareRequest platform(int platform) {
        return this;
    }

    public ShareRequest setAuthListener(AuthListener authListener) {
        this.authListener = authListener;
        return this;
    }

    public void authorize() {
        // openid, uid and access_token all come from the same device id; an id "abc" gives openid
        // and uid "wx-abc" and token "token-wx-abc".
        String openId = "wx-" + DeviceInfoKt.getUniqueId(activity);
        Map<String, String> data = new HashMap<>();
        data.put("openid", openId);
        data.put("uid", openId);
        data.put("access_token", "token-" + openId);
        authListener.onSuccess(SHARE_MEDIA.WEIXIN, data);
    }

    public interface AuthListener {
        void onSuccess(SHARE_MEDIA platform, Map<String, String> data);

        void onError(SHARE_MEDIA platform, int code, ApiError error);
    }
}
