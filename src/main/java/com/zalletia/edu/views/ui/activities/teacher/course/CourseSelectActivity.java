/*
 * Lets the user pick one of their courses and returns it to the caller. initListeners asks
 * CoursePresenter to load courses, and the results arrive in showCourses, which replaces the
 * adapter data. The menu action returns the selected course's id and name with RESULT_OK.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.views.contract.CourseListView;
import com.zalletia.edu.views.ui.adapter.CourseSelectAdapter;
import com.zalletia.edu.views.ui.base.BaseActivity;

import java.util.List;

public class CourseSelectActivity extends BaseActivity implements CourseListView {

    @BindView(R.id.recyclerCourseSelect)
    RecyclerView recyclerCourseSelect;

    private CourseSelectAdapter adapter;
    private CoursePresenter presenter;

    /**
     * Never changed in this class, so getPage always reports 0.
     */
    private int page = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_select;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        recyclerCourseSelect.setLayoutManager(new LinearLayoutManager(hostContext));
        // Starts with no data until showCourses fills it.
        adapter = new CourseSelectAdapter(R.layout.recycler_item_course_select, null);
        recyclerCourseSelect.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        presenter = new CoursePresenter(this);
        presenter.loadCourses();
    }

    @Override
    public String getTitleText() {
        return "添加到课程";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no courses the screen closes without setting a result.
        if (adapter.getData().size() <= 0) {
            finish();
            return true;
        }
        // Assumes the adapter's selected position is a valid index into its data.
        CourseBean course = adapter.getData().get(adapter.getSelectedPosition());
        Intent intent = new Intent();
        // The caller reads the pick back under the "courseId" and "courseName" keys.
        intent.putExtra("courseId", course.getCourseId());
        intent.putExtra("courseName", course.getCourseName());
        setResult(Activity.RESULT_OK, intent);
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showCourses(List<CourseBean> courses) {
        adapter.setNewData(courses);
    }

    @Override
    public int getPage() {
        return page;
    }
}
