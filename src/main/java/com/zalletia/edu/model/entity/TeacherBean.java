/*
 * Element of getStudentCommunityList's answer, grouping a student's communities by teacher.
 */
package com.zalletia.edu.model.entity;

import java.util.List;

/**
 * A teacher with the communities a student sees under them.
 */
public class TeacherBean {

    private String teacherId;
    private String name;
    private String nickname;
    private String avatarUrl;
    /**
     * An int status; a missing value reads as 0.
     */
    private int authenStat;
    /**
     * Null when the answer lacks it, since nothing initialises it, so check it before iterating.
     */
    private List<CommunityBean> communities;

    public String getTeacherId() {
        return teacherId;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getAuthenStat() {
        return authenStat;
    }

    public List<CommunityBean> getCommunities() {
        return communities;
    }
}
