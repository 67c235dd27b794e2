/*
 * Shows a three-page tabbed screen that pairs a TabLayout with a ViewPager holding a like page, an
 * approval-request page and an other page. getLayoutResId names the layout whose views fill the
 * two bound fields, and initViews builds the page list and links tabs and pages in both
 * directions.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.adapter.FragmentAdapter;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.ui.fragment.comm.ApprovalRequestFragment;
import com.zalletia.edu.views.ui.fragment.comm.LikeFragment;
import com.zalletia.edu.views.ui.fragment.comm.OtherFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 与我相关
 */

public class RelatedMeActivity extends BaseActivity {


    @BindView(R.id.relatedMeTablayou)
    TabLayout relatedMeTablayou;
    @BindView(R.id.relatedMeViewPager)
    ViewPager relatedMeViewPager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_related_me;
    }

    @Override
    protected void initViews() {
        LikeFragment likeFragment = LikeFragment.getInstance();
        ApprovalRequestFragment approvalRequestFragment = ApprovalRequestFragment.getInstance();
        OtherFragment otherFragment = OtherFragment.getInstance();

        // The list order fixes the page order: index 0 is likes, 1 is approval requests and 2 is
        // other. Tabs and pages are matched only by position, so tab i selects page i.
        List<Fragment> list = new ArrayList<>(3);
        list.add(likeFragment);
        list.add(approvalRequestFragment);
        list.add(otherFragment);

        relatedMeViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), list));
        // Both listeners are needed. Swiping pages moves the tab indicator, and tapping a tab
        // moves the pager; either one alone gives only one-way sync.
        relatedMeViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(relatedMeTablayou));
        relatedMeTablayou.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(relatedMeViewPager));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public String getTitleText() {
        return "与我相关";
    }
}
