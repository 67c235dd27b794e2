/*
 * Wallet screen that implements PriceView. The presenter created in initListeners loads the wallet
 * info, and the callbacks showBalance, showWithdrawLimits and showPendingOrder fill the balance,
 * the limit caption, and either the withdraw button or a pending-order link. The withdraw button
 * reads the balance back from its text view and hands it, with the limits, to WithdrawActivity
 * through cacheExtra. Any activity result triggers a fresh load, so the screen updates after
 * returning from the withdraw screen.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.presenter.ApplyPresenter;
import com.zalletia.edu.views.contract.PriceView;
import com.zalletia.edu.views.ui.activities.teacher.center.CashProgressActivity;
import com.zalletia.edu.views.ui.base.BaseActivity;

/**
 * 钱包
 */

public class WalletActivity extends BaseActivity implements PriceView {

    @BindView(R.id.walletToolbar)
    Toolbar mWalletToolbar;
    @BindView(R.id.walletTvNum)
    TextView walletTvNum;
    @BindView(R.id.withdrawCaption)
    TextView withdrawCaption;
    @BindView(R.id.btnWithdraw)
    Button btnWithdraw;
    @BindView(R.id.tvHasTask)
    TextView tvHasTask;

    /**
     * An ApplyPresenter bound to this view. It is created only in initListeners, so
     * onActivityResult depends on initListeners having run.
     */
    private ApplyPresenter walletPresenter;

    /**
     * These limits are filled by showWithdrawLimits and stay 0 until the wallet info arrives.
     */
    private int maxWithdraw, minWithdraw;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initViews() {
        setUpToolbar(mWalletToolbar);
        // The detail link is wired here by hand instead of through the click method.
        findViewById(R.id.walletDetail).setOnClickListener(v -> openActivity(WalletDetailActivity.class));
    }

    @Override
    protected void initData() {

    }
    @OnClick({R.id.btnWithdraw})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btnWithdraw:
                // The balance is read back from the text set by showBalance, so it is a double
                // rendered as text, such as "12.5".
                String money = walletTvNum.getText().toString();
                // Empty balance text means showBalance has not run yet.
                if (TextUtils.isEmpty(money)) {
                    showToastOnUiThread("金额不足");
                } else {
                    // The balance must be strictly above the minimum. With minWithdraw 10, a
                    // balance of 10.0 is refused and 10.5 goes on.
                    if (Double.valueOf(money) <= minWithdraw) {
                        showToastOnUiThread("可提现金额未达到最小提现标准");
                    } else {
                        // The limits and the balance string are handed over under the keys
                        // maxWithdraw, minWithdraw and money, which WithdrawActivity reads in
                        // initData.
                        cacheExtra("maxWithdraw",maxWithdraw);
                        cacheExtra("minWithdraw",minWithdraw);
                        cacheExtra("money",money);
                        // Uses request code 1040. Neither the request code nor the result code is
                        // checked when this screen returns.
                        openActivityForResult(WithdrawActivity.class, 1040,0);
                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every result, whatever the request or result code.
        walletPresenter.loadWalletInfo();
    }

    @Override
    protected void initListeners() {
        walletPresenter = new ApplyPresenter(this);
        walletPresenter.loadWalletInfo();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }


    @Override
    public void showBalance(double balance) {
        // String.valueOf renders the double the way Java prints it, for example 12.5 or 100.0, and
        // the withdraw click parses this text back.
        walletTvNum.setText(String.valueOf(balance));
    }

    @Override
    public void showWithdrawLimits(int maxWithdraw, int minWithdraw, int withdrawIntervalDays) {
        this.maxWithdraw = maxWithdraw;
        this.minWithdraw = minWithdraw;
        // The three values fill the three %s slots in order: maximum, then minimum, then working
        // days.
        withdrawCaption.setText(String.format("一次最多可提现%s元,最少%s元,申请提现后会在%s个工作日内到账",
                maxWithdraw, minWithdraw, withdrawIntervalDays));
    }

    @Override
    public void showPendingOrder(String orderId) {
        // A null or empty order id shows the withdraw button. Any id hides the button and shows
        // the link text instead, so only one of the two is visible.
        if (TextUtils.isEmpty(orderId)) {
            btnWithdraw.setVisibility(View.VISIBLE);
            tvHasTask.setVisibility(View.GONE);
        }else {
            tvHasTask.setVisibility(View.VISIBLE);
            btnWithdraw.setVisibility(View.GONE);
          SpannableString spannableString = new SpannableString(getString(R.string.has_task));
          ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_blue));
          // Characters 11 to 14 of the has_task string get the color, the underline and the click
          // span. The string must be at least 15 characters long, or setSpan throws.
          spannableString.setSpan(blueSpan, 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          spannableString.setSpan(new UnderlineSpan(), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          // 设置蓝色链接并添加跳转
          spannableString.setSpan(
              new ClickableSpan() {
                @Override
                public void onClick(View view) {
                  // The order id is cached under orderId before CashProgressActivity opens.
                  cacheExtra("orderId", orderId);
                  openActivity(CashProgressActivity.class);
                }
              }, 11, 15,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          // LinkMovementMethod makes the ClickableSpan respond to taps; without it the text is
          // only styled.
          tvHasTask.setMovementMethod(LinkMovementMethod.getInstance());
          tvHasTask.setText(spannableString);
        }
    }
}
