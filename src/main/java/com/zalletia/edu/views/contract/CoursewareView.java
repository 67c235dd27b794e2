package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.CoursewareBean;
import com.zalletia.edu.views.contract.base.BaseView;

import java.util.List;

/**
 * Keyed by course identifier and lesson name, not by lesson id as in CoursewareListView.
 */
public interface CoursewareView extends BaseView {
    String getCourseIdentifier();
    String getLessonName();
    void showCoursewareList(List<CoursewareBean> dataList);
    void onDelete();

    void onOpen();
}
