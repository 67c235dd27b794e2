/*
 * Payload of login, profile, member and nickname calls. AppState stores the signed-in user through
 * AppInit, so changing a field's name or type can affect reading back a user saved earlier.
 */
package com.zalletia.edu.model.entity;

import com.zalletia.edu.model.entity.base.BaseBean;

/**
 * The signed-in user or a member; kept across starts by AppState, so it stays Serializable.
 */
public class UserDataBean extends BaseBean {

    private String userId;
    private String role;//T teacher, S student, M community manager
    private String nickName;
    private String name;//real name
    private String headUrl;
    private String shareUrl;
    private int authStatus;
    private String phone;
    private String openId;
    private long joinTime;
    private String remark;
    /**
     * An int flag; a missing value reads as 0.
     */
    private int firstLoginFlag;

    public String getUserId() {
        return userId;
    }

    public String getRole() {
        return role;
    }

    /**
     * Only role and phone can change on the client. Changing them on the object from
     * AppState.getUser updates memory only; storage follows on the next AppState.setUser.
     */
    public void setRole(String role) {
        this.role = role;
    }

    public String getNickName() {
        return nickName;
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOpenId() {
        return openId;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getFirstLoginFlag() {
        return firstLoginFlag;
    }
}
