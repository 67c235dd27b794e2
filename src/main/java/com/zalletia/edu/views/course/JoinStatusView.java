package com.zalletia.edu.views.course;

import com.zalletia.edu.model.entity.JoinStatusBean;
import com.zalletia.edu.views.base.BaseView;

/**
 * 课程加入状态
 */

public interface JoinStatusView extends BaseView {

    /**
     * 显示课程加入状态.
     */
    void showJoinStatus(JoinStatusBean statusBean);
}
