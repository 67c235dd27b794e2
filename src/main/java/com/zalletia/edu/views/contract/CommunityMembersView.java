/*
 * Member-management screen. getCommunityId and getMemberId name the target, showMember and
 * showMembers receive data, and three callbacks report manager, blacklist and removal changes.
 */
package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.CommunityMemberBean;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.contract.base.BaseView;

import java.util.List;

public interface CommunityMembersView extends BaseView {
    void onManagerChanged();

    String getMemberId();

    void showMember(CommunityMemberBean member);

    void showMembers(List<UserDataBean> users);

    void onBlacklistChanged();

    String getCommunityId();

    void onMemberRemoved();
}
