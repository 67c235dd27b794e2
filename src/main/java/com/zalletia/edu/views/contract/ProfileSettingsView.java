package com.zalletia.edu.views.contract;

import com.zalletia.edu.views.contract.base.BaseView;

/**
 * Withdrawal form: the amount (null when refused), account, phone and SMS code.
 */
public interface ProfileSettingsView extends BaseView {
    String getAliAccount();
    String getPhoneNumber();
    String getSmsCode();

    void onWithdrawApplied();

    String getAmount();
}
