/*
 * Answer of queryJoinStatus, queryInCourseStatus and queryInLessonStatus; compare the status as a
 * string.
 */
package com.zalletia.edu.model.entity;

/**
 * Whether the user has joined a course, lesson or community; "2" means joined.
 */
public class JoinStatusBean {

    private String userJoinStat;

    public String getUserJoinStat() {
        return userJoinStat;
    }
}
