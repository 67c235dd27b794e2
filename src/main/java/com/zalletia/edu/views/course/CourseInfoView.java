/*
 * Screen contract that supplies a course id and receives the course detail to show.
 */
package com.zalletia.edu.views.course;

import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.views.base.BaseView;

public interface CourseInfoView extends BaseView {
    String getCourseId();

    void showCourseDetail(CourseBean courseBean);
}
