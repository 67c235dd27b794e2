/*
 * Runs the phone-number login screen. Clicks on send-code and login go to a LoginPresenter, which
 * is handed this activity as its LoginView. The view side supplies the trimmed phone number and
 * verification code. It starts a countdown on the send-code label, resets the countdown on any
 * failed request and moves to role selection on success. The presenter is created in
 * initListeners, and the countdown helper is created on first use.
 */
package com.zalletia.edu.views.ui.activities.comm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleApplication;
import com.zalletia.edu.model.network.ApiError;
import com.zalletia.edu.presenter.LoginPresenter;
import com.zalletia.edu.util.CountdownHandler;
import com.zalletia.edu.views.contract.LoginView;
import com.zalletia.edu.views.ui.base.BaseActivity;

/**
 * Description 手机登录页面
 */
public class PhoneLoginActivity extends BaseActivity implements LoginView {
    //手机号
    @BindView(R.id.phoneEdTelNum)
    EditText mEdTelNum;
    //验证码
    @BindView(R.id.phoneEdAuthCode)
    EditText mEdAuthCode;
    @BindView(R.id.phoneTvSendCode)
    TextView mTvSendCode;

    private LoginPresenter loginPresenter;

    /**
     * Created lazily on the first countdown and reused after that, bound to the send-code label.
     */
    private CountdownHandler countdownHelper;
    private int countdownSeconds = 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with VoleApplication, so the finishAll call in MainActivity covers this
        // screen.
        VoleApplication.addActivity(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // clicked calls this presenter, so it must exist before the first click.
        loginPresenter = new LoginPresenter(this);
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
    public String getPhone() {
        return mEdTelNum.getText().toString().trim();
    }

    @Override
    public String getVerifyCode() {
        // Returns null after a toast when the trimmed text is empty, so callers must treat null as
        // missing. Example: "  1234 " gives "1234", and "   " gives null.
        String authCode = mEdAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(authCode)) {
            showLongToast("验证码不能为空");
            return null;
        }
        return authCode;
    }

    @Override
    public void startCountdown() {
        if (countdownHelper == null) {
            countdownHelper = new CountdownHandler(mTvSendCode);
        }
        countdownHelper.startCountdown();
    }


    @Override
    public void onRequestFailed(ApiError apiError) {
        // After the base handling, every failed request also resets the countdown.
        super.onRequestFailed(apiError);
        resetCountdown();
    }

    @Override
    public void resetCountdown() {
        // Null-safe: a reset before any countdown has started does nothing.
        if (countdownHelper != null) {
            countdownHelper.resetCountdown();
        }
    }

    @Override
    public void onLoginSuccess() {
        // Opens role selection without finishing this screen.
        openActivity(RoleSelectActivity.class);
    }

    @OnClick({R.id.phoneImgBack, R.id.phoneTvSendCode, R.id.phoneBtnLogin})
    void clicked(View view) {
        switch (view.getId()) {
            case R.id.phoneImgBack://返回
                finish();
                break;
            case R.id.phoneTvSendCode://发送验证码
                loginPresenter.getAuthCode();
                break;
            case R.id.phoneBtnLogin://手机登录
                loginPresenter.phoneLogin();
                break;
        }
    }
}
