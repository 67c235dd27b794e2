/*
 * Shows gift cards in three tabs, each a GiftCardFragment given a "giftCardStatus" argument of 0,
 * 1 or 2. The fragments go into a FragmentAdapter on the ViewPager, and two listeners keep the tab
 * strip and the pager in step in both directions.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.adapter.FragmentAdapter;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.ui.fragment.comm.GiftCardFragment;

import java.util.ArrayList;
import java.util.List;

public class GiftCardActivity extends BaseActivity {
    @BindView(R.id.tabGiftCard)
    TabLayout mTabGiftCard;
    @BindView(R.id.viewPagerGiftCard)
    ViewPager mViewPagerGiftCard;

    @Override
    protected void initViews() {
        // Each fragment gets its own Bundle, and the status value is the only thing that differs
        // between the three.
        Bundle giftCardBundle1 = new Bundle();
        Bundle giftCardBundle2 = new Bundle();
        Bundle giftCardBundle3 = new Bundle();
        giftCardBundle1.putInt("giftCardStatus", 0);
        giftCardBundle2.putInt("giftCardStatus", 1);
        giftCardBundle3.putInt("giftCardStatus", 2);

        GiftCardFragment giftCardFragment1 = new GiftCardFragment();
        GiftCardFragment giftCardFragment2 = new GiftCardFragment();
        GiftCardFragment giftCardFragment3 = new GiftCardFragment();

        giftCardFragment1.setArguments(giftCardBundle1);
        giftCardFragment2.setArguments(giftCardBundle2);
        giftCardFragment3.setArguments(giftCardBundle3);

        // List order sets page order: status 0 is page 0, status 1 is page 1 and status 2 is page
        // 2.
        List<Fragment> list = new ArrayList<>();
        list.add(giftCardFragment1);
        list.add(giftCardFragment2);
        list.add(giftCardFragment3);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(
                getSupportFragmentManager(), list);
        mViewPagerGiftCard.setAdapter(fragmentAdapter);
        // Swiping the pager updates the selected tab, and the listener on the next line turns tab
        // taps into page changes.
        mViewPagerGiftCard.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabGiftCard));
        mTabGiftCard.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPagerGiftCard));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gift_card;
    }

    @Override
    public String getTitleText() {
        return "礼品卡";
    }
}
