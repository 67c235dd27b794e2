/*
 * Supplies four String filters (sort, time, filter type and selected time) and receives the
 * resulting OrderBean list.
 */
package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.OrderBean;
import com.zalletia.edu.views.contract.base.BaseView;

import java.util.List;

public interface OrderListView extends BaseView {
    String getSortType();

    String getTimeType();

    void showOrders(List<OrderBean> orders);

    String getFilterType();

    String getSelectedTime();
}
