/*
 * Holds one pushed message: sender id, nickname and avatar, push id, type and text, read state,
 * push time and community name. Every field is a String except pushTime, a long. The class has no
 * logic, so a value never set stays null or 0.
 */
package com.zalletia.edu.model.entity;

/**
 * 其他消息
 */

public class OtherInfoBean {
    private String pushId;
    private String pushUserNickname;
    private String pushUserId;
    /**
     * A String here, while PushBean.pushType is an int, so the two cannot be compared without
     * converting one.
     */
    private String pushType;
    private String pushMsg;
    /**
     * The read state is a String, not a boolean, so testing it means comparing text with equals,
     * and a null value has to be handled first.
     */
    private String beRead;
    private long pushTime;
    //用户头像
    private String pushUserAvatar;
    private String communityName;

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getPushUserNickname() {
        return pushUserNickname;
    }

    public void setPushUserNickname(String pushUserNickname) {
        this.pushUserNickname = pushUserNickname;
    }

    public String getPushMsg() {
        return pushMsg;
    }

    public void setPushMsg(String pushMsg) {
        this.pushMsg = pushMsg;
    }

    public String getPushUserId() {
        return pushUserId;
    }

    public void setPushUserId(String pushUserId) {
        this.pushUserId = pushUserId;
    }

    public String getBeRead() {
        return beRead;
    }

    public void setBeRead(String beRead) {
        this.beRead = beRead;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getPushUserAvatar() {
        return pushUserAvatar;
    }

    public void setPushUserAvatar(String pushUserAvatar) {
        this.pushUserAvatar = pushUserAvatar;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }
}
