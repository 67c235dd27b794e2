/*
 * Reuses EditCourseNameActivity's name field to rename a lesson. The field is prefilled with the
 * lesson name from AppState. A menu tap sends the entered name through CoursePresenter, and
 * showLessonDetail closes the screen.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.view.MenuItem;

import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.views.course.LessonDetailView;

public class EditLessonNameActivity extends EditCourseNameActivity implements LessonDetailView {

    private CoursePresenter lessonPresenter;

    @Override
    protected void initData() {
        super.initData();
        // Runs after the parent's initData, so the lesson name replaces whatever the parent put in
        // the field.
        edCourseName.setText(AppState.getLesson().getLessonName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (lessonPresenter == null) {
            // The cast makes the presenter see this activity as a LessonDetailView. It is created
            // once, on the first tap.
            lessonPresenter = new CoursePresenter((LessonDetailView) this);
        }
        lessonPresenter.editLessonName(getEnteredName());

        return true;
    }

    @Override
    public String getLessonId() {
        return AppState.getLesson().getLessonId();
    }

    /**
     * Closes the screen on success without a toast.
     */
    @Override
    public void showLessonDetail(LessonBean lesson) {
        finish();
    }

    @Override
    public String getTitleText() {
        return "课堂名称";
    }
}
