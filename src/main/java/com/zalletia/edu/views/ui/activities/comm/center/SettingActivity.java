/*
 * Settings screen that shows the app version and a masked bound phone number. One click method
 * handles binding a phone, clearing caches, checking for updates, opening the about page,
 * switching between teacher and student role, and logging out. initViews reads the current user
 * into the user field, which the role switch later edits and saves. initListeners fills the
 * version and phone text and tags the phone view with whether a number exists, and it runs again
 * after a result with data comes back. Clearing caches and logging out ask for confirmation first.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.android.tpush.XGPushManager;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleApplication;
import com.zalletia.edu.presenter.ApplyPresenter;
import com.zalletia.edu.util.CacheUtils;
import com.zalletia.edu.util.DeviceInfoKt;
import com.zalletia.edu.util.DialogHelper;
import com.zalletia.edu.util.FileUtils;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.ui.activities.comm.LoginActivity;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.ui.services.UpdateService;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity {
    @BindView(R.id.settingVersionName)
    TextView settingVersionName;
    @BindView(R.id.settingTvPhone)
    TextView settingTvPhone;
    @BindView(R.id.settingChangeRole)
    TextView settingChangeRole;
    /**
     * Created lazily on the first update check and reused afterwards.
     */
    private ApplyPresenter applyPresenter;
    /**
     * Loaded in initViews and changed by the role switch before it is saved with
     * AppState.updateUser.
     */
    private UserDataBean user;

    @OnClick({R.id.settingExit, R.id.settingChangeRole, R.id.clearCache, R.id.settingAboutVole, R.id.settingPhone, R.id.appUpdate})
    void clicked(View view) {
        switch (view.getId()) {
            case R.id.settingPhone:
                // The tag is set only in initListeners. Until then the bind state is unknown and
                // the click is ignored.
                if (settingTvPhone.getTag() == null) {
                    return;
                }
                // Tag 0 means no phone is bound, and only then does the bind screen open, with
                // request code 1020. With a number bound the click does nothing.
                if((int)settingTvPhone.getTag() == 0 ){
                    openActivityForResult(BindTelActivity.class, 1020, 0);
                }
                break;
            case R.id.clearCache:
                DialogHelper.showConfirmDialog(hostContext, "提示", "是否清除缓存数据?", "清除", (dialog, which) -> {
                    // Clears the app's internal, external and files storage, then each typed
                    // directory from FileUtils, and shows the toast once all the calls return.
                    CacheUtils.clearInternalCache(VoleApplication.getContext());
                    CacheUtils.clearExternalCache(VoleApplication.getContext());
                    CacheUtils.clearFiles(VoleApplication.getContext());
                    CacheUtils.clearDirectory(FileUtils.getTypeDirectory(FileUtils.TYPE_ROOT));
                    CacheUtils.clearDirectory(FileUtils.getTypeDirectory(FileUtils.TYPE_IMAGE));
                    CacheUtils.clearDirectory(FileUtils.getTypeDirectory(FileUtils.TYPE_VOICES));
                    CacheUtils.clearDirectory(FileUtils.getTypeDirectory(FileUtils.TYPE_PCM));
                    CacheUtils.clearDirectory(FileUtils.getTypeDirectory(FileUtils.TYPE_WAV));
                    showToastOnUiThread("清除成功");
                });
                break;
            case R.id.appUpdate:
                if (applyPresenter == null) {
                    applyPresenter = new ApplyPresenter();
                }
                applyPresenter.checkUpdate(update -> {
                    // An update is offered only when the server version code is strictly greater
                    // than the installed one, and an equal code shows nothing. For example, server
                    // 12 against installed 11 opens the dialog.
                    if (update.getVersionCode() > DeviceInfoKt.getAppVersionCode(hostContext)) {
                        String dialogTitle = getString(R.string.app_name) + update.getVersionName();
                        DialogHelper.showConfirmDialog(hostContext, dialogTitle, update.getVersionDesc(), "立即更新", (dialog, which) -> {
                            Intent intent = new Intent(hostContext, UpdateService.class);
                            // The download URL is passed to the service under the extra key
                            // appDownUrl.
                            intent.putExtra("appDownUrl", update.getDownloadUrl());
                            startService(intent);
                        });
                    }
                });
                break;
            case R.id.settingAboutVole:
                openActivity(AboutVoleActivity.class);
                break;
            case R.id.settingChangeRole:
                // All open activities are closed before the role flips, so MainActivity starts
                // again under the new role.
                VoleApplication.finishAll();
                // Only T becomes S; any other role, including null, becomes T.
                if ("T".equals(user.getRole())) {
                    user.setRole("S");
                } else {
                    user.setRole("T");
                }
                AppState.updateUser(user);
                //保存当前数据后跳转进入主页
                openActivity(MainActivity.class);
                finish();
                break;
            case R.id.settingExit:
                DialogHelper.showConfirmDialog(hostContext, "提示", "是否退出当前登录?", "退出", (dialog, which) -> {
                    // The stored user is cleared before the login screen opens, and push
                    // registration is dropped for this device.
                    AppState.clearUser();
                    VoleApplication.finishAll();
                    openActivity(LoginActivity.class);
                    XGPushManager.unregisterPush(hostContext);
                    finish();
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning with data runs initListeners again, so the phone text and its tag reflect a
        // new binding. A null result leaves them unchanged.
        if (data != null) {
            initListeners();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        user = AppState.getUser();
        // Any role other than T shows the student label, which matches the role switch's rule.
        if ("T".equals(user.getRole())) {
            settingChangeRole.setText("切换角色（当前为老师）");
        } else {
            settingChangeRole.setText("切换角色（当前为学生）");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        settingVersionName.setText("V" + DeviceInfoKt.getAppVersionName(hostContext));
        // Reads the user again from AppState instead of the user field, so a phone bound on
        // another screen shows up when this runs after a result.
        String userPhone = AppState.getUser().getPhone();
        if (TextUtils.isEmpty(userPhone)) {
            settingTvPhone.setTag(0);
            userPhone = "未绑定";
        }else {
            settingTvPhone.setTag(1);
            // Masks the middle four digits of an 11-digit run, so 12345678901 becomes 123****8901.
            // A shorter number matches nothing and is shown unchanged.
            userPhone = userPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
        }

        settingTvPhone.setText(userPhone);

    }

    @Override
    public String getTitleText() {
        return "设置";
    }
}
