/*
 * Lists the user's lessons in a pull-to-refresh RecyclerView that loads more pages, and opens
 * LessonDetailActivity for a tapped lesson. A CoursePresenter created in initListeners calls back
 * through the LessonSearchView methods here. It reads the page from getPageIndex and an empty
 * keyword from getKeyword, and it hands results to showLessons. The refresh, load-more and result
 * handlers share page and hasMore: refreshes reset page to 0, load-more raises it, and each result
 * decides whether more pages follow.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.views.contract.LessonSearchView;
import com.zalletia.edu.views.ui.activities.comm.LessonDetailActivity;
import com.zalletia.edu.views.ui.adapter.LessonsAdapter;
import com.zalletia.edu.views.ui.base.BaseFragment;

import java.util.List;

public class LessonListFragment extends BaseFragment implements LessonSearchView {
    private static LessonListFragment instance;

    @BindView(R.id.recyclerLessons)
    RecyclerView recyclerLessons;
    @BindView(R.id.lessonRefresh)
    SwipeRefreshLayout lessonRefresh;
    private LessonsAdapter adapter;

    private CoursePresenter presenter;
    private int page = 0;
    private boolean hasMore = false;

    public static LessonListFragment getInstance() {
        synchronized (LessonListFragment.class) {
            if (instance == null) {
                instance = new LessonListFragment();
            }
            return instance;
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        recyclerLessons.setLayoutManager(new LinearLayoutManager(hostContext));

        adapter = new LessonsAdapter(R.layout.recycler_item_lesson, null);
        recyclerLessons.setAdapter(adapter);

        // The tapped lesson's id and name are cached with cacheExtra before the detail activity
        // opens.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LessonBean lesson = (LessonBean)adapter.getItem(position);
            cacheExtra("lessonId", lesson.getLessonId());
            cacheExtra("lessonName", lesson.getLessonName());
            openActivity(LessonDetailActivity.class);
        });

        // The empty-list message differs for teachers and for other users, as AppState reports.
        if (AppState.isTeacher()) {
            adapter.setEmptyView(createEmptyView("您还没有课堂，赶紧去创建吧"));
        } else {
            adapter.setEmptyView(createEmptyView("您还没有课堂，赶紧去购买吧"));
        }

        setUpSwipeRefresh(lessonRefresh);
        lessonRefresh.setOnRefreshListener(() -> {
            // Resetting to page 0 makes the result replace the list, not append to it.
            page = 0;
            presenter.loadLessons();
        });

        adapter.setOnLoadMoreListener(() -> {
            if (hasMore) {
                page++;
                presenter.loadLessons();
            } else {
                // With no further pages, load-more is both marked ended and disabled on the
                // adapter.
                adapter.loadMoreEnd(true);
                adapter.setEnableLoadMore(false);
            }
        }, recyclerLessons);
    }

    @Override
    protected void initListeners() {
        presenter = new CoursePresenter(this);
        presenter.loadLessons();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one change triggers exactly one refresh.
        if (AppState.isLessonChanged()) {
            AppState.setLessonChanged(false);
            refreshData();
        }
    }

    /**
     * Reloads from the first page. onResume calls this after a lesson change.
     */
    public void refreshData() {
        page = 0;
        presenter.loadLessons();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lesson_list;
    }

    @Override
    public String getKeyword() {
        return "";
    }

    @Override
    public int getPageIndex() {
        return page;
    }

    @Override
    public void showLessons(List<LessonBean> lessons) {
        if (lessonRefresh.isRefreshing()) {
            lessonRefresh.setRefreshing(false);
        }

        // Page 0 replaces the data and any other page appends, so page must still hold the value
        // used for the request that produced these lessons.
        if (getPageIndex() == 0) {
            adapter.setNewData(lessons);
        } else {
            adapter.addData(lessons);
        }

        // A result of 10 or more lessons keeps loading open, for example 10 items. A shorter
        // result, for example 7, ends and disables it.
        if (lessons.size() >= 10) {
            hasMore = true;
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(true);
            adapter.setEnableLoadMore(false);
            hasMore = false;
        }
    }
}
