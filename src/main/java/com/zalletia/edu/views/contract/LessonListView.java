package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.LessonBean;

import java.util.List;

/**
 * Extends CourseListView, so implementers also need showCourses and getPage.
 */
public interface LessonListView extends CourseListView {
    String getSearchText();
    void showLessons(List<LessonBean> lessons);
}
