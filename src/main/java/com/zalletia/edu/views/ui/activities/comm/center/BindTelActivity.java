/*
 * Lets the user bind a phone number, acting as the LoginView that LoginPresenter reads the phone
 * and code from and reports back to. Clicks on send-code or bind call the presenter, which is
 * created in initListeners, so those clicks depend on that hook having run. startCountdown and
 * resetCountdown are the view calls for the send-code timer, and a failed request resets it. On
 * success the number is written into the stored user and returned to the caller as the "Tel" extra
 * with RESULT_OK.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.model.network.ApiError;
import com.zalletia.edu.presenter.LoginPresenter;
import com.zalletia.edu.util.CountdownHandler;
import com.zalletia.edu.views.contract.LoginView;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class BindTelActivity extends BaseActivity implements LoginView {

    private LoginPresenter presenter;
    /**
     * Created on the first startCountdown call and null until then, which is why resetCountdown
     * checks for null.
     */
    private CountdownHandler sendCodeTimer;

    @BindView(R.id.bindTelNum)
    EditText bindTelNum;
    @BindView(R.id.bindTelCode)
    EditText bindTelCode;
    @BindView(R.id.bindTelSendCode)
    TextView bindTelSendCode;


    @OnClick({R.id.bindTelSendCode, R.id.btnBind})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.bindTelSendCode:

                presenter.getAuthCode();
                break;
            case R.id.btnBind:
                presenter.bindTel();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        presenter = new LoginPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_tel;
    }

    @Override
    public void onRequestFailed(ApiError error) {
        super.onRequestFailed(error);
        resetCountdown();
    }

    @Override
    public String getTitleText() {
        return "绑定手机号";
    }

    @Override
    public String getPhone() {
        // Unlike getVerifyCode, an empty phone number comes back as an empty string with no
        // message shown.
        return bindTelNum.getText().toString().trim();
    }

    @Override
    public String getVerifyCode() {
        String code = bindTelCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showLongToast("验证码不能为空");
            // A blank code shows a toast and yields null, so the caller gets null rather than an
            // empty string.
            return null;
        }
        return code;
    }

    @Override
    public void startCountdown() {
        if (sendCodeTimer == null) {
            sendCodeTimer = new CountdownHandler(bindTelSendCode);
        }
        sendCodeTimer.startCountdown();
    }

    @Override
    public void resetCountdown() {
        if (sendCodeTimer != null) {
            sendCodeTimer.resetCountdown();
        }
    }

    @Override
    public void onLoginSuccess() {
        showToastOnUiThread("绑定成功");
        // Writes the new phone into the current user object and hands that object to
        // AppState.updateUser.
        UserDataBean userDataBean = AppState.getUser();
        userDataBean.setPhone(getPhone());
        AppState.updateUser(userDataBean);
        // The intent that started this activity is reused as the result, with the bound number
        // added under "Tel".
        Intent i = getIntent();
        i.putExtra("Tel", getPhone());
        setResult(RESULT_OK, i);
        finish();
    }
}
