package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.OrderBean;
import com.zalletia.edu.views.contract.base.BaseView;

import java.util.List;

/**
 * The amount is read as a String, and updateTitle returns String, unlike MemberListView's void.
 */
public interface OrderListView extends BaseView {
    String setUpContentView();

    String getAmount();

    void showOrders(List<OrderBean> orders);

    String updateTitle();

    String getSelectedTime();
}
