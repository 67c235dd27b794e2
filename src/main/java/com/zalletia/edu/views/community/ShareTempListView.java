/*
 * Screen contract that supplies a community id and receives a list of ShareTempBean items to
 * display.
 */
package com.zalletia.edu.views.community;

import com.zalletia.edu.model.entity.ShareTempBean;
import com.zalletia.edu.views.base.BaseView;

import java.util.List;

public interface ShareTempListView extends BaseView {
    String getCommunityId();

    void showShareTempList(List<ShareTempBean> shareTempBeans);
}
