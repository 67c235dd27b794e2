package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.views.contract.base.BaseView;

import java.util.List;

/**
 * getPage is the page to load, read from the view, separate from the list passed to showCourses.
 */
public interface CourseListView extends BaseView {
    void showCourses(List<CourseBean> dataList);
    int getPage();
}
