/*
 * Shows the user's verification status and lets the user share a link from the options menu.
 * refreshAuthStatus reads the status from AppState's user, sets the label, and opens AuthActivity
 * for status 0 or 3. It runs once from initListeners and again on every tap of the auth row, and
 * toasts appear only for taps. Opening the page with status 0 or 3 therefore goes straight to
 * AuthActivity.
 */
package com.zalletia.edu.views.ui.activities.teacher.center;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.share.ShareManager;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.ui.dialogs.SharePanel;

/**
 * 个人中心-我的教豆页面
 */
public class TeachingBeansActivity extends BaseActivity {
    @BindView(R.id.teacherTvAuth)
    ViewGroup teacherTvAuth;
    @BindView(R.id.teacherTvAuthStatus)
    TextView teacherTvAuthStatus;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item opens the panel, since item is not checked. The user is read only when a
        // target is chosen, and targets other than the two cases do nothing.
        SharePanel.show(hostContext, media -> {
            UserDataBean user = AppState.getUser();
            switch (media) {
                case WEIXIN_CIRCLE:
                    // The two cases differ only in scene, 3 or 0. The title is the nickname, the
                    // description is the nickname followed by "邀请您关注", the image is the head URL
                    // and the link is the share URL.
                    ShareManager.getInstance().with((Activity) hostContext).setScene(3)
                            .shareLink(user.getNickName(),
                                    user.getNickName() + "邀请您关注",
                                    user.getHeadUrl(),
                                    user.getShareUrl());
                    break;
                case WEIXIN:
                    ShareManager.getInstance().with((Activity) hostContext).setScene(0)
                            .shareLink(user.getNickName(),
                                    user.getNickName() + "邀请您关注",
                                    user.getHeadUrl(),
                                    user.getShareUrl());
                    break;
            }
        });
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.teacherTvAuth})
    void clicked(View v) {
        switch (v.getId()) {
            case R.id.teacherTvAuth:
                refreshAuthStatus(1);
                break;
        }
    }

    @Override
    protected void initListeners() {
        refreshAuthStatus(0);
    }

    // fromClick != 0 when triggered by the user tapping the auth entry
    private void refreshAuthStatus(int fromClick) {
        // Labels: 0 is 未认证, 1 is 审核中, 2 is 已认证, 3 is 未通过, and any other value leaves the label
        // unchanged. For example, status 1 when the page opens only sets the label, while a tap on
        // the row also shows the waiting toast.
        switch (AppState.getUser().getAuthStatus()) {
            case 0:
                teacherTvAuthStatus.setText("未认证");
                openActivity(AuthActivity.class);
                break;
            case 1:
                teacherTvAuthStatus.setText("审核中");
                if (fromClick != 0) {
                    showToastOnUiThread("您的认证信息正在审核，请耐心等待...");
                }
                break;
            case 2:
                teacherTvAuthStatus.setText("已认证");
                if (fromClick != 0) {
                    showToastOnUiThread("您已通过实名认证，无需重复认证");
                }
                break;
            case 3:
                teacherTvAuthStatus.setText("未通过");
                openActivity(AuthActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_teaching_beans;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String getTitleText() {
        return "我的教豆";
    }
}
