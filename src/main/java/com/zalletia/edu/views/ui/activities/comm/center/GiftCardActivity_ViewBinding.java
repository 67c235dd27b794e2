/*
 * Connects GiftCardActivity's tab strip and pager fields to the views with ids tabGiftCard and
 * viewPagerGiftCard. When no root is given it searches the decor view, and it nulls both fields on
 * unbind.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class GiftCardActivity_ViewBinding implements Unbinder {
  private GiftCardActivity target;

  @UiThread
  public GiftCardActivity_ViewBinding(GiftCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardActivity_ViewBinding(GiftCardActivity target, View source) {
    this.target = target;

    target.mTabGiftCard = Utils.findRequiredViewAsType(source, R.id.tabGiftCard, "field 'mTabGiftCard'", TabLayout.class);
    target.mViewPagerGiftCard = Utils.findRequiredViewAsType(source, R.id.viewPagerGiftCard, "field 'mViewPagerGiftCard'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and nulling the field first makes a repeat unbind throw
    // instead of clearing the fields twice.
    GiftCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabGiftCard = null;
    target.mViewPagerGiftCard = null;
  }
}
