/*
 * Holds one lesson as Gson reads it from JSON. Keys named in @SerializedName go into differently
 * named fields, and every other field is read under its own name. Fields missing from the JSON
 * keep Java defaults: null for the strings and the list, 0 for the ints, false for the booleans.
 * Fee, distribution, entry, live and cart status are plain int codes, so a reader of the bean
 * compares them against the numbers noted beside each field. No method holds logic except
 * toString, which prints only part of the state.
 */
package com.zalletia.edu.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LessonBean {
    private int lessonCategory;
    /**
     * Gson fills this from the key classPoster. Renaming the Java field is harmless, but changing
     * the annotation changes which JSON key is read, and the old key would then be ignored.
     */
    @SerializedName("classPoster")
    private String lessonCover;
    @SerializedName("className")
    private String lessonName;
    @SerializedName("classDesc")
    private String lessonDesc;
    /**
     * Unannotated, so it is read only from a key spelled exactly lessonDescImgs. It stays null,
     * not an empty list, when that key is missing.
     */
    private List<String> lessonDescImgs;
    @SerializedName("purchaseNotice")
    private String lessonBuyRule;
    @SerializedName("startTime")
    private String lessonStartTime;
    /**
     * The price arrives as text from the key fee, so any arithmetic on it must parse it first, and
     * a missing key leaves null rather than zero.
     */
    @SerializedName("fee")
    private String lessonPrice;//课程价格
    private boolean lessonIsCharge;//项目是否收费
    /**
     * Gson matches the field name, so the JSON key must be isHasDistri. The accessors are
     * isHasDistri and setHasDistri, so the setter drops the leading "is".
     */
    private boolean isHasDistri;//是否有分销分成
    /**
     * Kept as text and unannotated, apart from distriScale, which is an int filled from
     * distribRatio. No code here keeps the two in step.
     */
    private String lessonDistriScale;
    private String courseId;
    @SerializedName("fileType")
    private String lessonWare;
    /**
     * Read from the key isPublic. The accessors are isPublic and setPublic, the same pattern as
     * isHasDistri.
     */
    private boolean isPublic;
    @SerializedName("classId")
    private String lessonId;
    private int lessonType;
    @SerializedName("distribFlag")
    private int isDistri;
    @SerializedName("distribRatio")
    private int distriScale;
    @SerializedName("classImg")
    private String lessonImgs;
    private String teacherName;
    private int classPriv;
    private int isFee;
    @SerializedName("inClass")
    private int inLesson; //0 未进入   1 已进入
    private int isJoinFee;
    private String joinUrl;//报名url
    //直播相关参数
    private int offline;//是否在直播中0:结束直播 1:进入直播中
    private int shutUp; //0:未禁言状态 1:全员禁言中 用户不能发送聊天消息, 2:学员禁言 只有讲师可以发送聊天消息
    private int openUsers;//剩余多少位学生未打开课件
    private int inShopcar;//是否已加入购物车  0：否 1：是

    //课程类型 0：文字；1：语音；2：视频；3：直播；4音频(listenType:0文字;1语音)
    public int getLessonCategory() {
        return lessonCategory;
    }

    public void setLessonCategory(int lessonCategory) {
        this.lessonCategory = lessonCategory;
    }

    public String getLessonCover() {
        return lessonCover;
    }

    public void setLessonCover(String lessonCover) {
        this.lessonCover = lessonCover;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getLessonDesc() {
        return lessonDesc;
    }

    public void setLessonDesc(String lessonDesc) {
        this.lessonDesc = lessonDesc;
    }

    public List<String> getLessonDescImgs() {
        return lessonDescImgs;
    }

    public void setLessonDescImgs(List<String> lessonDescImgs) {
        this.lessonDescImgs = lessonDescImgs;
    }

    public String getLessonBuyRule() {
        return lessonBuyRule;
    }

    public void setLessonBuyRule(String lessonBuyRule) {
        this.lessonBuyRule = lessonBuyRule;
    }

    public String getLessonStartTime() {
        return lessonStartTime;
    }

    public void setLessonStartTime(String lessonStartTime) {
        this.lessonStartTime = lessonStartTime;
    }

    public String getLessonPrice() {
        return lessonPrice;
    }

    public void setLessonPrice(String lessonPrice) {
        this.lessonPrice = lessonPrice;
    }

    public boolean isLessonIsCharge() {
        return lessonIsCharge;
    }

    public void setLessonIsCharge(boolean lessonIsCharge) {
        this.lessonIsCharge = lessonIsCharge;
    }

    /**
     * Returns the field directly. Gson reads and writes fields, not getters or setters, so logic
     * added to accessors would not change what parsing stores.
     */
    public boolean isHasDistri() {
        return isHasDistri;
    }

    public void setHasDistri(boolean hasDistri) {
        isHasDistri = hasDistri;
    }

    public String getLessonDistriScale() {
        return lessonDistriScale;
    }

    public void setLessonDistriScale(String lessonDistriScale) {
        this.lessonDistriScale = lessonDistriScale;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public String getLessonWare() {
        return lessonWare;
    }

    public void setLessonWare(String lessonWare) {
        this.lessonWare = lessonWare;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }
    //课程类型 0：系统课程；1：app课程

    public int getLessonType() {
        return lessonType;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }


    public int getIsDistri() {
        return isDistri;
    }

    public void setIsDistri(int isDistri) {
        this.isDistri = isDistri;
    }

    public int getDistriScale() {
        return distriScale;
    }

    public void setDistriScale(int distriScale) {
        this.distriScale = distriScale;
    }

    public String getLessonImgs() {
        return lessonImgs;
    }

    public void setLessonImgs(String lessonImgs) {
        this.lessonImgs = lessonImgs;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    //课程权限: 0：免费 1：付费
    public int getClassPriv() {
        return classPriv;
    }

    public void setClassPriv(int classPriv) {
        this.classPriv = classPriv;
    }

    public int getIsFee() {
        return isFee;
    }

    public void setIsFee(int isFee) {
        this.isFee = isFee;
    }

    //标识用户是否进入课程, 0：未进入；1：已进入
    public int getInLesson() {
        return inLesson;
    }

    public void setInLesson(int inLesson) {
        this.inLesson = inLesson;
    }

    public int getIsJoinFee() {
        return isJoinFee;
    }

    public void setIsJoinFee(int isJoinFee) {
        this.isJoinFee = isJoinFee;
    }

    public String getJoinUrl() {
        return joinUrl;
    }

    public void setJoinUrl(String joinUrl) {
        this.joinUrl = joinUrl;
    }

    public int getOffline() {
        return offline;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public int getShutUp() {
        return shutUp;
    }

    public void setShutUp(int shutUp) {
        this.shutUp = shutUp;
    }

    public int getOpenUsers() {
        return openUsers;
    }

    public void setOpenUsers(int openUsers) {
        this.openUsers = openUsers;
    }

    public int getInShopcar() {
        return inShopcar;
    }

    public void setInShopcar(int inShopcar) {
        this.inShopcar = inShopcar;
    }

    @Override
    public String toString() {
        // Starts with lessonId, then lists the fields in declaration order up to teacherName.
        // classPriv, isFee, inLesson, isJoinFee, joinUrl, offline, shutUp, openUsers and inShopcar
        // are not printed, so a logged lesson never shows them.
        return "LessonBean{" +
                "lessonId='" + lessonId + '\'' +
                ", lessonCategory=" + lessonCategory +
                ", lessonCover='" + lessonCover + '\'' +
                ", lessonName='" + lessonName + '\'' +
                ", lessonDesc='" + lessonDesc + '\'' +
                ", lessonDescImgs=" + lessonDescImgs +
                ", lessonBuyRule='" + lessonBuyRule + '\'' +
                ", lessonStartTime='" + lessonStartTime + '\'' +
                ", lessonPrice='" + lessonPrice + '\'' +
                ", lessonIsCharge=" + lessonIsCharge +
                ", isHasDistri=" + isHasDistri +
                ", lessonDistriScale='" + lessonDistriScale + '\'' +
                ", courseId='" + courseId + '\'' +
                ", lessonWare='" + lessonWare + '\'' +
                ", isPublic=" + isPublic +
                ", lessonType=" + lessonType +
                ", isDistri=" + isDistri +
                ", distriScale=" + distriScale +
                ", lessonImgs='" + lessonImgs + '\'' +
                ", teacherName='" + teacherName + '\'' +
                '}';
    }
}
