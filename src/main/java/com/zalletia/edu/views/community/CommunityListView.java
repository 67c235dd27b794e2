/*
 * Screen contract: getKeyword supplies the search text, and showCommunityList takes the resulting
 * community list.
 */
package com.zalletia.edu.views.community;

import com.zalletia.edu.model.entity.CommunityBean;
import com.zalletia.edu.views.base.BaseView;

import java.util.List;

public interface CommunityListView extends BaseView {

    String getKeyword();

    void showCommunityList(List<CommunityBean> communityBeans);
}
