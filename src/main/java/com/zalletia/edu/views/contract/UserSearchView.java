/*
 * Supplies a keyword and a city, receives the matching users, and has separate callbacks for
 * clearing and for refreshing the user list.
 */
package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.contract.base.BaseView;

import java.util.List;

public interface UserSearchView extends BaseView {
    String getKeyword();
    String getCity();
    void showUsers(List<UserDataBean> users);

    void onClear();

    void onRefreshUsers();
}
