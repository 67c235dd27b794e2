/*
 * Application subclass that does its setup only in the app's main process, in this order: store
 * the context, install crash handling, run app init, set up networking, configure analytics and
 * sharing, build the upload manager, and configure push. It also keeps a static map of live
 * activities keyed by class name, so they can be finished one at a time or all together. The
 * static getters return null in other processes and before onCreate runs.
 */
package com.zalletia.edu.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.support.multidex.MultiDex;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tencent.android.tpush.XGPushConfig;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.zalletia.edu.model.net.generator.ServiceGenerator;
import com.zalletia.edu.model.network.RetrofitHelper;
import com.zalletia.edu.util.AppInit;
import com.zalletia.edu.util.CrashHandler;
import com.zalletia.edu.util.DeviceInfoKt;

import org.jetbrains.annotations.Contract;

import java.util.HashMap;
import java.util.Map;

public class VoleApplication extends Application {

    private static Context appContext;
    private static UploadManager uploadManager;
    /**
     * Entries are keyed by class name, so only one instance per activity class is held. Adding a
     * second instance of the same class replaces the first.
     */
    private static Map<String, Activity> activities = new HashMap<>(16);

    @Override
    public void onCreate() {
        super.onCreate();
        // The Application object is created in every process the app runs in, so this check keeps
        // the SDK setup to the main process.
        if (DeviceInfoKt.inMainProcess(this)) {
            appContext = this;
            CrashHandler.getInstance().init(this);
            AppInit.init(this, "vole");
            RetrofitHelper.init();
            // configureShare reads appContext, so it must run after appContext is assigned above.
            configureShare();
            initUploadManager();
            configurePush();
        }
    }

    /**
     * Turns on vendor push channels and sets the app id and key used for them.
     */
    private void configurePush() {
        XGPushConfig.enableOtherPush(getApplicationContext(), true);
        XGPushConfig.setHuaweiDebug(true);
        XGPushConfig.setMiPushAppId(getApplicationContext(), "YOUR_MIPUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(getApplicationContext(), "YOUR_MIPUSH_APP_KEY");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // be loaded during startup.
        MultiDex.install(this);
    }

    /**
     * UMConfigure.init runs first with the app's channel and the phone device type; the share
     * platform keys and analytics settings are set after it.
     */
    private void configureShare() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", AnalyticsConfig.getChannel(appContext), UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com");
        MobclickAgent.setScenarioType(appContext, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setSecret(appContext, "YOUR_UMENG_APP_KEY");
    }

    private void initUploadManager() {
        // With these settings a 3 MiB file exceeds the 1 MiB threshold and goes up in six 512 KiB
        // chunks, while an 800 KiB file goes in one request. The timeouts are in seconds. The
        // upload zone's host is the authority (host and port) of the service base URL.
        Configuration configuration = new Configuration.Builder()
                // 分块上传时，每片的大小
                .chunkSize(512 * 1024)
                // 启用分片上传阀值
                .putThreshhold(1024 * 1024)
                // 链接超时
                .connectTimeout(10)
                // 是否使用https上传域名: the upload host is the server_url setting's, plain http
                .useHttps(false)
                .zone(new FixedZone(new String[]{Uri.parse(ServiceGenerator.baseUrl()).getAuthority()}))
                // 服务器响应超时
                .responseTimeout(60)
                .build();
        uploadManager = new UploadManager(configuration);
    }

    public static void addActivity(Activity activity) {
        activities.put(activity.getClass().getName(), activity);
    }

    /**
     * Only the argument's class name is used. The stored instance for that class is finished and
     * then removed, so the class must have been added first.
     */
    public static void removeActivity(Activity activity) {
        Activity inner = activities.get(activity.getClass().getName());
        inner.finish();
        activities.remove(activity.getClass().getName());
    }

    /**
     * Finishes every stored activity but leaves the entries in the map.
     */
    public static void finishAll() {
        for (String key : activities.keySet()) {
            activities.get(key).finish();
        }
    }

    @Contract(pure = true)
    public static UploadManager getUploadManager() {
        return uploadManager;
    }

    @Contract(pure = true)
    public static Context getContext() {
        return appContext;
    }
}
