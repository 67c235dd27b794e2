/*
 * Shows a course's description, rule and introduction text. Each setter stores its value and, if
 * the view is already bound, writes it at once. initData writes any stored non-empty values once
 * the views exist. This way the text appears whether the setter runs before or after the layout is
 * built.
 */
package com.zalletia.edu.views.ui.fragment.student;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.base.BaseFragment;

public class BuyCourseDetailFragment extends BaseFragment {

    private static BuyCourseDetailFragment instance;
    private String description;
    private String rule;
    private String introduction;

    @BindView(R.id.buyCourseDesc) TextView buyCourseDesc;
    @BindView(R.id.buyCourseRule) TextView buyCourseRule;
    @BindView(R.id.tvIntroduce) TextView tvIntroduce;

    public static BuyCourseDetailFragment getInstance(){
        synchronized (BuyCourseDetailFragment.class){
            if (instance == null){
                instance = new BuyCourseDetailFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_buy_course_detail;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // Empty or null values are skipped, which leaves the layout's own text in place.
        if (!TextUtils.isEmpty(description)) {
            buyCourseDesc.setText(description);
        }
        if (!TextUtils.isEmpty(rule)) {
            buyCourseRule.setText(rule);
        }
        if (!TextUtils.isEmpty(introduction)){
            tvIntroduce.setText(introduction);
        }
    }

    @Override
    protected void initListeners() {

    }

    public void setDescription( String description){
        this.description = description;
        // The views are null until binding, so a value set earlier is applied later by initData.
        // This setter writes even an empty string, which initData would skip.
        if (buyCourseDesc != null) {
            buyCourseDesc.setText(description);
        }
    }

    public void setRule( String rule) {
        this.rule = rule;
        if (buyCourseRule != null) {
            buyCourseRule.setText(rule);
        }
    }

    public void setIntroduction(String introduction){
        this.introduction = introduction;
        if (tvIntroduce != null){
            tvIntroduce.setText(introduction);
        }
    }
}
