package com.zalletia.edu.views.contract;

import com.zalletia.edu.views.contract.base.BaseView;

/**
 * The balance is passed as a double, and the withdrawal limits arrive as three separate ints.
 */
public interface PriceView extends BaseView {
    void showPendingOrder(String orderId);

    void showBalance(double balance);

    void showWithdrawLimits(int maxWithdraw, int minWithdraw, int withdrawIntervalDays);
}
