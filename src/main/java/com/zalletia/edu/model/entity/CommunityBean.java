/*
 * Describes a community as read from JSON by Gson, together with a few flags the app can set
 * locally. Fields with @SerializedName take their value from the named JSON key, so commName is
 * filled from communityName and commPrice from getJoinFee; the rest match keys by field name.
 * Membership counts, owner details and the caller's own role and join status sit beside the
 * descriptive fields, and a nested CommunityPermissionBean carries permissions. toString prints
 * every field except that nested bean.
 */
package com.zalletia.edu.model.entity;

import com.google.gson.annotations.SerializedName;

public class CommunityBean {

    /**
     * Gson matches JSON keys to field names, not to accessor names, so this flag is read from the
     * key isCharge even though its accessors are isCharge and setCharge; the same holds for
     * isPrivate and isDefaultComm.
     */
    private boolean isCharge;
    private boolean isPrivate;
    private boolean isDefaultComm;
    /**
     * The explicit false equals the default for a boolean field; no annotation maps another key
     * here, so it stays false unless an isEdited key in the JSON or a setEdited call changes it.
     */
    private boolean isEdited = false;
    private int commValidityPeriod;//社群有效期
    @SerializedName("communityName")
    private String commName;//社群名字
    @SerializedName("getJoinFee")
    private double commPrice = 0.01;//社群价格
    @SerializedName("communityDesc")
    private String commDisc;//社群描述
    @SerializedName("communityImg")
    private String commConverPath;//社群封面
    @SerializedName("communityId")
    private String commId;
    /**
     * onlineNumber and totalNumber are separate counters taken as given; nothing here checks one
     * against the other.
     */
    private int onlineNumber;//真实用户
    private int totalNumber;//已加入用户
    private String joinFeeType;//支付类型
    private int communityPriv;//权限验证
    private String ownerId;//创建人id
    private String ownerNickname;//创建人昵称
    private String joinUrl;//进群url
    /**
     * An int rather than a boolean, so callers compare it against numeric codes; isJoinFee and
     * communityPriv use the same style, and this class does not define what their values mean.
     */
    private int inCommunity;//是否已加入
    private long createTime;//创建时间
    private String ownerAvatar;//创建人头像
    private String inCommunityRole;//身份
    private int isJoinFee;
    private String joinCommunityStatus;//加入状态

    /**
     * Not annotated, so it is read from a JSON object under the key permission and stays null when
     * that key is absent; check for null before reading from it.
     */
    private CommunityPermissionBean permission;

    public String getOwnerNickname() {
        return ownerNickname;
    }

    public void setOwnerNickname(String ownerNickname) {
        this.ownerNickname = ownerNickname;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public boolean isCharge() {
        return isCharge;
    }

    public void setCharge(boolean charge) {
        isCharge = charge;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public double getCommPrice() {
        return commPrice;
    }

    public void setCommPrice(double commPrice) {
        this.commPrice = commPrice;
    }

    public int getCommValidityPeriod() {
        return commValidityPeriod;
    }

    public void setCommValidityPeriod(int commValidityPeriod) {
        this.commValidityPeriod = commValidityPeriod;
    }

    public String getCommDisc() {
        return commDisc;
    }

    public void setCommDisc(String commDisc) {
        this.commDisc = commDisc;
    }

    public boolean isDefaultComm() {
        return isDefaultComm;
    }

    public void setDefaultComm(boolean defaultComm) {
        isDefaultComm = defaultComm;
    }

    public String getCommConverPath() {
        return commConverPath;
    }

    public void setCommConverPath(String commConverPath) {
        this.commConverPath = commConverPath;
    }

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public int getOnlineNumber() {
        return onlineNumber;
    }

    public void setOnlineNumber(int onlineNumber) {
        this.onlineNumber = onlineNumber;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public String getJoinFeeType() {
        return joinFeeType;
    }

    public void setJoinFeeType(String joinFeeType) {
        this.joinFeeType = joinFeeType;
    }

    public int getCommunityPriv() {
        return communityPriv;
    }

    public void setCommunityPriv(int communityPriv) {
        this.communityPriv = communityPriv;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getJoinUrl() {
        return joinUrl;
    }

    public void setJoinUrl(String joinUrl) {
        this.joinUrl = joinUrl;
    }

    public int getInCommunity() {
        return inCommunity;
    }

    public void setInCommunity(int inCommunity) {
        this.inCommunity = inCommunity;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public String getInCommunityRole() {
        return inCommunityRole;
    }

    public void setInCommunityRole(String inCommunityRole) {
        this.inCommunityRole = inCommunityRole;
    }

    public int getIsJoinFee() {
        return isJoinFee;
    }

    public void setIsJoinFee(int isJoinFee) {
        this.isJoinFee = isJoinFee;
    }

    public String getJoinCommunityStatus() {
        return joinCommunityStatus;
    }

    public void setJoinCommunityStatus(String joinCommunityStatus) {
        this.joinCommunityStatus = joinCommunityStatus;
    }

    public CommunityPermissionBean getPermission() {
        return permission;
    }

    public void setPermission(CommunityPermissionBean permission) {
        this.permission = permission;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so a null string prints as the word null inside
        // quotes; the permission field is left out.
        return "CommunityBean{" +
                "isCharge=" + isCharge +
                ", isPrivate=" + isPrivate +
                ", isDefaultComm=" + isDefaultComm +
                ", isEdited=" + isEdited +
                ", commValidityPeriod=" + commValidityPeriod +
                ", commName='" + commName + '\'' +
                ", commPrice=" + commPrice +
                ", commDisc='" + commDisc + '\'' +
                ", commConverPath='" + commConverPath + '\'' +
                ", commId='" + commId + '\'' +
                ", onlineNumber=" + onlineNumber +
                ", totalNumber=" + totalNumber +
                ", joinFeeType='" + joinFeeType + '\'' +
                ", communityPriv=" + communityPriv +
                ", ownerId='" + ownerId + '\'' +
                ", ownerNickname='" + ownerNickname + '\'' +
                ", joinUrl='" + joinUrl + '\'' +
                ", inCommunity=" + inCommunity +
                ", createTime=" + createTime +
                ", ownerAvatar='" + ownerAvatar + '\'' +
                ", inCommunityRole='" + inCommunityRole + '\'' +
                ", isJoinFee=" + isJoinFee +
                ", joinCommunityStatus='" + joinCommunityStatus + '\'' +
                '}';
    }
}
