/*
 * Holds one user who liked something: user id, like id, nickname, avatar URL and community name,
 * all plain strings. There is no equals or hashCode, so two beans with the same ids still count as
 * different objects in lists and sets.
 */
package com.zalletia.edu.model.entity;

//点赞人员信息
public class LikeBean {

    private String thumbUserId;
    private String thumbUserNickname;
    private String thumbUserAvaUrl;
    /**
     * The like's own id, kept apart from thumbUserId, the id of the user who gave it.
     */
    private String thumbId;
    private String communityName;

    public String getThumbUserNickname() {
        return thumbUserNickname;
    }

    public void setThumbUserNickname(String thumbUserNickname) {
        this.thumbUserNickname = thumbUserNickname;
    }

    public String getThumbUserId() {
        return thumbUserId;
    }

    public void setThumbUserId(String thumbUserId) {
        this.thumbUserId = thumbUserId;
    }

    public String getThumbId() {
        return thumbId;
    }

    public void setThumbId(String thumbId) {
        this.thumbId = thumbId;
    }

    public String getThumbUserAvaUrl() {
        return thumbUserAvaUrl;
    }

    public void setThumbUserAvaUrl(String thumbUserAvaUrl) {
        this.thumbUserAvaUrl = thumbUserAvaUrl;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }
}
