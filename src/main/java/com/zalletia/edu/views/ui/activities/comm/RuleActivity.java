/*
 * Static screen that shows the activity_rule layout under a fixed user-agreement title, with no
 * view setup, data loading or listeners.
 */
package com.zalletia.edu.views.ui.activities.comm;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class RuleActivity extends BaseActivity{
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rule;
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
    public String getTitleText() {
        return "星桥学堂用户协议";
    }
}
