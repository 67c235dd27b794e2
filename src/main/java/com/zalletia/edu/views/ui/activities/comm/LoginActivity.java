package com.zalletia.edu.views.ui.activities.comm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleApplication;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.model.network.ApiError;
import com.zalletia.edu.presenter.LoginPresenter;
import com.zalletia.edu.share.ShareManager;
import com.zalletia.edu.share.ShareRequest;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.view.ThirdPartLoginView;

import java.util.Map;

/**
 * Description 登录入口：微信登录或手机号登录
 */
public class LoginActivity extends BaseActivity implements ThirdPartLoginView, View.OnClickListener {

    private LoginPresenter loginPresenter;
    /**
     * What the WeChat sign-in answered; read by the presenter through getToken/getUid.
     */
    private Map<String, String> authData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VoleApplication.addActivity(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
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
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        loginPresenter = new LoginPresenter(this);
        findViewById(R.id.loginWechat).setOnClickListener(this);
        findViewById(R.id.loginPhone).setOnClickListener(this);
        findViewById(R.id.loginPact).setOnClickListener(this);
        findViewById(R.id.loginRule).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginWechat://微信登录
                ShareManager.getInstance().request(this).platform(0)
                        .setAuthListener(new ShareRequest.AuthListener() {
                            @Override
                            public void onSuccess(SHARE_MEDIA platform, Map<String, String> data) {
                                authData = data;
                                loginPresenter.thirdLogin();
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, int code, ApiError error) {
                                showToastOnUiThread("微信授权失败");
                            }
                        })
                        .authorize();
                break;
            case R.id.loginPhone://手机号登录
                openActivity(PhoneLoginActivity.class);
                break;
            case R.id.loginPact://用户协议
                openActivity(PactActivity.class);
                break;
            case R.id.loginRule:
                openActivity(RuleActivity.class);
                break;
        }
    }

    /**
     * Called once the signed-in user is stored: same routes as the splash screen.
     */
    @Override
    public void onLoginSuccess() {
        onFinish();
        UserDataBean user = AppState.getUser();
        if (TextUtils.isEmpty(user.getRole()) || TextUtils.isEmpty(user.getNickName())) {
            // AddUserInfoActivity prefills the profile from the WeChat account
            cacheExtra("nickName", authData.get("name"));
            cacheExtra("gender", authData.get("gender"));
            cacheExtra("profileImageUrl", authData.get("iconurl"));
            openActivity(RoleSelectActivity.class);
        } else {
            openActivity(MainActivity.class);
        }
    }

    @Override
    public String getToken() {
        return authData.get("access_token");
    }

    @Override
    public String getUid() {
        return authData.get("uid");
    }

    @Override
    public String getLoginType() {
        return "WeChat";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VoleApplication.removeActivity(this);
    }
}
