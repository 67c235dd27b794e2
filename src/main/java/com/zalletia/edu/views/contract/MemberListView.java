package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.contract.base.BaseView;

import java.util.List;

/**
 * updateTitle returns void here but String in LoginView, so one class cannot implement both.
 */
public interface MemberListView extends BaseView {
    String setUpContentView();

    void updateTitle();

    void showMembers(List<UserDataBean> users);
}
