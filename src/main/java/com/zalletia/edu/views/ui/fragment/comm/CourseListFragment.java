/*
 * Shows the user's courses in a paged list with pull-to-refresh and load-more, using one shared
 * instance. The presenter reads the page number through getPage and returns each page to
 * showCourses, which replaces the rows for page 0 and appends them otherwise. Pull-to-refresh,
 * refresh and a change flagged in AppState all reset the page to 0 before loading; load-more
 * advances the page only while the last page was full. Tapping a course caches its id, name and
 * cover and opens CourseDetailActivity.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.model.network.ApiError;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.views.contract.CourseListView;
import com.zalletia.edu.views.ui.activities.comm.CourseDetailActivity;
import com.zalletia.edu.views.ui.adapter.CourseAdapter;
import com.zalletia.edu.views.ui.base.BaseFragment;

import java.util.List;

public class CourseListFragment extends BaseFragment implements CourseListView {

    @BindView(R.id.courseRefresh)
    SwipeRefreshLayout courseRefresh;
    @BindView(R.id.recyclerCourseList)
    RecyclerView recyclerCourseList;
    /**
     * Page index read by the presenter through getPage; page 0 is the first page and replaces the
     * list.
     */
    private int page = 0;
    private CoursePresenter presenter;
    private static CourseListFragment instance;
    private CourseAdapter adapter;
    /**
     * Set by showCourses from the size of the last page; load-more fetches only while this is
     * true.
     */
    private boolean hasMore = false;

    public static CourseListFragment getInstance() {
        synchronized (CourseListFragment.class) {
            if (instance == null) {
                instance = new CourseListFragment();
            }
        }
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload from the first page when the course list was marked as changed
        if(AppState.isCourseListChanged()) {
            page = 0;
            presenter.loadCourses();
            // The flag is cleared after the reload starts, so later resumes do not reload again.
            AppState.setCourseListChanged(false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course_list;
    }

    @Override
    protected void initData() {
        setUpSwipeRefresh(this.courseRefresh);
        recyclerCourseList.setLayoutManager(new LinearLayoutManager(hostContext));
        adapter = new CourseAdapter(R.layout.recycler_item_teacher_course, null);
        recyclerCourseList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CourseBean course = (CourseBean)adapter.getItem(position);
            cacheExtra("courseId", course.getCourseId());
            cacheExtra("couurseName", course.getCourseName());
            cacheExtra("courseCover", course.getCourseCover());
            openActivity(CourseDetailActivity.class);
        });
        // The empty-state text depends on whether the user is a teacher.
        if(AppState.isTeacher()) {
            adapter.setEmptyView(createEmptyView("您还没有课程，赶紧去创建吧"));
        }else {
            adapter.setEmptyView(createEmptyView("您还没有课程，赶紧去购买吧"));
        }
        courseRefresh.setOnRefreshListener(() -> {
            page = 0;
            presenter.loadCourses();
        });
        adapter.setOnLoadMoreListener(() -> {
            if(hasMore) {
                page++;
                presenter.loadCourses();
            }else {
                // When there are no more pages, this shows the end of the list and turns load-more
                // off.
                adapter.loadMoreEnd(true);
                adapter.setEnableLoadMore(false);
            }

        }, recyclerCourseList);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        presenter = new CoursePresenter(this);
        presenter.loadCourses();
    }

    public void refresh() {
        page = 0;
        presenter.loadCourses();
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void onRequestFailed(ApiError apiError) {
        super.onRequestFailed(apiError);
        // Stops the refresh spinner on failure so it does not keep spinning.
        if(courseRefresh.isRefreshing()) {
            courseRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showCourses(List<CourseBean> courseList) {
        if(courseRefresh.isRefreshing()) {
            courseRefresh.setRefreshing(false);
        }
        // Page 0 replaces the rows, so a refresh drops the old ones; later pages are appended.
        if(getPage() == 0) {
            adapter.setNewData(courseList);
        }else {
            adapter.addData(courseList);
        }
        // A page of 10 or more rows counts as full: 10 rows keep load-more on, while 7 rows end
        // it.
        if(courseList.size() >= 10) {
            hasMore = true;
            adapter.loadMoreComplete();
        }else {
            adapter.loadMoreEnd(true);
            adapter.setEnableLoadMore(false);
            hasMore = false;
        }

    }

}
