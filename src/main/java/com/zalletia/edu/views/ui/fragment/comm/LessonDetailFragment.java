/*
 * Shows a read-only summary of one lesson in six text views, using the LessonBean that the hosting
 * LessonDetailActivity returns. getInstance hands out one shared fragment, created lazily under a
 * class lock. The views are filled in initListeners, because initViews and initData are empty. The
 * host must be a LessonDetailActivity, or the cast throws ClassCastException.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.widget.TextView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.views.ui.activities.comm.LessonDetailActivity;
import com.zalletia.edu.views.ui.base.BaseFragment;

public class LessonDetailFragment extends BaseFragment {
    /**
     * Held statically and never cleared in this class, so every getInstance call after the first
     * returns the same object.
     */
    private static LessonDetailFragment instance;

    @BindView(R.id.lessonDetailName)
    TextView lessonDetailName;
    @BindView(R.id.lessonDetailTime)
    TextView lessonDetailTime;
    @BindView(R.id.lessonDetailFeeModel)
    TextView lessonDetailFeeModel;
    @BindView(R.id.lessonDetailPrice)
    TextView lessonDetailPrice;
    @BindView(R.id.lessonDetailScale)
    TextView lessonDetailScale;
    @BindView(R.id.lessonDetailIsPublic)
    TextView lessonDetailIsPublic;

    public static LessonDetailFragment getInstance() {
        synchronized (LessonDetailFragment.class) {
            if (instance == null) {
                instance = new LessonDetailFragment();
            }
            return instance;
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // When getLesson returns null, all six views keep whatever their layout gives them.
        LessonBean bean = ((LessonDetailActivity)getActivity()).getLesson();
        if (bean == null) {
            return;
        }
        lessonDetailName.setText(bean.getLessonName());
        // The start time goes through Long.valueOf and is formatted with the pattern yyyy-MM-dd
        // HH:mm.
        lessonDetailTime.setText(DateUtil.formatMillis(Long.valueOf(bean.getLessonStartTime()), "yyyy-MM-dd HH:mm"));
        // Each switch here handles only 0 and 1, and any other value leaves its view unchanged. A
        // free lesson writes a fixed label into the fee-model view, while a paid one writes the
        // price into the separate price view.
        switch (bean.getIsFee()) {
            case 0:
                lessonDetailFeeModel.setText("免费");
                break;
            case 1:
                lessonDetailPrice.setText(bean.getLessonPrice());
                break;
        }
        switch (bean.getIsDistri()) {
            case 0:
                lessonDetailScale.setText("无");
                break;
            case 1:
                // String.valueOf turns the numeric scale into display text.
                lessonDetailScale.setText(String.valueOf(bean.getDistriScale()));
                break;
        }
        switch (bean.getClassPriv()) {
            case 0:
                lessonDetailIsPublic.setText("私密");
                break;
            case 1:
                lessonDetailIsPublic.setText("公开");
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lesson_detail;
    }
}
