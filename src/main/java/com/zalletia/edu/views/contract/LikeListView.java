/*
 * View contract with one callback that receives a list of LikeBean entries.
 */
package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.LikeBean;
import com.zalletia.edu.views.contract.base.BaseView;

import java.util.List;

public interface LikeListView extends BaseView {
    void showLikes(List<LikeBean> likes);
}
