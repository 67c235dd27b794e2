/*
 * Shows a course's name, lesson count, charge model, price and distribution share on a page inside
 * CourseDetailActivity, using one shared instance. onResume reads the course from the host
 * activity and passes it to showCourse. showCourse fills the text views only when a course is
 * given and the view exists.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.widget.TextView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.views.ui.activities.comm.CourseDetailActivity;
import com.zalletia.edu.views.ui.base.BaseFragment;

public class CourseDetailFragment extends BaseFragment {

    @BindView(R.id.courseDetailName)
    TextView courseDetailName;
    @BindView(R.id.courseDetailLessonNum)
    TextView courseDetailLessonNum;
    @BindView(R.id.courseChargeModel)
    TextView courseChargeModel;
    @BindView(R.id.courseDetailPrice)
    TextView courseDetailPrice;
    @BindView(R.id.courseDetailScale)
    TextView courseDetailScale;
    private static CourseDetailFragment instance;

    public static CourseDetailFragment getInstance() {
        synchronized (CourseDetailFragment.class) {
            if (instance == null) {
                instance = new CourseDetailFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course_detail;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires CourseDetailActivity as the host; the host's course may be null, which
        // showCourse ignores.
        showCourse(((CourseDetailActivity)getActivity()).getCourse());
    }

    public void showCourse(CourseBean course) {
        // Before the view is made (an off-screen page), onResume shows the host's course.
        if(course == null || getView() == null) {
            return;
        }
        courseDetailName.setText(course.getCourseName());
        courseDetailLessonNum.setText(course.getLessonNum() + "节课");
        // Only 0 and 1 are handled; any other value leaves the charge and price text unchanged,
        // and the price is set only for 1.
        switch(course.getIsCharge()) {
            case 0:
                courseChargeModel.setText("免费");
                break;
            case 1:
               if(course.getCourseChargeType() == 0) {
                   courseChargeModel.setText("固定收费");
               }else {
                   // A time-based charge shows the month count; for example, chargeTime 3 gives
                   // "3月".
                   courseChargeModel.setText(course.getChargeTime() + "月");
               }
                courseDetailPrice.setText(course.getCoursePrice() + "元");
                break;
        }
        // With isDistrib 1 the share is shown as a percent, so 15 gives "15%"; any value other
        // than 0 or 1 changes nothing.
        switch (course.getIsDistrib()) {
            case 0:
                courseDetailScale.setText("无");
                break;
            case 1:
                this.courseDetailScale.setText(course.getDistribScale() + "%");
                break;
        }
    }
}
