package com.zalletia.edu.views.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages come from the list passed in; add and remove edit that same list object, so the caller's
 * list changes too.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void removeFragment(Fragment fragment) {
        if (fragments.contains(fragment)) {
            fragments.remove(fragment);
            notifyDataSetChanged();
        }
    }

    public void addFragment(Fragment fragment) {
        // Duplicates are ignored, and the pager is notified only when the list really changed.
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return null == fragments ? 0 : fragments.size();
    }

    /**
     * super is not called, so a page leaving the pager's range keeps its fragment attached instead
     * of being detached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不销毁
    }
}
