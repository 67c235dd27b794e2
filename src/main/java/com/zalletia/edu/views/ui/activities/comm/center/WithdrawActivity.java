/*
 * Withdrawal form that takes an amount, a phone number, an SMS code and a payout account, and
 * submits them through an ApplyPresenter. initData reads the balance string and the two limits
 * cached by the wallet screen. The amount field warns while the user types, and getAmount checks
 * the amount again, returning null on any failure. The activity is the view for a LoginPresenter,
 * which sends the SMS code and drives the resend countdown, and for the ApplyPresenter, which gets
 * the success callback. Both presenters are created on the first click and reused.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.model.network.ApiError;
import com.zalletia.edu.presenter.ApplyPresenter;
import com.zalletia.edu.presenter.LoginPresenter;
import com.zalletia.edu.util.CountdownHandler;
import com.zalletia.edu.views.contract.LoginView;
import com.zalletia.edu.views.contract.ProfileSettingsView;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.widgets.DecimalInputFilter;

public class WithdrawActivity extends BaseActivity implements LoginView,ProfileSettingsView{

    @BindView(R.id.edBalance)
    EditText edBalance;
    @BindView(R.id.tvBalance)
    TextView tvBalance;

    @BindView(R.id.edPhoneNum)
    EditText edPhoneNum;
    @BindView(R.id.edAliAccount)
    EditText edAliAccount;
    @BindView(R.id.edSMSCode)
    EditText edSMSCode;
    @BindView(R.id.tvSendSMSCode)
    TextView tvSendSMSCode;

    private LoginPresenter smsPresenter;
    private ApplyPresenter withdrawPresenter;
    /**
     * The balance as text from the wallet screen, for example 12.5. It is parsed with
     * Double.valueOf each time an amount is compared against it.
     */
    private String balance;
    private int maxWithdraw,minWithdraw;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initViews() {
        edBalance.setFilters(new InputFilter[]{new DecimalInputFilter()});

        edBalance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so deletions skip the checks
                // and only typing or pasting is warned about.
                if (count <= 0) {
                    return;
                }

                if (TextUtils.isEmpty(s.toString().trim())) {
                    return;
                }

                // Only amounts that are too large are warned about here: first over the balance,
                // otherwise over the maximum. The minimum is left to getAmount. For example, with
                // balance 50 and max 200, typing 60 warns about the balance.
                double balanceWithdraw = Double.valueOf(s.toString().trim());
                if (balanceWithdraw > Double.valueOf(balance)) {
                    showToastOnUiThread("金额不足");
                }else {
                    if (balanceWithdraw > maxWithdraw) {
                        showToastOnUiThread("超出提现限额");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        // These keys match the ones the wallet screen cached before it started this activity, and
        // the limits come back as ints.
        balance = getExtra("money");
        tvBalance.setText("当前余额:" + balance);
        maxWithdraw = getExtra("maxWithdraw");
        minWithdraw = getExtra("minWithdraw");
    }

    @Override
    protected void initListeners() {
        // Uses request code 1041, and the result fills the account field in onActivityResult.
        findViewById(R.id.withdrawMethod).setOnClickListener(v -> openActivityForResult(WithdrawalMethodActivity.class, 1041, 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the chosen method's account (the WeChat openId) is the account withdrawn to
        if (resultCode == RESULT_OK && data != null) edAliAccount.setText(data.getStringExtra("openId"));
    }

    @Override
    public String getTitleText() {
        return "提现";
    }

    @OnClick({R.id.tvSendSMSCode,R.id.btnWithdraw,R.id.withdrawAll})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.withdrawAll:
                // Copies the full balance string into the field, and the text watcher then checks
                // it like typed input.
                edBalance.setText(balance);
                break;
            case R.id.tvSendSMSCode:
                if (smsPresenter == null) {
                    smsPresenter = new LoginPresenter(this);
                }
                smsPresenter.getAuthCode();
                break;
            case R.id.btnWithdraw:
                if (withdrawPresenter == null) {
                    withdrawPresenter = new ApplyPresenter(this);
                }
                withdrawPresenter.applyWithdraw(hostContext);
                break;
        }
    }

    @Override
    public String getAliAccount() {
        return edAliAccount.getText().toString().trim();
    }

    @Override
    public String getPhoneNumber() {
        // getPhoneNumber and getSmsCode delegate to getPhone and getVerifyCode, so both contracts
        // read the same two fields.
        return getPhone();
    }

    @Override
    public String getSmsCode() {
        return getVerifyCode();
    }

    @Override
    public String getAmount() {
        // Checks run in this order: empty, above maxWithdraw, below minWithdraw, above the
        // balance. The first failure shows a toast and returns null. With min 10, max 200 and
        // balance 50, 5 fails the minimum, 300 fails the maximum, 60 fails the balance, and 30 is
        // returned as typed.
        String balanceWithdraw = edBalance.getText().toString();
        if (TextUtils.isEmpty(balanceWithdraw)) {
            showToastOnUiThread("请输入金额");
            return null;
        }else {
            if (Double.valueOf(balanceWithdraw) > maxWithdraw) {
                showToastOnUiThread("超出提现限额");
                return null;
            }

            if (Double.valueOf(balanceWithdraw) < minWithdraw) {
                // The minimum is inclusive here, so an amount equal to minWithdraw passes.
                showToastOnUiThread(String.format("金额不能小于最小提现标准%s元",minWithdraw));
                return null;
            }

            if (Double.valueOf(balanceWithdraw) > Double.valueOf(balance)) {
                showToastOnUiThread(String.format("金额不足",minWithdraw));
                return null;
            }
        }
        return balanceWithdraw;
    }

    @Override
    public void onWithdrawApplied() {
        showToastOnUiThread("提现申请成功");
        // Sets RESULT_OK for the wallet screen, which reloads on any result anyway.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getPhone() {
        // The phone text is returned untrimmed, while getVerifyCode and getAliAccount trim their
        // text.
        return edPhoneNum.getText().toString();
    }

    @Override
    public String getVerifyCode() {
        return edSMSCode.getText().toString().trim();
    }

    @Override
    public void onLoginSuccess() {

    }

    /**
     * Created on the first countdown, bound to the send-code text view, and reused afterwards.
     */
    private CountdownHandler countDownTimer;

    @Override
    public void startCountdown() {
        if (countDownTimer == null) {
            countDownTimer = new CountdownHandler(tvSendSMSCode);
        }
        countDownTimer.startCountdown();
    }

    @Override
    public void resetCountdown() {
        // There is nothing to reset if no countdown has started.
        if (countDownTimer != null) {
            countDownTimer.resetCountdown();
        }
    }

    @Override
    public void onRequestFailed(ApiError error) {
        super.onRequestFailed(error);
        // Any failed request also resets the countdown, after the base handling runs.
        resetCountdown();
    }
}
