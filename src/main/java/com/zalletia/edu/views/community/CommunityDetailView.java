/*
 * Contract between a community detail screen and the code that drives it. Getters supply the
 * creator id, name, cover, description, community id and page number. The show methods take
 * results: the community, single or listed themes, likes and comments tied to a theme by id, and
 * pay info. showLoading and hideLoading form a pair with no message.
 */
package com.zalletia.edu.views.community;

import com.zalletia.edu.model.entity.CommentBean;
import com.zalletia.edu.model.entity.CommunityBean;
import com.zalletia.edu.model.entity.LikeBean;
import com.zalletia.edu.model.entity.PayBean;
import com.zalletia.edu.model.entity.ThemeBean;
import com.zalletia.edu.views.contract.DataView;

import java.util.List;

public interface CommunityDetailView extends DataView {

    String getCreatorId();

    String getCommunityName();

    String getCommunityCover();

    String getCommunityDesc();

    void showLoading();

    void hideLoading();

    String getCommunityId();

    void refreshCommunity();

    void showCommunity(CommunityBean communityBean);

    void showTheme(ThemeBean themeBean);

    void showThemes(List<ThemeBean> themeBeans);

    void showMoreThemes(List<ThemeBean> themeBeans);

    void showLikes(int themeId, List<LikeBean> likeBeans);

    void showComments(int themeId, List<CommentBean> commentBeans);

    void showPayInfo(PayBean wxPayInfo);

    int getPageNumber();
}
