/*
 * Supplies course form values: mostly Strings, plus the booleans isFree and isFavorite and the int
 * getLessonCount. The loaded CourseBean arrives through showCourse.
 */
package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.CourseBean;

public interface CourseEditView extends DataView {
    String getTitle();

    String getSubtitle();

    String getHint();

    String isLoading();

    String onRetry();

    boolean isFree();

    String getDuration();

    int getLessonCount();

    String getLevel();

    boolean isFavorite();

    String getCategory();
    void showCourse(CourseBean course);
}
