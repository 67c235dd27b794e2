/*
 * Data screen contract that supplies a lesson id and receives the lesson to show.
 */
package com.zalletia.edu.views.course;

import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.views.contract.DataView;

public interface LessonView extends DataView {
    String getLessonId();

    void showLesson(LessonBean lessonBean);
}
