/*
 * Shows a saved-items center with two pages, course favourites and lesson favourites, in a
 * ViewPager paired with a TabLayout. initListeners builds the fragment list, attaches it through
 * FragmentAdapter and links the tabs and pages both ways.
 */
package com.zalletia.edu.views.ui.activities.student;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.adapter.FragmentAdapter;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.ui.fragment.student.CourseKeepFragment;
import com.zalletia.edu.views.ui.fragment.student.LessonKeepFragment;

import java.util.ArrayList;
import java.util.List;

public class KeepCenterActivity extends BaseActivity
{

    @BindView(R.id.keepTab)
    TabLayout keepTab;
    @BindView(R.id.keepViewPager)
    ViewPager keepViewPager;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        List<Fragment> fragments = new ArrayList<>();
        // The order of adding sets the page indexes: 0 is the course page and 1 is the lesson
        // page.
        fragments.add(CourseKeepFragment.getInstance());
        fragments.add(LessonKeepFragment.getInstance());

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        keepViewPager.setAdapter(adapter);
        // Selecting a tab moves the pager to that page, and the next line makes a swipe move the
        // selected tab, so both stay in step.
        keepTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(keepViewPager));
        keepViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(keepTab));

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_keep_center;
    }

    @Override
    public String getTitleText() {
        return "收藏中心";
    }

}
