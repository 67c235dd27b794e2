/*
 * Hub screen for a lesson's settings. It shows the name, description, a combined
 * privacy/fee/distribution summary and the offline state, all from the lesson cached in AppState.
 * Its public View-taking methods open the edit screens for name, description, attributes and
 * members, share the lesson, or take it offline after a confirm dialog. onRestart reruns initData
 * and initListeners when AppState reports a changed lesson, so edits made on those screens appear
 * on return.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.share.ShareManager;
import com.zalletia.edu.util.DialogHelper;
import com.zalletia.edu.views.course.LessonDetailView;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.ui.dialogs.SharePanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LessonSettingActivity extends BaseActivity implements LessonDetailView {
    @BindView(R.id.setLessonName)
    TextView setLessonName;
    @BindView(R.id.setLessonDesc)
    TextView setLessonDesc;
    @BindView(R.id.setLessonPrivateType)
    TextView setLessonPrivateType;
    @BindView(R.id.editLessonOffLine)
    TextView editLessonOffLine;

    private CoursePresenter presenter;

    private LessonBean lesson;

    @Override
    protected void onRestart() {
        super.onRestart();

        // initData must run before initListeners, because initListeners reads the lesson it loads.
        if(AppState.isLessonChanged()){
            initData();
            initListeners();
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lesson_setting;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        lesson = AppState.getLesson();
    }

    @Override
    protected void initListeners() {
        setLessonName.setText(lesson.getLessonName());
        setLessonDesc.setText(lesson.getLessonDesc());

        // Builds the summary. For example, classPriv 1, isFee 1, price 20, isDistri 1 and scale 10
        // give the public label, then a comma and the price label with 20, then a comma and the
        // distribution label with "10%".
        String privateType = lesson.getClassPriv() == 1 ? "公开" : "私密";
        String feeText = lesson.getIsFee() == 0 ? ",免费" : ",价格" + lesson.getLessonPrice();
        // The distribution part appears only for a paid lesson whose isDistri is 1.
        String distributionText = lesson.getIsFee() == 0 || lesson.getIsDistri() != 1 ? "" : ",分销" + lesson.getDistriScale() + "%";
        setLessonPrivateType.setText(privateType + feeText + distributionText);

        String offlineText = lesson.getOffline() == 1 ? "已下架" : "下架";
        editLessonOffLine.setText(offlineText);
    }

    @Override
    public String getTitleText() {
        return "设置";
    }

    public void editLessonName(View view) {
        openActivity(EditLessonNameActivity.class);
    }

    public void editLessonDesc(View view) {
        // Passes the data to the description screen. The image list is null when getLessonImgs is
        // empty; otherwise "a,b" becomes two entries. The list is copied into an ArrayList because
        // Arrays.asList returns a fixed-size list.
        cacheExtra("descType", 1);
        ArrayList<String> imageUrls = null;
        if (!TextUtils.isEmpty(lesson.getLessonImgs())) {
            String[] images = lesson.getLessonImgs().split(",");
            List<String> strings = Arrays.asList(images);
            imageUrls = new ArrayList<>(strings);
        }
        cacheExtra("courseImgDesc", imageUrls);
        cacheExtra("courseDescContent", lesson.getLessonDesc());
        openActivity(EditLessonDescActivity.class);
    }

    public void editLessonPrivateType(View view) {
        openActivity(EditLessonAttrActivity.class);
    }

    public void shareLesson(View view) {
        // Both share targets send the same four lesson fields. Only the platform code passed to
        // ShareManager differs.
        SharePanel.show(hostContext, media -> {
            switch (media) {
                case WEIXIN:
                    ShareManager.getInstance().with((Activity) hostContext).platform(0).shareWebPage(
                            lesson.getLessonName(),
                            lesson.getLessonDesc(),
                            lesson.getLessonCover(),
                            lesson.getJoinUrl()
                    );
                    break;
                case WEIXIN_CIRCLE:
                    ShareManager.getInstance().with((Activity) hostContext).platform(3).shareWebPage(
                            lesson.getLessonName(),
                            lesson.getLessonDesc(),
                            lesson.getLessonCover(),
                            lesson.getJoinUrl()
                    );
                    break;
            }
        });
    }

    public void offlineLesson(View view) {
        // A lesson that is already offline gets a toast and no dialog.
        if (lesson.getOffline() == 1) {
            showToastOnUiThread("课程已下架");
            return;
        }
        // Only the confirm button creates the presenter and sends the offline request. The other
        // button just closes the dialog.
        DialogHelper.showConfirm(hostContext, "提示", "确定下架该课程?", "下架", (di, which) -> {
            if (presenter == null) {
                presenter = new CoursePresenter(this);
            }

            presenter.offlineLesson();

            di.dismiss();
        }, "我再想想", (di, which) -> {
            di.dismiss();
        });
    }

    public void editLessonMember(View view) {
        openActivity(EditLessonMemberActivity.class);
    }

    @Override
    public String getLessonId() {
        return lesson.getLessonId();
    }

    @Override
    public void showLessonDetail(LessonBean lesson) {
        // The edited lesson replaces the cached one, so a second tap finds it offline.
        this.lesson = lesson;
        // Only the offline label is refreshed. The other texts keep the values set by
        // initListeners.
        editLessonOffLine.setText("已下架");
    }
}
