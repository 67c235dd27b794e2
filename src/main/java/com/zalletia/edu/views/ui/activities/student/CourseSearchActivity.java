/*
 * Runs a search screen for either courses or lessons, fixed per instance by the "selectTab" extra
 * read in initData. initListeners creates the presenter and attaches only the adapter for that
 * tab. The keyboard's done or Enter key and every menu item call search, which asks the presenter
 * for courses or lessons. The presenter reads getSearchText and getPage and returns results
 * through showCourses or showLessons. A tapped result caches its ids as extras and opens the
 * detail screen when the user already has it, or the purchase screen otherwise.
 */
package com.zalletia.edu.views.ui.activities.student;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.views.contract.LessonListView;
import com.zalletia.edu.views.ui.activities.comm.CourseDetailActivity;
import com.zalletia.edu.views.ui.activities.comm.LessonDetailActivity;
import com.zalletia.edu.views.ui.adapter.CourseAdapter;
import com.zalletia.edu.views.ui.adapter.LessonsAdapter;
import com.zalletia.edu.views.ui.base.BaseActivity;

import java.util.List;

public class CourseSearchActivity extends BaseActivity implements LessonListView {

    @BindView(R.id.toolbarWithEdit)
    Toolbar mToolbar;
    @BindView(R.id.titleEdit)
    EditText mTitleEdit;
    @BindView(R.id.courseSearchRefresh)
    SwipeRefreshLayout mSearchRefresh;
    @BindView(R.id.courseSearchRecycler)
    RecyclerView mSearchRecycler;

    /**
     * Created in initListeners with this activity as its LessonListView.
     */
    private CoursePresenter presenter;
    private CourseAdapter courseAdapter;
    private LessonsAdapter lessonsAdapter;
    // 0: search courses, 1: search lessons
    int selectedTab = 0;

    @Override
    protected void initViews() {
        setUpToolbar(mToolbar);
        // Pull-to-refresh is turned off; searches start only from the keyboard or the menu.
        mSearchRefresh.setEnabled(false);
        mSearchRecycler.setLayoutManager(new LinearLayoutManager(hostContext));

        mTitleEdit.setOnEditorActionListener((v, actionId, event) -> {
            boolean isEnterPressed = event!=null && event.getKeyCode()== KeyEvent.KEYCODE_ENTER;
            // Reacts to IME_ACTION_DONE, unlike the community search, which reacts to SEND. A null
            // event means a soft-keyboard action, which is judged by actionId alone.
            if (actionId == EditorInfo.IME_ACTION_DONE||isEnterPressed)
                search();
            return false;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_txt, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        search();
        return super.onOptionsItemSelected(item);
    }

    private void search(){
        // A selectedTab other than 0 or 1 makes search do nothing.
        switch (selectedTab){
            case 0:
                presenter.searchCourses();
                break;
            case 1:
                presenter.searchLessons();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // A missing extra leaves the course tab (0). Otherwise the value is unboxed to int, so the
        // extra must hold an Integer.
        if (getExtra("selectTab") == null)
            selectedTab = 0;
        else
            selectedTab = (int) getExtra("selectTab");
    }

    @Override
    protected void initListeners() {
        presenter = new CoursePresenter(this);
        // Reads selectedTab, so initData must already have set it. Only the adapter for that tab
        // is created and attached, so one screen lists courses or lessons, never both.
        switch (selectedTab){
            case 0:
                courseAdapter = new CourseAdapter(R.layout.recycler_item_teacher_course, null);
                mSearchRecycler.setAdapter(courseAdapter);
                courseAdapter.setOnItemClickListener((helper, view, position) -> {
                    // The helper is cast to the concrete adapter to get a typed item at the tapped
                    // position.
                    CourseBean course = ((CourseAdapter) helper).getItem(position);
                    cacheExtra("courseId", course.getCourseId());
                    // The key is spelled "couurseName"; the screen that reads it must use this
                    // same spelling.
                    cacheExtra("couurseName", course.getCourseName());
                    cacheExtra("courseCover", course.getCourseCover());
                    // Only inCourse equal to 1 opens the detail screen; 0 or any other value opens
                    // the purchase screen.
                    if (course.getInCourse()==1) {
                        openActivity(CourseDetailActivity.class);
                    }
                    else {
                        openActivity(BuyCourseActivity.class);
                    }
                });
                break;
            case 1:
                lessonsAdapter = new LessonsAdapter(R.layout.recycler_item_lesson, null);
                mSearchRecycler.setAdapter(lessonsAdapter);
                lessonsAdapter.setOnItemClickListener((helper, view, position) -> {
                    LessonBean lesson = ((LessonsAdapter) helper).getItem(position);
                    cacheExtra("lessonId", lesson.getLessonId());
                    cacheExtra("lessonName", lesson.getLessonName());
                    // Same rule as for courses: only inLesson equal to 1 opens the lesson detail
                    // screen, and anything else leads to purchase.
                    if (lesson.getInLesson()==1) {
                        openActivity(LessonDetailActivity.class);
                    }
                    else {
                        openActivity(BuyLessonActivity.class);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_all_course;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public int getPage() {
        // Always page 0, so every search asks for the first page and no later pages are requested
        // from here.
        return 0;
    }

    @Override
    public void showCourses(List<CourseBean> courseBeans) {
        courseAdapter.setNewData(courseBeans);
    }

    @Override
    public String getSearchText() {
        // Returned untrimmed, so spaces around the query are sent as typed.
        return mTitleEdit.getText().toString();
    }

    @Override
    public void showLessons(List<LessonBean> lessonBeans) {
        lessonsAdapter.setNewData(lessonBeans);
    }
}
