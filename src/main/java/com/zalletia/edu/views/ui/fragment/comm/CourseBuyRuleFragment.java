/*
 * Shows a course's buy rule text on a page inside CourseDetailActivity, using one shared instance.
 * Each time it resumes, it reads the course from the host activity and writes that course's rule
 * into the bound text view.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.widget.TextView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.views.ui.activities.comm.CourseDetailActivity;
import com.zalletia.edu.views.ui.base.BaseFragment;

public class CourseBuyRuleFragment extends BaseFragment {

    @BindView(R.id.courseDetailBuyRule)
    TextView courseDetailBuyRule;
    private static CourseBuyRuleFragment instance;

    public static CourseBuyRuleFragment getInstance() {
        synchronized (CourseBuyRuleFragment.class) {
            if (instance == null) {
                instance = new CourseBuyRuleFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course_buy_rule;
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
        // The cast requires the host to be CourseDetailActivity; a null course leaves the text as
        // it was.
        CourseBean course = ((CourseDetailActivity)getActivity()).getCourse();
        if(course != null) {
            setBuyRule(course.getCourseBuyRule());
        }
    }

    public void setBuyRule(String buyRule) {
        // Calls made while the view is not bound are dropped rather than kept for later.
        if(courseDetailBuyRule != null) {
            this.courseDetailBuyRule.setText(buyRule);
        }
    }
}
