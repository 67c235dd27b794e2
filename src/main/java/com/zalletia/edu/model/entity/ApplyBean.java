/*
 * One row of getApplyList's answer. It is read-only, and its values come only from
 * deserialization.
 */
package com.zalletia.edu.model.entity;

/**
 * A request to join a community.
 */
public class ApplyBean {

    private String avatarUrl;
    private String nickname;
    private String communityName;
    /**
     * A long timestamp; a missing value reads as 0.
     */
    private long joinTime;
    private String remark;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCommunityName() {
        return communityName;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public String getRemark() {
        return remark;
    }
}
