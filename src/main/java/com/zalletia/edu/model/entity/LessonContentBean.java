/*
 * Holds one lecture entry of a lesson: speaker details, content, lesson id and creation time, all
 * as strings. It implements MultiItemEntity, so a multi-item list adapter from that library can
 * ask each entry for its view type through getItemType, which derives the type from lecturesType.
 */
package com.zalletia.edu.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 课程讲课内容
 */

public class LessonContentBean implements MultiItemEntity {

    private String lecturesType;
    private String spokesmanNickname;
    private String spokesmanRole;
    private String classId;
    private String lectures;
    private String spokesmanAvaUrl;
    private String spokesmanId;
    private String createTime;

    public String getSpokesmanNickname() {
        return spokesmanNickname;
    }

    public void setSpokesmanNickname(String spokesmanNickname) {
        this.spokesmanNickname = spokesmanNickname;
    }

    public String getSpokesmanRole() {
        return spokesmanRole;
    }

    public void setSpokesmanRole(String spokesmanRole) {
        this.spokesmanRole = spokesmanRole;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getLecturesType() {
        return lecturesType;
    }

    public void setLecturesType(String lecturesType) {
        this.lecturesType = lecturesType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSpokesmanId() {
        return spokesmanId;
    }

    public void setSpokesmanId(String spokesmanId) {
        this.spokesmanId = spokesmanId;
    }

    public String getLectures() {
        return lectures;
    }

    public void setLectures(String lectures) {
        this.lectures = lectures;
    }

    public String getSpokesmanAvaUrl() {
        return spokesmanAvaUrl;
    }

    public void setSpokesmanAvaUrl(String spokesmanAvaUrl) {
        this.spokesmanAvaUrl = spokesmanAvaUrl;
    }

    @Override
    public int getItemType() {
        // This starting value is overwritten in every branch below, so it never decides the
        // result.
        int type = 0;
        // A switch on a String calls methods on lecturesType, so a null lecturesType throws
        // NullPointerException instead of reaching default.
        switch (lecturesType) {
            // Only 0 and 2 can come back. "text" gives 0, "voice" gives 2, and any other value,
            // for example "image", falls to default and gets 0 like text.
            case "text":
                type = 0;
                break;
            case "voice":
                type = 2;
                break;
            default: 
                type = 0;
        }
        return type;
    }
}
