package com.zalletia.edu.views.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages come from the list passed in; add and remove edit that same list object, so the caller's
 * list changes too.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    /**
     * Every page the adapter has had, in order: a page's id is its index here, so it keeps its
     * fragment when an earlier page goes.
     */
    private final List<Fragment> known = new ArrayList<>();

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
    public long getItemId(int position) {
        for (Fragment fragment : fragments) {
            if (!known.contains(fragment)) known.add(fragment);
        }
        return known.indexOf(fragments.get(position));
    }

    /**
     * A page keeps its fragment where it moves to; a removed one goes.
     */
    @Override
    public int getItemPosition(Object object) {
        int position = fragments.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return null == fragments ? 0 : fragments.size();
    }

    /**
     * super is called only for a removed page, so a page leaving the pager's range keeps its
     * fragment attached instead of being detached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (!fragments.contains(object)) super.destroyItem(container, position, object);
    }
}
