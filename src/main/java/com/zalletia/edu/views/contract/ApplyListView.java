/*
 * View contract whose one callback receives the list of ApplyBean items to display.
 */
package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.ApplyBean;
import com.zalletia.edu.views.contract.base.BaseView;

import java.util.List;

public interface ApplyListView extends BaseView {
    void showApplies(List<ApplyBean> applies);
}
