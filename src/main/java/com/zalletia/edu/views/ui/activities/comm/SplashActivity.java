package com.zalletia.edu.views.ui.activities.comm;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.PushBean;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.util.LogUtil;
import com.zalletia.edu.views.ui.activities.comm.community.CommunityDetailActivity;
import com.zalletia.edu.views.ui.activities.comm.community.MemberApprovalActivity;
import com.zalletia.edu.views.ui.activities.comm.community.ThemeDetailActivity;
import com.zalletia.edu.views.ui.base.BaseActivity;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * 启动界面
 */
@RuntimePermissions
public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-null result means the screen was opened from a push notification click.
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        // Permissions are requested on every resume. startNextActivity runs only once all three
        // are granted, either right here or from onRequestPermissionsResult. A click over the
        // running app (not the task root) opens the push's screen alone, over the screens below.
        if (click == null || isTaskRoot()) {
            SplashPermissions.requestPermissions(SplashActivity.this);
        }

        if (click != null) {
            String content = click.getCustomContent();
            LogUtil.logError("自定义数据" + content);
            PushBean pushBean = new Gson().fromJson(content, PushBean.class);
            Intent intentpush = new Intent();
            // The push type picks the target screen. IDs travel through the AppState cache, not
            // intent extras. 11 opens member approval and 12 community detail, both keyed by
            // communityId. 21 opens course detail and 31 lesson detail. 41 to 43 open the theme
            // with community id and theme type. A push without custom content has no type.
            switch (pushBean == null ? 0 : pushBean.getPushType()) {
                case 11:
                    AppState.getCache().put("communityId", pushBean.getPushId());
                    intentpush.setClass(hostContext, MemberApprovalActivity.class);
                    break;
                case 12:
                    AppState.getCache().put("communityId", pushBean.getPushId());
                    intentpush.setClass(hostContext, CommunityDetailActivity.class);
                    break;
                case 21:
                    AppState.getCache().put("courseId", pushBean.getPushId());
                    intentpush.setClass(hostContext, CourseDetailActivity.class);
                    break;
                case 31:
                    AppState.getCache().put("lessonId", pushBean.getPushId());
                    intentpush.setClass(hostContext, LessonDetailActivity.class);
                    break;
                case 41:
                case 42:
                case 43:
                    AppState.getCache().put("themeId", pushBean.getPushId());
                    AppState.getCache().put("communityId", pushBean.getPushCommunityId());
                    AppState.getCache().put("themeType", pushBean.getPushThemeType());
                    intentpush.setClass(hostContext, ThemeDetailActivity.class);
                    break;

            }
            // An unknown push type names no screen: only the route above applies
            if (intentpush.getComponent() != null) {
                startActivity(intentpush);
            }
            // Finishing keeps the splash off the back stack.
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SplashPermissions.handlePermissionResult(SplashActivity.this, requestCode, grantResults);
    }

    /**
     * Called only once all three permissions are held.
     */
    @NeedsPermission({Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startNextActivity() {
        UserDataBean user = AppState.getUser();
        if (user == null) {//没有用户信息
            openActivity(LoginActivity.class);
        } else {
            String role = user.getRole();
            String nickName = user.getNickName();
            // A missing role or nickname sends the user back to login instead of the home screen.
            if (TextUtils.isEmpty(role) || TextUtils.isEmpty(nickName)) {//没有选择角色或没有昵称
                openActivity(LoginActivity.class);
            } else {
                //跳转主界面
                openActivity(MainActivity.class);
            }
        }
        // The splash finishes on every route, so back never returns to it.
        finish();
    }
}
