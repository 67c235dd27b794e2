/*
 * Screen contract that supplies a lesson id and receives that lesson's detail to show.
 */
package com.zalletia.edu.views.course;

import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.views.base.BaseView;

public interface LessonDetailView extends BaseView {
    String getLessonId();

    void showLessonDetail(LessonBean lessonBean);
}
