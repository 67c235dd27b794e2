/*
 * Renames the current course. initData fills the field from the course in AppState, if one is
 * held. The menu action checks the entered name and sends only courseName through a
 * CoursePresenter created on first use. showCourseDetail stores the course the server returns,
 * marks it changed and closes the screen.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.text.TextUtils;
import android.view.MenuItem;

import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.views.course.CourseInfoView;

import java.util.HashMap;

/**
 * Renames the course held in AppState on the server (opened from CourseSettingActivity).
 */
public class EditCourseNameActivity extends CourseNameActivity implements CourseInfoView {

    private CoursePresenter presenter;

    @Override
    protected void initData() {
        super.initData();
        CourseBean course = AppState.getCourse();
        // EditLessonNameActivity runs this too, where no course may be held
        if (course != null) {
            edCourseName.setText(course.getCourseName());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String courseName = getEnteredName();
        // An empty name stops here with a hint, and no request is made.
        if (TextUtils.isEmpty(courseName)) {
            showToastOnUiThread("请为你的课程起一个贴切的名字");
            return true;
        }
        if (presenter == null) {
            presenter = new CoursePresenter(this);
        }
        // Only the name is sent; other course fields are not in the form.
        HashMap<String, String> params = new HashMap<>(4);
        params.put("courseName", courseName);
        presenter.editCourse(params);
        return true;
    }

    @Override
    public String getCourseId() {
        // Precondition: AppState holds a course when a save runs. Unlike initData, this does not
        // check for null.
        return AppState.getCourse().getCourseId();
    }

    @Override
    public void showCourseDetail(CourseBean courseBean) {
        // CourseSettingActivity and CourseDetailActivity re-read the course on return
        AppState.setCourse(courseBean);
        AppState.setCourseChanged(true);
        finish();
    }
}
