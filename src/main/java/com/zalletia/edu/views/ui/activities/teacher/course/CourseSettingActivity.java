/*
 * Settings screen for one course taken from AppState. Its public View handlers open the name,
 * description, price and purchase-rule editors, share the course, or take it offline. On restart
 * it reloads the course from AppState if an editor flagged a change. Taking the course offline
 * goes through CoursePresenter.offlineCourse, and showCourseDetail updates the label and raises
 * the course-list flag.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.share.ShareManager;
import com.zalletia.edu.util.DialogHelper;
import com.zalletia.edu.views.course.CourseInfoView;
import com.zalletia.edu.views.ui.activities.comm.community.CommunitySelectActivity;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.ui.dialogs.SharePanel;

import java.util.ArrayList;
import java.util.List;

public class CourseSettingActivity extends BaseActivity implements CourseInfoView {

    private CoursePresenter presenter;
    private CourseBean course;
    /**
     * Request code passed when the price screen is opened.
     */
    private static final int REQUEST_PRICE_MANAGE = 20102;

    @BindView(R.id.courseOffLine)
    TextView courseOffLine;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_setting;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        course = AppState.getCourse();
    }

    @Override
    protected void initListeners() {
        // A course that is already offline when the screen opens shows the offline label at once,
        // which also raises the course-list flag.
        if (course.getOffline() == 1) showCourseDetail(course);
    }

    @Override
    public String getTitleText() {
        return "设置";
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // The course is reloaded only when the course-changed flag is set.
        // CoursePriceManageActivity sets that flag after saving, so its changes show up on return.
        // The course list reloads its rows on return too.
        if (AppState.isCourseChanged()) {
            course = AppState.getCourse();
            AppState.setCourseListChanged(true);
        }
    }

    public void setCourseName(View view) {
        openActivity(EditCourseNameActivity.class);
    }

    public void shareCourse(View view) {
        // WEIXIN and WEIXIN_CIRCLE share the same title, description, cover and join URL and
        // differ only in the code passed to setPlatform. MORE passes the course id on to
        // CommunitySelectActivity.
        SharePanel.showWithCommunity(hostContext, target -> {

            switch (target) {
                case WEIXIN:
                    ShareManager.getInstance().with((Activity) hostContext)
                            .setPlatform(0).shareWeb(course.getCourseName(),
                            course.getCourseDesc(),
                            course.getCourseCover(),
                            course.getJoinUrl());
                    break;
                case WEIXIN_CIRCLE:
                    ShareManager.getInstance().with((Activity) hostContext)
                            .setPlatform(3).shareWeb(course.getCourseName(),
                            course.getCourseDesc(),
                            course.getCourseCover(),
                            course.getJoinUrl());
                    break;
                case MORE:
                    cacheExtra("courseId", course.getCourseId());
                    openActivity(CommunitySelectActivity.class);
                    break;
            }
        });
    }

    public void editCourseDesc(View view) {
        List<String> imgs = new ArrayList<>();
        // The description images are stored as one comma-separated string, so "a.jpg,b.jpg"
        // becomes [a.jpg, b.jpg]. An empty or null string leaves the list empty.
        if (!TextUtils.isEmpty(course.getCourseDescImgs())) {
            String[] split = course.getCourseDescImgs().split(",");
            for (String s : split) imgs.add(s);
        }
        // These extras are cached before openActivity is called, so they are in place for
        // EditCourseDescActivity.
        cacheExtra("descType", 0);
        cacheExtra("courseDescContent", course.getCourseDesc());
        cacheExtra("courseImgDesc", imgs);
        cacheExtra("courseId", course.getCourseId());
        openActivity(EditCourseDescActivity.class);
    }

    public void coursePriceManage(View view) {
        openActivityForResult(CoursePriceManageActivity.class, REQUEST_PRICE_MANAGE, 0);
    }

    public void editCourseBuyRule(View view) {
        openActivity(EditCourseBuyRuleActivity.class);
    }

    public void offLineCourse(View view) {
        // An offline course only gets a toast, and the confirm dialog is not shown.
        if (course.getOffline() == 1) {
            showToastOnUiThread("课程已下架");
            return;
        }
        DialogHelper.showConfirmDialog(hostContext, "提示", "确定下架该课程?", "下架", (dialog, which) -> {
            // The presenter is created on the first confirm. The cancel button only dismisses the
            // dialog.
            if (presenter == null) presenter = new CoursePresenter(CourseSettingActivity.this);
            presenter.offlineCourse();
            dialog.dismiss();
        }, "我再想想", (dialog, which) -> {
            dialog.dismiss();
        });
    }

    @Override
    public String getCourseId() {
        return course.getCourseId();
    }

    @Override
    public void showCourseDetail(CourseBean courseBean) {
        courseOffLine.setText("已下架");
        AppState.setCourseListChanged(true);
    }
}
