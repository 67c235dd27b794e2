/*
 * Models one customer service chat message and picks its list layout code from who sent it and its
 * msgType. getItemType, required by MultiItemEntity, compares the sender id with the logged-in
 * user's id from AppState: own messages go to the right and others to the left, and only messages
 * from others can become web or link items.
 */
package com.zalletia.edu.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalletia.edu.model.AppState;

public class HelpBean implements MultiItemEntity {

    public static final int HELP_WEB = 0;//网页
    public static final int HELP_TEXT_LEFT = 1;//文本，左边
    public static final int HELP_IMAGE_LEFT = 2;//图片，左边
    public static final int HELP_TEXT_RIGHT = 3;//文本，右边
    public static final int HELP_IMAGE_RIGHT = 4;//图片，右边
    public static final int HELP_URL = 5;//链接

    private String msgType;//类型：text、img、url、web
    private String msgTime;//客服消息发送时间
    private String userAva;//用户头像
    private String userName;//用户名称
    private String userId;//用户id
    private String msgInfo;//文本消息
    private String msgFeedback;//客服事件反馈

    /**
     * msgType must not be null, because switching on a null String throws NullPointerException; an
     * unknown type falls back to HELP_TEXT_LEFT. For example, an own message of type url returns
     * HELP_TEXT_LEFT, which is 1, not HELP_URL.
     */
    @Override
    public int getItemType() {
        // Calling equals on the current user's id means a message with a null userId counts as
        // someone else's and takes the left-side branch.
        if (AppState.getUser().getUserId().equals(getUserId())) {
            switch (getMsgType()) {
                case "text":
                    return HELP_TEXT_RIGHT;
                case "img":
                    return HELP_IMAGE_RIGHT;
                default:
                    return HELP_TEXT_LEFT;
            }
        } else {
            switch (getMsgType()) {
                case "text":
                    return HELP_TEXT_LEFT;
                case "web":
                    return HELP_WEB;
                case "img":
                    return HELP_IMAGE_LEFT;
                case "url":
                    return HELP_URL;
                default:
                    return HELP_TEXT_LEFT;
            }
        }
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getUserAva() {
        return userAva;
    }

    public void setUserAva(String userAva) {
        this.userAva = userAva;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    public String getMsgFeedback() {
        return msgFeedback;
    }

    public void setMsgFeedback(String msgFeedback) {
        this.msgFeedback = msgFeedback;
    }

}
