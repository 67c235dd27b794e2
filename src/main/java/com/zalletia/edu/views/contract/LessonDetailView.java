/*
 * The view supplies getLessonId. The lesson, its tag strings and its courseware list then arrive
 * through three separate show methods.
 */
package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.CoursewareBean;
import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.views.contract.base.BaseView;

import java.util.List;

public interface LessonDetailView extends BaseView {
    String getLessonId();
    void showLesson(LessonBean lesson);
    void showTags(List<String> dataList);
    void showCoursewareList(List<CoursewareBean> dataList);
}
