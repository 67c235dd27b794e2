package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.CoursewareBean;

import java.util.List;

/**
 * Needs both course and lesson ids, and inherits onUploaded and onUploadToken from DataView.
 */
public interface CoursewareListView extends DataView {
    String getCourseId();
    String getLessonId();
    void showCoursewares(List<CoursewareBean> coursewares);
}
