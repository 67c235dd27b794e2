package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.OrderDetailBean;
import com.zalletia.edu.views.contract.base.BaseView;

/**
 * Shows a single OrderDetailBean, and setUpContentView returns a String.
 */
public interface OrderDetailView extends BaseView {
    String setUpContentView();
    void showOrder(OrderDetailBean order);
}
