package com.zalletia.edu.views.ui.activities.teacher.course;

import android.text.TextUtils;
import android.view.MenuItem;

import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.views.course.CourseInfoView;

import java.util.HashMap;

/**
 * Edits the buy rule of the course held in AppState on the server (opened from
 * CourseSettingActivity).
 */
public class EditCourseBuyRuleActivity extends BuyRuleActivity implements CourseInfoView {

    private CoursePresenter presenter;

    @Override
    protected void initData() {
        super.initData();
        edBuyRule.setText(AppState.getCourse().getCourseBuyRule());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String content = getEnteredRule();
        if (TextUtils.isEmpty(content)) {
            showToastOnUiThread("请填写购买须知");
            return true;
        }
        if (presenter == null) {
            presenter = new CoursePresenter(this);
        }
        HashMap<String, String> params = new HashMap<>(4);
        params.put("purchaseNotice", content);
        presenter.editCourse(params);
        return true;
    }

    @Override
    public String getCourseId() {
        return AppState.getCourse().getCourseId();
    }

    @Override
    public void showCourseDetail(CourseBean courseBean) {
        AppState.setCourse(courseBean);
        AppState.setCourseChanged(true);
        finish();
    }
}
