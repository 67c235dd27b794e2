/*
 * Shows one course: a cover and a title in a header, plus CourseDescFragment,
 * CourseDetailFragment, CourseBuyRuleFragment and CourseLessonsFragment as tabbed pages. initData
 * reads the course id and a first title from extras. initListeners creates a CoursePresenter and
 * asks it for the course detail, and showCourse spreads the result over the header and the
 * fragments. onRestart redraws from the course in AppState when AppState reports a change. The
 * menu depends on the user's role: role "T" opens course settings with the course placed in
 * AppState, and other roles open a share panel.
 */
package com.zalletia.edu.views.ui.activities.comm;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.model.entity.JoinStatusBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.share.ShareManager;
import com.zalletia.edu.views.contract.CourseDetailView;
import com.zalletia.edu.views.ui.activities.comm.community.CommunitySelectActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.CourseSettingActivity;
import com.zalletia.edu.views.ui.adapter.FragmentAdapter;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.ui.dialogs.SharePanel;
import com.zalletia.edu.views.ui.fragment.comm.CourseBuyRuleFragment;
import com.zalletia.edu.views.ui.fragment.comm.CourseDescFragment;
import com.zalletia.edu.views.ui.fragment.comm.CourseDetailFragment;
import com.zalletia.edu.views.ui.fragment.comm.CourseLessonsFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailActivity extends BaseActivity implements CourseDetailView {

    @BindView(R.id.courseDetailCover)
    ImageView courseDetailCover;

    @BindView(R.id.courseDetailToolbar)
    Toolbar courseDetailToolbar;

    @BindView(R.id.courseDetailTvTitle)
    TextView courseDetailTvTitle;

    @BindView(R.id.courseDetailViewpager)
    ViewPager courseDetailViewpager;

    @BindView(R.id.courseDetaileTab)
    TabLayout courseDetaileTab;

    /**
     * Null until showCourse receives a course; the cover click and the menu actions check it
     * first.
     */
    CourseBean courseBean;

    private CourseDescFragment descFragment;

    private CourseDetailFragment detailFragment;

    private CourseBuyRuleFragment buyRuleFragment;

    private CourseLessonsFragment lessonsFragment;

    private CoursePresenter presenter;

    /**
     * Read from the extras in initData and returned by getCourseIdentifier; showCourse uses it,
     * not the bean, to load lessons.
     */
    private String courseId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_deatil;
    }

    @Override
    protected void initViews() {
        setUpToolbar(courseDetailToolbar);
        // The selected state is what a marquee-ellipsized TextView needs in order to scroll.
        courseDetailTvTitle.setSelected(true);
        // The preview uses the loaded bean's cover, so taps before the course arrives do nothing.
        courseDetailCover.setOnClickListener(view -> {
            if (courseBean != null) {
                openImagePreview(view, courseBean.getCourseCover());
            }
        });
        // List order sets page order: 0 desc, 1 detail, 2 buy rule, 3 lessons. The two listeners
        // below map page index to tab index one to one, so tab positions line up with this order.
        List<Fragment> fragments = new ArrayList<>();
        descFragment = CourseDescFragment.getInstance();
        detailFragment = CourseDetailFragment.getInstance();
        buyRuleFragment = CourseBuyRuleFragment.getInstance();
        lessonsFragment = CourseLessonsFragment.getInstance();
        fragments.add(descFragment);
        fragments.add(detailFragment);
        fragments.add(buyRuleFragment);
        fragments.add(lessonsFragment);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        courseDetailViewpager.setAdapter(adapter);
        // Paging moves the selected tab, and selecting a tab moves the pager, keeping the two in
        // step both ways.
        courseDetailViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(courseDetaileTab));
        courseDetaileTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(courseDetailViewpager));
    }

    @Override
    protected void initData() {
        courseId = getExtra("courseId");
        // The title is read under the key "couurseName" and shown until showCourse replaces it.
        courseDetailTvTitle.setText((String) getExtra("couurseName"));
    }

    @Override
    protected void initListeners() {
        presenter = new CoursePresenter(this);
        // The detail is requested once here; later redraws come from showCourse calls, including
        // the one in onRestart.
        presenter.loadCourseDetail(0);
    }

    @Override
    public boolean hasToolbar() {
        // Returns false, and initViews sets up the layout's own courseDetailToolbar instead.
        return false;
    }

    @Override
    public String getCourseIdentifier() {
        return courseId;
    }

    public CourseBean getCourse() {
        return courseBean;
    }

    @Override
    public void showCourse(CourseBean courseBean) {
        this.courseBean = courseBean;
        // A null course leaves the header and fragments as they were, but the lessons below still
        // load by courseId.
        if (courseBean != null) {
            String courseName = courseBean.getCourseName();
            // The cover image comes from the "courseCover" extra, not from the bean, while the
            // cover preview uses the bean's cover.
            VoleGlideModule.loadBitmap(hostContext, (String) getExtra("courseCover"), courseDetailCover, R.drawable.bg_default_community_cover);
            courseDetailTvTitle.setText(courseName);
            descFragment.showCourse(courseBean);
            buyRuleFragment.setBuyRule(courseBean.getCourseBuyRule());
            detailFragment.showCourse(courseBean);
        }
        // Runs on every call, including the redraw from onRestart, so the lessons reload each
        // time.
        lessonsFragment.loadLessons(courseId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the course has changed, the course kept in AppState replaces the local one and is shown
        // again without a new request.
        if (AppState.isCourseChanged()) {
            courseBean = AppState.getCourse();
            showCourse(courseBean);
        }
    }

    @Override
    public void showJoinStatus(JoinStatusBean bean) {

    }

    @Override
    public void onShared() {
        showToastOnUiThread("分享成功");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Role "T" gets menu_community and every other role gets menu_share; the same role test
        // picks the action in onOptionsItemSelected.
        if ("T".equals(AppState.getUser().getRole())) {
            getMenuInflater().inflate(R.menu.menu_community, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_share, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Nothing to set or share until the course has loaded.
        if (courseBean == null) {
            return super.onOptionsItemSelected(item);
        }
        // Any menu item triggers the role's action, since the item id is not checked.
        if ("T".equals(AppState.getUser().getRole())) {
            // The course is put in AppState before CourseSettingActivity opens; onRestart later
            // reads AppState.getCourse when AppState.isCourseChanged is true.
            AppState.setCourse(courseBean);
            openActivity(CourseSettingActivity.class);
        } else {
            SharePanel.show(hostContext, media -> {
                switch (media) {
                    case WEIXIN:
                        // Both chat targets share the course name, description, cover and join
                        // URL, and differ only in the share type: 0 here and 3 for WEIXIN_CIRCLE.
                        ShareManager.getInstance().with((Activity) hostContext)
                                .setShareType(0)
                                .shareWeb(courseBean.getCourseName(), courseBean.getCourseDesc(),
                                        courseBean.getCourseCover(), courseBean.getJoinUrl());
                        break;
                    case WEIXIN_CIRCLE:
                        ShareManager.getInstance().with((Activity) hostContext)
                                .setShareType(3)
                                .shareWeb(courseBean.getCourseName(), courseBean.getCourseDesc(),
                                        courseBean.getCourseCover(), courseBean.getJoinUrl());
                        break;
                    case MORE:
                        // MORE stores the course id through cacheExtra and then opens
                        // CommunitySelectActivity.
                        cacheExtra("courseId", courseBean.getCourseId());
                        openActivity(CommunitySelectActivity.class);
                        break;
                    default:
                        break;
                }
            });
        }
        // Returns the base result whether or not an action ran.
        return super.onOptionsItemSelected(item);
    }
}
