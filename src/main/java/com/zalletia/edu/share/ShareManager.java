/*
 * One shared instance holds the activity, the WeChat target and a pending pay listener. The
 * chainable methods set them, and a share or payment reads them when it runs. Callers set the
 * activity with with (or a synonym) and a platform first; share, shareText and shareImage then
 * build a Umeng ShareAction from that state. pay posts its answer to the main looper and reads the
 * listener only when that post runs. The state lives in the singleton, so one screen's activity or
 * platform stays in place for the next caller until replaced.
 */
package com.zalletia.edu.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.PayBean;

/**
 * Shares to WeChat through Umeng (platform 0 = friends, 3 = moments), signs in and pays. The
 * callers name the same steps several ways, so each step has its synonyms. WeChat pay here is a
 * stand-in that always answers unpaid (see pay), and sign-in is the ShareRequest stand-in.
 */
public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();
    /**
     * Static and shared by every caller; while it is true every payment answers onPaid.
     */
    private static boolean paidForTest;

    /**
     * Kept until the next with call; the share methods and UMImage use it, so with must come
     * before any share.
     */
    private Activity activity;
    /**
     * Only 3 is treated specially; any other value shares to WeChat friends.
     */
    private int platform;
    private AppState.StateListener payListener;

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public ShareManager with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ShareManager setActivity(Activity activity) {
        return with(activity);
    }

    public ShareManager from(Activity activity) {
        return with(activity);
    }

    public ShareRequest request(Activity activity) {
        return new ShareRequest(activity);
    }

    public ShareManager setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public ShareManager setShareType(int platform) {
        return setPlatform(platform);
    }

    public ShareManager setScene(int platform) {
        return setPlatform(platform);
    }

    public ShareManager setType(int platform) {
        return setPlatform(platform);
    }

    public ShareManager platform(int platform) {
        return setPlatform(platform);
    }

    public ShareManager type(int platform) {
        return setPlatform(platform);
    }

    public void share(String title, String text, String thumbUrl, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        web.setThumb(new UMImage(activity, thumbUrl));
        action().withMedia(web).share();
    }

    public void shareWeb(String title, String text, String thumbUrl, String url) {
        share(title, text, thumbUrl, url);
    }

    public void shareLink(String title, String text, String thumbUrl, String url) {
        share(title, text, thumbUrl, url);
    }

    public void shareWebPage(String title, String text, String thumbUrl, String url) {
        share(title, text, thumbUrl, url);
    }

    public void shareText(String text) {
        action().withText(text).share();
    }

    public void shareImage(Bitmap bitmap) {
        action().withMedia(new UMImage(activity, bitmap)).share();
    }

    private ShareAction action() {
        // For example, platform 3 gives WEIXIN_CIRCLE, while 0, 1 or an unset platform give
        // WEIXIN.
        return new ShareAction(activity).setPlatform(platform == 3 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN);
    }

    /**
     * WeChat pay. A stand-in: there is no WeChat app, so every payment answers unpaid ("支付失败",
     * onPayFailed) unless a test has called setPaidForTest(true). The answer comes later on the
     * main thread, like WeChat's, to the listener given after this call, or else to
     * AppState's pay listener.
     */
    public ShareManager pay(PayBean bean) {
        // Clears a listener left from an earlier call, so only one set after this call is used.
        payListener = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Read when the post runs, not at call time, so a setCallback made right after pay in
            // the same main-thread turn is seen here; without one AppState's listener answers, and
            // with neither nothing happens.
            AppState.StateListener listener = payListener != null ? payListener : AppState.getPayListener();
            // Cleared so the next payment does not reuse it.
            payListener = null;
            if (listener == null) {
                return;
            }
            if (paidForTest) {
                listener.onPaid();
            } else {
                listener.onPayFailed();
            }
        });
        return this;
    }

    public ShareManager setBean(PayBean bean) {
        // setBean is not a plain setter: it starts a payment answer exactly like pay.
        return pay(bean);
    }

    public void setCallback(AppState.StateListener listener) {
        // Must follow pay, since pay clears it; a listener set before pay is discarded.
        payListener = listener;
    }

    public void setListener(AppState.StateListener listener) {
        setCallback(listener);
    }

    // For tests only: makes the pay stand-in answer paid.
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
