package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.CommunityBean;

/**
 * Unlike similar views, this one declares no onRetry, and its isLoading returns String.
 */
public interface CommunityDetailView extends DataView {
    String getCommunityId();

    String getSubtitle();

    String getHint();

    String isLoading();

    void showCommunity(CommunityBean community);
}
