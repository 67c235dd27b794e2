/*
 * Shows a student the teachers as a cover-flow pager and, under it, the communities of the teacher
 * whose page is selected. initListeners creates the two presenters and starts loading.
 * showTeachers installs the pager adapter and fills the list from the first teacher; later page
 * changes swap the list through pageChangeListener. The teacher list is loaded again when an
 * "examination_passed" local broadcast arrives, or at resume when AppState reports a community
 * change. The page listener is attached only between onResume and onPause, and the receiver stays
 * registered from initData until onDestroy.
 */
package com.zalletia.edu.views.ui.fragment.student;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.presenter.ApplyPresenter;
import com.zalletia.edu.presenter.CommunityPresenter;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CommunityBean;
import com.zalletia.edu.model.entity.TeacherBean;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.contract.CommunityView;
import com.zalletia.edu.views.ui.activities.comm.community.CommunityDetailActivity;
import com.zalletia.edu.views.ui.activities.student.CommuitySearchActivity;
import com.zalletia.edu.views.ui.adapter.CommunityAdapter;
import com.zalletia.edu.views.ui.adapter.TeacherPageAdapter;
import com.zalletia.edu.views.ui.base.BaseFragment;

import java.util.List;

import me.crosswall.lib.coverflow.core.CoverTransformer;
import me.crosswall.lib.coverflow.core.PagerContainer;

public class StudentCommunityFragment extends BaseFragment implements CommunityView {

    @BindView(R.id.studentCommunityTeachers)
    ViewGroup studentCommunityTeachers;
    @BindView(R.id.studentCommIsEmpty)
    ViewGroup studentCommIsEmpty;
    @BindView(R.id.globalToolbar)
    Toolbar studentCommunityToolbar;
    @BindView(R.id.globalTitle)
    TextView studentCommunityTitle;
    @BindView(R.id.studentCommunityList)
    RecyclerView studentCommunityList;
    @BindView(R.id.commStudentPageContainer)
    PagerContainer commStudentPageContainer;

    /**
     * One shared fragment handed out by getInstance; nothing in this class ever clears it.
     */
    private static StudentCommunityFragment instance;

    private TeacherPageAdapter teacherPageAdapter;
    private CommunityAdapter communityAdapter;
    private ApplyPresenter userInfoPresenter;
    private CommunityPresenter presenter;

    private ViewPager viewPager;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver refreshReceiver;

    /**
     * The lock covers both the null check and the construction, so concurrent first calls still
     * create one fragment. Every later call returns that same object, so its fields and
     * registrations carry over between uses.
     */
    public static StudentCommunityFragment getInstance() {
        synchronized (StudentCommunityFragment.class) {
            if (null == instance) {
                instance = new StudentCommunityFragment();
            }
        }
        return instance;
    }

    @Override
    protected void initData() {

        studentCommunityToolbar.inflateMenu(R.menu.menu_search);
        studentCommunityToolbar.setOnMenuItemClickListener((menuItem)-> {
            openActivity(CommuitySearchActivity.class);
            return true;
        });
        viewPager = commStudentPageContainer.getViewPager();
        int pagerCount = 10;
        // Keeps up to 10 pages on each side of the current one alive, so cover-flow neighbours
        // stay drawn instead of being recreated while swiping.
        viewPager.setOffscreenPageLimit(pagerCount);
        // Unclipped children let the side pages draw outside the pager's own bounds inside the
        // PagerContainer.
        viewPager.setClipChildren(false);
        viewPager.setPageTransformer(false, new CoverTransformer(0.3f,0,0,0));

        // Starts with no data; showTeachers and onPageSelected fill the list through setNewData.
        communityAdapter = new CommunityAdapter(R.layout.recycler_item_comm, null,CommunityAdapter.MODE_BROWSE);
        studentCommunityList.setLayoutManager(new LinearLayoutManager(hostContext));
        studentCommunityList.setAdapter(communityAdapter);
        communityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The id is stored under the key communityId before the detail screen is opened, so
            // the cached value is in place when that screen starts.
            cacheExtra("communityId", communityAdapter.getItem(position).getCommId());
            openActivity(CommunityDetailActivity.class);
        });

        // reload the teachers once an examination has been passed
        broadcastManager = LocalBroadcastManager.getInstance(hostContext);
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Goes through the same presenter path as the first load, so the new list again
                // reaches showTeachers.
                presenter.loadTeachers();
            }
        };
        IntentFilter filter = new IntentFilter("examination_passed");
        broadcastManager.registerReceiver(refreshReceiver,filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added here and removed in onPause, so the listener is registered once per visible
        // period. Adding it anywhere else as well would make each page change update the list
        // twice.
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The flag is cleared right after the reload, so the next resume fetches again only if
        // something sets it anew.
        if (AppState.isCommunityChanged()) {
            presenter.loadTeachers();
            AppState.setCommunityChanged(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData. Without it the receiver, and through it this
        // fragment, would stay held by the app-wide LocalBroadcastManager.
        broadcastManager.unregisterReceiver(refreshReceiver);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {

        userInfoPresenter = new ApplyPresenter(this);
        userInfoPresenter.load();

        // presenter is assigned here, and both the broadcast receiver and onResume call it, so
        // this method must have run before either of them.
        presenter = new CommunityPresenter(this);
        presenter.loadTeachers();

    }

    @Override
    public void showUser(UserDataBean user) {

    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // position indexes the same list the current TeacherPageAdapter was built from. For
            // example, with three teachers, selecting page 2 shows the communities of
            // teachers.get(2). Page changes can only happen after showTeachers has installed
            // teacherPageAdapter.
            List<CommunityBean> comms = teacherPageAdapter.getTeachers().get(position).getCommunities();
            communityAdapter.setNewData(comms);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void showTeachers(List<TeacherBean> teachers) {

        // A null list and an empty list both take the empty branch. For a non-empty list a new
        // adapter replaces any earlier one, and the list is filled from the first teacher right
        // away instead of waiting for a page selection event.
        if(null != teachers && teachers.size() > 0) {
            teacherPageAdapter = new TeacherPageAdapter(hostContext, teachers);
            viewPager.setAdapter(teacherPageAdapter);
            communityAdapter.setNewData(teachers.get(0).getCommunities());

            studentCommunityTeachers.setVisibility(View.VISIBLE);
            studentCommunityList.setVisibility(View.VISIBLE);
            studentCommIsEmpty.setVisibility(View.GONE);
            studentCommunityTitle.setText("");
            // Only this branch sets the toolbar background; the empty branch changes just the
            // visibilities and the title.
            studentCommunityToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        else {
            studentCommunityTeachers.setVisibility(View.GONE);
            studentCommunityList.setVisibility(View.GONE);
            studentCommIsEmpty.setVisibility(View.VISIBLE);
            // In the empty state the title shows the app name, while the filled state clears it so
            // the cover flow sits under a transparent toolbar.
            studentCommunityTitle.setText(getResources().getString(R.string.app_name));
        }
    }

    @Override
    public void showCommunities(List<CommunityBean> communities) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_student_community;
    }
}
