/*
 * Connects GiftCardFragment's card list field to its layout view and clears it on unbind.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class GiftCardFragment_ViewBinding implements Unbinder {
  private GiftCardFragment target;

  @UiThread
  public GiftCardFragment_ViewBinding(GiftCardFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view is not a RecyclerView.
    target.mGiftCardList = Utils.findRequiredViewAsType(source, R.id.giftCardList, "field 'mGiftCardList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardFragment target = this.target;
    // A second unbind throws, since the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftCardList = null;
  }
}
