/*
 * First screen of lesson creation. Each of the three courseware buttons caches its kind under
 * "lessonWare" and moves on to StepTwoActivity, which reads it in initData.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.view.View;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.base.BaseActivity;

/**
 * Creating a lesson, step one: the lesson's courseware kind ("lessonWare": "0" none, "1" PPT,
 * "2" video, as the lesson lists show it). Step two takes the rest.
 */
public class StepOneActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_step_one;
    }

    @Override
    public String getTitleText() {
        return "创建课堂";
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.lessonWareNone).setOnClickListener(this);
        findViewById(R.id.lessonWarePpt).setOnClickListener(this);
        findViewById(R.id.lessonWareVideo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only these three views have this listener, so one of the cases always sets the kind
        // before step two opens.
        switch (v.getId()) {
            case R.id.lessonWareNone:
                cacheExtra("lessonWare", "0");
                break;
            case R.id.lessonWarePpt:
                cacheExtra("lessonWare", "1");
                break;
            case R.id.lessonWareVideo:
                cacheExtra("lessonWare", "2");
                break;
        }
        openActivity(StepTwoActivity.class);
        // Finishing here means that going back from step two leaves lesson creation instead of
        // returning to the kind choice.
        finish();
    }
}
