/*
 * Receives KeepBean lists through two separate methods, showKeeps and appendKeeps, and each needs
 * handling.
 */
package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.KeepBean;
import com.zalletia.edu.views.contract.base.BaseView;

import java.util.List;

public interface KeepListView extends BaseView {
    void showKeeps(List<KeepBean> dataList);

    void appendKeeps(List<KeepBean> dataList);
}
