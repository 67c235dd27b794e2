/*
 * Screen contract that supplies a community id and receives that community's permission data in
 * showPermission.
 */
package com.zalletia.edu.views.community;

import com.zalletia.edu.model.entity.CommunityPermissionBean;
import com.zalletia.edu.views.base.BaseView;

public interface CommunityPermissionView extends BaseView {

    String getCommunityId();

    void showPermission(CommunityPermissionBean permissionBean);
}
