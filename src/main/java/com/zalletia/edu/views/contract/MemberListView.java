/*
 * Supplies a community id, receives UserDataBean members, and is called back once a review
 * completes.
 */
package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.contract.base.BaseView;

import java.util.List;

public interface MemberListView extends BaseView {
    String getCommunityId();

    void onReviewed();

    void showMembers(List<UserDataBean> users);
}
