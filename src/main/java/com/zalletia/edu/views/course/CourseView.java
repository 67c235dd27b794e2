/*
 * Data screen contract that supplies a course title and receives the course to show.
 */
package com.zalletia.edu.views.course;

import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.views.contract.DataView;

public interface CourseView extends DataView {
    String getCourseTitle();

    void showCourse(CourseBean courseBean);
}
