/*
 * Checks the card package and the gift cards reached from the centre tab. The card list's toolbar
 * menu opens the bind-bank-card screen. The gift card screen has three tabs, and each tab's page
 * must list a card whose status matches the tab: unused, used, expired.
 */
package com.zalletia.edu.center;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.activities.comm.center.AddBankCardActivity;
import com.zalletia.edu.views.ui.activities.comm.center.BankCardListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the card package with its add-a-card screen, and gift cards by state. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest extends CenterScreens {

    @Test
    public void theCardPackageOpensTheAddCardScreenAndGiftCardsShowByState() {
        signIn("S", "小明");
        Activity main = centreTab();
        click(main, R.id.centerCardPackage);
        Activity cards = next(main);
        assertEquals(BankCardListActivity.class, cards.getClass());
        Toolbar bar = cards.findViewById(R.id.baseToolBar);
        // The toolbar's first menu item is the add action, and performIdentifierAction fires it as
        // a tap would.
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        idle();
        Activity add = next(cards);
        assertEquals(AddBankCardActivity.class, add.getClass());
        assertEquals("绑定银行卡", text(add, R.id.baseTvTitle));

        // main is still live after the card screens start, so its gift card entry can be tapped
        // directly.
        click(main, R.id.centerGiftCard);
        FragmentActivity gifts = next(main);
        TabLayout tabs = gifts.findViewById(R.id.tabGiftCard);
        String[] states = {"未使用", "已使用", "已过期"};
        for (int i = 0; i < states.length; i++) {
            tabs.getTabAt(i).select();
            idle();
            // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
            // this tag finds the page of tab i. Its first itemGiftStatus view is the first card's
            // status.
            TextView first = gifts.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPagerGiftCard + ":" + i)
                    .getView().findViewById(R.id.itemGiftStatus);
            assertEquals(states[i], first.getText().toString());
        }
    }
}
