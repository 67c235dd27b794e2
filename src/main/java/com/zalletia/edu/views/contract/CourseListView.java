package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.views.contract.base.BaseView;

import java.util.List;

/**
 * getCourseCount is an int read from the view, separate from the list passed to showCourses.
 */
public interface CourseListView extends BaseView {
    void showCourses(List<CourseBean> dataList);
    int getCourseCount();
}
