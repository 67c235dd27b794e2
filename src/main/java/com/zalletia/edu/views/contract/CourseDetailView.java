package com.zalletia.edu.views.contract;

import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.views.contract.detail.BaseDetailView;

/**
 * Adds the course identifier, onShared and showCourse on top of BaseDetailView.
 */
public interface CourseDetailView extends BaseDetailView {
    String getCourseIdentifier();
    void onShared();

    void showCourse(CourseBean courseBean);


}
