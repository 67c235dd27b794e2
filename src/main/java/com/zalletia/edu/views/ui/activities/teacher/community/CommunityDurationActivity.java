/*
 * Second step of creating a paid community. It reads the shared CommunityBean from AppState, shows
 * a validity range from today to a year ahead, and offers two mutually exclusive checkboxes. The
 * next menu item writes the chosen period into that bean and opens CreateCommunityActivity.
 * CommunityTypeActivity opens this screen only for a paid community, after storing the bean in
 * AppState.
 */
package com.zalletia.edu.views.ui.activities.teacher.community;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CommunityBean;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class CommunityDurationActivity extends BaseActivity {

    @BindView(R.id.commValidityPeriod)
    TextView mCommValidityPeriod;
    @BindView(R.id.fixedCycle)
    CheckBox mCbFixedCycle;
    @BindView(R.id.fixedTime)
    CheckBox mCbFixedTime;

    /**
     * Copied from the bean in initData. Until then it is false, which gives the free-community
     * title.
     */
    private boolean charge;
    private CommunityBean community;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // AppState must already hold a bean, because calling isCharge() on null throws.
        community = AppState.getCommunity();
        charge = community.isCharge();
    }

    @Override
    protected void initListeners() {
        // Both dates are formatted from the same timestamp, so the range is anchored to one
        // moment.
        long now = System.currentTimeMillis();
        String startDate = DateUtil.formatSlashDate(now);
        String endDate = DateUtil.formatNextYear(now);
        mCommValidityPeriod.setText("有效期:" + startDate + "--" + endDate);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_community_duration;
    }

    @Override
    public String getTitleText() {
        if (charge) {
            return "创建付费社群";
        }
        return "创建免费社群";
    }

    @OnCheckedChanged({R.id.fixedCycle, R.id.fixedTime})
    void checked(CheckBox checkBox, boolean isChecked) {
        // Checking one box unchecks the other, but unchecking a box does nothing, so both can end
        // up unchecked. The programmatic uncheck calls back into this method with isChecked false,
        // and that call takes no action.
        switch (checkBox.getId()) {
            case R.id.fixedCycle:
                if (isChecked) {
                    mCbFixedTime.setChecked(false);
                }
                break;
            case R.id.fixedTime:
                if (isChecked) {
                    mCbFixedCycle.setChecked(false);
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_next) {
            // The value is 1 only when fixed time is checked. Fixed cycle checked, or neither box
            // checked, both give 2.
            if (mCbFixedTime.isChecked()) {
                community.setCommValidityPeriod(1);
            } else {
                community.setCommValidityPeriod(2);
            }
            openActivity(CreateCommunityActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }
}
