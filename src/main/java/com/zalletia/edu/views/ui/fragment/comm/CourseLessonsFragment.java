/*
 * Lists a course's lessons under a count header, using one shared instance, and opens a lesson's
 * detail screen on tap unless clicks are turned off. loadLessons stores the course id and starts a
 * presenter, which reads that id back through getKeyword and delivers results to showLessons.
 * showLessons keeps the latest list, so results that arrive before the view is bound are shown
 * when initData calls it with the stored list.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.views.contract.LessonSearchView;
import com.zalletia.edu.views.ui.activities.comm.LessonDetailActivity;
import com.zalletia.edu.views.ui.adapter.CourseDetailLessonsAdapter;
import com.zalletia.edu.views.ui.base.BaseFragment;

import java.util.List;

public class CourseLessonsFragment extends BaseFragment implements LessonSearchView{

    @BindView(R.id.courseDetailLessonList)
    RecyclerView courseDetailLessonList;
    @BindView(R.id.courseDetailLessonNum)
    TextView courseDetailLessonNum;
    private String courseId;
    private List<LessonBean> lessons;
    private CoursePresenter presenter;
    private static CourseLessonsFragment instance;
    private CourseDetailLessonsAdapter adapter;
    /**
     * Set by setClickable; when false, tapping a lesson does nothing.
     */
    private boolean clickable = true;

    public static CourseLessonsFragment getInstance() {
        synchronized (CourseLessonsFragment.class) {
            if (instance == null) {
                instance = new CourseLessonsFragment();
            }
        }
        return instance;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course_lessons;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        courseDetailLessonList.setLayoutManager(new LinearLayoutManager(hostContext));
        adapter = new CourseDetailLessonsAdapter(R.layout.recycler_item_course_detail_lessons, null);
        adapter.setEmptyView(createEmptyView("还有没有课堂", new int[0]));
        courseDetailLessonList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if(!clickable) return;
            LessonBean lesson = (LessonBean)adapter.getItem(position);
            // Stores the lesson's id and name as extras before the detail screen is opened.
            cacheExtra("lessonId", lesson.getLessonId());
            cacheExtra("lessonName", lesson.getLessonName());
            openActivity(LessonDetailActivity.class);
        });
        showLessons(this.lessons);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public String getKeyword() {
        return this.courseId;
    }

    @Override
    public int getPageIndex() {
        return -1;
    }

    /**
     * courseId must be set before the presenter loads, since the presenter reads it back through
     * getKeyword.
     */
    public void loadLessons(String courseId) {
        this.courseId = courseId;
        presenter = new CoursePresenter(this);
        presenter.loadLessons();
    }

    @Override
    public void showLessons(List<LessonBean> lessonList) {
        this.lessons = lessonList;
        // The list is stored first, even when the view is not bound; with no list, nothing
        // changes. For example, 12 lessons set the header to "共12节课".
        if(lessonList == null || courseDetailLessonNum == null) {
            return;
        }
        courseDetailLessonNum.setText("共" + lessonList.size() + "节课");
        adapter.setNewData(lessonList);
    }
}
