/*
 * Lets the user pick one of their communities and share a course to it. initListeners asks
 * CommunityPresenter for the teacher or student community list. That list arrives in
 * showCommunities and fills a selection-mode adapter, while the course id comes from the launching
 * extras. Choosing the menu action asks CoursePresenter to share to the selected community's id,
 * and getCourseIdentifier exposes the course id on the CourseDetailView side. onShared shows a
 * toast and closes the screen.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CommunityBean;
import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.model.entity.JoinStatusBean;
import com.zalletia.edu.model.entity.TeacherBean;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.presenter.CommunityPresenter;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.views.contract.CommunityView;
import com.zalletia.edu.views.contract.CourseDetailView;
import com.zalletia.edu.views.ui.adapter.CommunityAdapter;
import com.zalletia.edu.views.ui.base.BaseActivity;

import java.util.List;

public class CommunitySelectActivity extends BaseActivity implements CommunityView, CourseDetailView {

    @BindView(R.id.recyclerCommunitySelect)
    RecyclerView recyclerCommunitySelect;

    private CommunityAdapter adapter;
    private CommunityPresenter presenter;
    /**
     * A separate presenter for the share action, built with this activity as its CourseDetailView.
     */
    private CoursePresenter sharePresenter;
    private String courseId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_community_select;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu whose selection triggers the share in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Runs for any menu item. It uses the adapter's selected position directly; with no
        // community in the list there is nothing to share to.
        int position = adapter.getSelectedPosition();
        CommunityBean community = adapter.getItem(position);
        if (community == null) return super.onOptionsItemSelected(item);
        // A successful share is reported through onShared, which closes the screen.
        sharePresenter.shareToCommunity(community.getCommId());
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViews() {
        recyclerCommunitySelect.setLayoutManager(new LinearLayoutManager(hostContext));
        // Starts with no data and is filled later by showCommunities, so the adapter must exist
        // before that callback arrives.
        adapter = new CommunityAdapter(R.layout.recycler_item_comm, null, CommunityAdapter.MODE_SELECT);
        recyclerCommunitySelect.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Read from the launching extras and returned by getCourseIdentifier.
        courseId = getExtra("courseId");
    }

    @Override
    protected void initListeners() {
        presenter = new CommunityPresenter(this);
        // Role "T" loads a different community list than other roles
        if ("T".equals(AppState.getUser().getRole())) {
            presenter.loadTeacherCommunities();
        } else {
            presenter.loadStudentCommunities();
        }
        sharePresenter = new CoursePresenter(this);
    }

    @Override
    public String getTitleText() {
        return "社群选择";
    }


    @Override
    public void showCommunities(List<CommunityBean> list) {
        // Replaces the adapter's contents with the loaded list, which the user then picks from.
        adapter.setNewData(list);
    }

    /**
     * This and the next three callbacks belong to CourseDetailView. This screen only needs the
     * share result, so they do nothing.
     */
    @Override
    public void showCourse(CourseBean course) {

    }

    @Override
    public void showUser(UserDataBean user) {
    }

    @Override
    public void showTeachers(List<TeacherBean> teachers) {

    }

    @Override
    public void showJoinStatus(JoinStatusBean status) {

    }

    @Override
    public String getCourseIdentifier() {
        return courseId;
    }

    @Override
    public void onShared() {
        // Confirms the share and closes the picker.
        showToastOnUiThread("分享成功");
        finish();
    }
}
