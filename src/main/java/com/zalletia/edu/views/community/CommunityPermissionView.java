package com.zalletia.edu.views.community;

import com.zalletia.edu.model.entity.CommunityPermissionBean;
import com.zalletia.edu.views.base.BaseView;

public interface CommunityPermissionView extends BaseView {

    /**
     * Returns a String, not a layout resource id.
     */
    String setUpContentView();

    void showPermission(CommunityPermissionBean permissionBean);
}
