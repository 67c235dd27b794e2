package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.CommunityMemberBean;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.contract.base.BaseView;

import java.util.List;

/**
 * Has both showMember for one member record and showMembers for a user list.
 */
public interface CommunityMembersView extends BaseView {
    /**
     * updateTitle is void, matching MemberListView but not LoginView.
     */
    void updateTitle();

    String setUpContentView();

    void showMember(CommunityMemberBean member);

    void showMembers(List<UserDataBean> users);

    void onLeave();

    String getSubtitle();

    void onRetry();
}
