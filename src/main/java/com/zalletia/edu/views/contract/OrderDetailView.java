/*
 * The view supplies an order id as a String, and the result arrives through showOrder.
 */
package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.OrderDetailBean;
import com.zalletia.edu.views.contract.base.BaseView;

/**
 * Shows a single OrderDetailBean.
 */
public interface OrderDetailView extends BaseView {
    String getOrderId();
    void showOrder(OrderDetailBean order);
}
