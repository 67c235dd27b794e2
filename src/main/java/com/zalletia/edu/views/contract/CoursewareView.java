/*
 * Courseware list for the lesson named by getLessonId and getLessonName, with callbacks after
 * deletion and file display.
 */
package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.CoursewareBean;
import com.zalletia.edu.views.contract.base.BaseView;

import java.util.List;

public interface CoursewareView extends BaseView {
    String getLessonId();
    String getLessonName();
    void showCoursewareList(List<CoursewareBean> dataList);
    void onDelete();

    void onFileShown();
}
