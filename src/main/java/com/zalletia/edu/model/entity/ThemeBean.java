/*
 * Holds one feed entry as decoded by Gson and tells a multi-type list adapter which layout it
 * needs. Gson fills the fields, in some cases from any of several JSON keys. getItemType then
 * reads theme first, and then contentType and contentImg, to pick one of the six THEME_ codes.
 * Content, notice, question and course entries share this one class, so fields that do not apply
 * to an entry are left at null or zero when the JSON omits them.
 */
package com.zalletia.edu.model.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThemeBean implements MultiItemEntity {
    /**
     * Raw contentType values. getItemType compares them ignoring case, so "TEXT" and "text" both
     * match.
     */
    private static final String TEXT = "text";
    private static final String TEXT_IMAGE = "text_image";
    private static final String VOICE = "voice";
    /**
     * View-type codes 0 to 5 returned by getItemType; any input it does not recognise falls back
     * to THEME_TEXT.
     */
    public static final int THEME_TEXT = 0;
    public static final int THEME_TEXT_IMAGE = 1;
    public static final int THEME_VOICE = 2;
    public static final int THEME_NOTICE = 3;
    public static final int THEME_ASK = 4;
    public static final int THEME_COURSE = 5;
    private String contentImg;
    /**
     * Filled from whichever of contentInfo, noticeInfo or questionInfo the JSON carries, so notice
     * and question payloads land in the same field. If several of these keys appear, Gson keeps
     * the last one it reads.
     */
    @SerializedName(value = "contentInfo", alternate = {"noticeInfo", "questionInfo"})
    private String contentInfo;
    private String contentType;
    private String theme;
    private String contentVideo;
    /**
     * The JSON key is createdTime even though the field is named createTime.
     */
    @SerializedName("createdTime")
    private long createTime;
    /**
     * Either createdUserNickname or teacherName in the JSON fills this field.
     */
    @SerializedName(value = "createdUserNickname", alternate = "teacherName")
    private String createdUserNickname;
    private String createdUserAvatar;
    private String createdUserId;
    private double multipleFee;
    private String themeId;
    private String courseDesc;
    private String courseImg;
    /**
     * Filled from the JSON key coursePoster.
     */
    @SerializedName("coursePoster")
    private String courseCover;
    private String courseName;
    /**
     * thumb and comment stay null when the JSON omits them.
     */
    private List<LikeBean> thumb;
    private List<CommentBean> comment;
    private String questionFee;
    private String toUserNickname;
    private String toUserId;
    private String questionAnsw;
    private String contentLength;

    public double getMultipleFee() {
        return multipleFee;
    }

    public void setMultipleFee(double multipleFee) {
        this.multipleFee = multipleFee;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

    public void setCourseDesc(String courseDesc) {
        this.courseDesc = courseDesc;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(String contentInfo) {
        this.contentInfo = contentInfo;
    }

    public String getCreatedUserNickname() {
        return createdUserNickname;
    }

    public void setCreatedUserNickname(String createdUserNickname) {
        this.createdUserNickname = createdUserNickname;
    }

    public String getCreatedUserAvatar() {
        return createdUserAvatar;
    }

    public void setCreatedUserAvatar(String createdUserAvatar) {
        this.createdUserAvatar = createdUserAvatar;
    }

    public String getCreatedUserId() {
        return createdUserId;
    }

    public void setCreatedUserId(String createdUserId) {
        this.createdUserId = createdUserId;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }

    public String getContentVideo() {
        return contentVideo;
    }

    public void setContentVideo(String contentVideo) {
        this.contentVideo = contentVideo;
    }

    public List<LikeBean> getThumb() {
        return thumb;
    }

    public void setThumb(List<LikeBean> thumb) {
        this.thumb = thumb;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public String getQuestionFee() {
        return questionFee;
    }

    public void setQuestionFee(String questionFee) {
        this.questionFee = questionFee;
    }

    public String getToUserNickname() {
        return toUserNickname;
    }

    public void setToUserNickname(String toUserNickname) {
        this.toUserNickname = toUserNickname;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getQuestionAnsw() {
        return questionAnsw;
    }

    public void setQuestionAnsw(String questionAnsw) {
        this.questionAnsw = questionAnsw;
    }

    public String getContentLength() {
        return contentLength;
    }

    public void setContentLength(String contentLength) {
        this.contentLength = contentLength;
    }

    /**
     * Chooses the layout code. theme is matched case-sensitively and must not be null, because a
     * switch on a null String throws NullPointerException. For theme "content", contentType
     * decides: text, text_image or voice, in any letter case; anything else, including null, gives
     * THEME_TEXT. Example: theme "content", contentType "Text_Image" and an empty contentImg give
     * 0, while a non-empty contentImg gives 1. Theme "question" gives 4.
     */
    @Override
    public int getItemType() {
        switch (theme) {
            case "content":
                if (TEXT.equalsIgnoreCase(contentType)) {
                    return THEME_TEXT;
                } else if (TEXT_IMAGE.equalsIgnoreCase(contentType)) {
                    // A text_image entry whose image is null or empty is shown with the plain text
                    // layout instead.
                    if (TextUtils.isEmpty(contentImg)) {
                        return THEME_TEXT;
                    } else {
                        return THEME_TEXT_IMAGE;
                    }
                } else if (VOICE.equalsIgnoreCase(contentType)) {
                    return THEME_VOICE;
                } else {
                    return THEME_TEXT;
                }
            case "notice":
                return THEME_NOTICE;
            case "question":
                return THEME_ASK;
            case "course":
                return THEME_COURSE;
        }
        // Reached only when theme matches none of the four cases, for example "live", which then
        // gets the plain text layout.
        return THEME_TEXT;
    }
}
