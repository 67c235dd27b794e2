package com.zalletia.edu.views.course;

import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.views.base.BaseView;

public interface LessonDetailView extends BaseView {
    /**
     * The accessor is named getLessonName2, and implementers must use that exact name.
     */
    String getLessonName2();

    void showLessonDetail(LessonBean lessonBean);
}
