/*
 * Groups the members of a community as one teacher and a list of students, with the applying and
 * blacklist totals carried as strings rather than numbers, so callers must parse them before any
 * arithmetic.
 */
package com.zalletia.edu.model.entity;

import java.util.List;

public class CommunityMemberBean {

    private UserDataBean teacher;
    /**
     * Has no initializer, so it is null rather than empty until a list is assigned.
     */
    private List<UserDataBean> student;
    private String applyingCount;//申请列表数量
    private String blacklistCount;//黑名单数量

    public UserDataBean getTeacher() {
        return teacher;
    }

    public void setTeacher(UserDataBean teacher) {
        this.teacher = teacher;
    }

    public List<UserDataBean> getStudent() {
        return student;
    }

    public void setStudent(List<UserDataBean> student) {
        this.student = student;
    }

    public String getApplyingCount() {
        return applyingCount;
    }

    public void setApplyingCount(String applyingCount) {
        this.applyingCount = applyingCount;
    }

    public String getBlacklistCount() {
        return blacklistCount;
    }

    public void setBlacklistCount(String blacklistCount) {
        this.blacklistCount = blacklistCount;
    }
}
