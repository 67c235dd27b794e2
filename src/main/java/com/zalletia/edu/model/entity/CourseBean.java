/*
 * Describes a course as delivered in JSON, with @SerializedName mapping server keys onto
 * differently named fields, for example purchaseNotice to courseBuyRule, classes to lessonNum and
 * startTime to coursetCreateTime. Flags such as isCharge, isDistrib, inCourse and isJoinFee are
 * stored as ints, not booleans. Implementing Serializable lets a whole course be written through
 * Java serialization, which works here because every field is a String or a primitive.
 */
package com.zalletia.edu.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseBean implements Serializable {

    private String courseId;//课程id
    @SerializedName("purchaseNotice")
    private String courseBuyRule;//购买须知
    /**
     * Read from feeType into an int, so the JSON value must be a whole number; Gson fails the
     * parse rather than truncating a fraction.
     */
    @SerializedName("feeType")
    private int courseChargeType;//付费类型
    private String courseName;//课程名字
    private String courseDesc;//课程描述
    @SerializedName("courseImg")
    private String courseDescImgs;//课程描述图片
    @SerializedName("coursePoster")
    private String courseCover;//课程封面
    /**
     * Read from multipleFee as a double, so binary rounding applies: adding 0.1 and 0.2 gives
     * 0.30000000000000004 unless the result is rounded for display.
     */
    @SerializedName("multipleFee")
    private double coursePrice;//课程价格
    /**
     * Taken from the classes key; the name lessonNum itself does not appear in the JSON.
     */
    @SerializedName("classes")
    private int lessonNum;//课程节点数量
    @SerializedName("isFee")
    private int isCharge;//课程是否收费
    @SerializedName("distribFlag")
    private int isDistrib;//是否分销
    private String teacherName;//老师名字
    private String teacherId;//老师id
    /**
     * An int read from distribRatio, so a fractional ratio such as 0.3 cannot be held here and
     * would fail to parse.
     */
    @SerializedName("distribRatio")
    private int distribScale;//分销比例
    private int courseStat;//课程状态
    private int registNum;//课程参加人数
    private int inShopcar;//是否购物车
    /**
     * Filled from the startTime key even though the field name mentions creation; the long holds
     * the number exactly as it is sent, with no conversion here.
     */
    @SerializedName("startTime")
    private long coursetCreateTime;//课程时间
    /**
     * A String, unlike the int flags around it, so its type codes are compared as text.
     */
    private String chargeTime;//有效期类型
    private String joinUrl;//加入课程URL
    private int inCourse;//是否加入
    /**
     * isJoinFee and inCourse are separate ints, so a course can be recorded as joined without
     * being paid or the reverse; nothing here ties them together.
     */
    private int isJoinFee;//是否已支付
    /**
     * Has no comment or annotation, so it is matched by the key offline and stays 0 when that key
     * is absent.
     */
    private int offline;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseBuyRule() {
        return courseBuyRule;
    }

    public void setCourseBuyRule(String courseBuyRule) {
        this.courseBuyRule = courseBuyRule;
    }

    public int getCourseChargeType() {
        return courseChargeType;
    }

    public void setCourseChargeType(int courseChargeType) {
        this.courseChargeType = courseChargeType;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

    public void setCourseDesc(String courseDesc) {
        this.courseDesc = courseDesc;
    }

    public String getCourseDescImgs() {
        return courseDescImgs;
    }

    public void setCourseDescImgs(String courseDescImgs) {
        this.courseDescImgs = courseDescImgs;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public double getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(double coursePrice) {
        this.coursePrice = coursePrice;
    }

    public int getCourseStat() {
        return courseStat;
    }

    public void setCourseStat(int courseStat) {
        this.courseStat = courseStat;
    }

    public int getRegistNum() {
        return registNum;
    }

    public void setRegistNum(int registNum) {
        this.registNum = registNum;
    }

    public long getCoursetCreateTime() {
        return coursetCreateTime;
    }

    public void setCoursetCreateTime(long coursetCreateTime) {
        this.coursetCreateTime = coursetCreateTime;
    }

    public int getLessonNum() {
        return lessonNum;
    }

    public void setLessonNum(int lessonNum) {
        this.lessonNum = lessonNum;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public int getIsDistrib() {
        return isDistrib;
    }

    public void setIsDistrib(int isDistrib) {
        this.isDistrib = isDistrib;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public int getDistribScale() {
        return distribScale;
    }

    public void setDistribScale(int distribScale) {
        this.distribScale = distribScale;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
    }

    public String getJoinUrl() {
        return joinUrl;
    }

    public void setJoinUrl(String joinUrl) {
        this.joinUrl = joinUrl;
    }

    public int getInCourse() {
        return inCourse;
    }

    public void setInCourse(int inCourse) {
        this.inCourse = inCourse;
    }

    public int getIsJoinFee() {
        return isJoinFee;
    }

    public void setIsJoinFee(int isJoinFee) {
        this.isJoinFee = isJoinFee;
    }

    public int getOffline() {
        return offline;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public int getInShopcar() {
        return inShopcar;
    }

    public void setInShopcar(int inShopcar) {
        this.inShopcar = inShopcar;
    }

    @Override
    public String toString() {
        // Concatenates fields only up to chargeTime; joinUrl, inCourse, isJoinFee, offline and
        // inShopcar are not printed, so a logged course does not show join or cart state.
        return "CourseBean{" +
                "courseId='" + courseId + '\'' +
                ", courseBuyRule='" + courseBuyRule + '\'' +
                ", courseChargeType=" + courseChargeType +
                ", courseName='" + courseName + '\'' +
                ", courseDesc='" + courseDesc + '\'' +
                ", courseDescImgs='" + courseDescImgs + '\'' +
                ", courseCover='" + courseCover + '\'' +
                ", coursePrice=" + coursePrice +
                ", lessonNum=" + lessonNum +
                ", isCharge=" + isCharge +
                ", isDistrib=" + isDistrib +
                ", teacherName='" + teacherName + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", distribScale=" + distribScale +
                ", courseStat=" + courseStat +
                ", registNum=" + registNum +
                ", coursetCreateTime=" + coursetCreateTime +
                ", chargeTime='" + chargeTime + '\'' +
                '}';
    }
}
