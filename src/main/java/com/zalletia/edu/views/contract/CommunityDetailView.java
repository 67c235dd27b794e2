/*
 * Supplies a community's id, name, cover and description, and receives the loaded CommunityBean
 * through showCommunity.
 */
package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.CommunityBean;

public interface CommunityDetailView extends DataView {
    String getCommunityId();

    String getCommunityName();

    String getCommunityCover();

    String getCommunityDesc();

    void showCommunity(CommunityBean community);
}
