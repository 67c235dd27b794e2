/*
 * Fills a GiftCardHolder's itemGiftTop, itemGiftUseFlag and itemGiftStatus fields from the views
 * under the row root, and clears them on unbind.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class GiftCardListAdapter$GiftCardHolder_ViewBinding implements Unbinder {
  private GiftCardListAdapter.GiftCardHolder target;

  @UiThread
  public GiftCardListAdapter$GiftCardHolder_ViewBinding(GiftCardListAdapter.GiftCardHolder target,
      View source) {
    this.target = target;

    // itemGiftTop is typed as ViewGroup, so any layout container with that id matches. A missing
    // id or a view of the wrong type throws here.
    target.itemGiftTop = Utils.findRequiredViewAsType(source, R.id.itemGiftTop, "field 'itemGiftTop'", ViewGroup.class);
    target.itemGiftUseFlag = Utils.findRequiredViewAsType(source, R.id.itemGiftUseFlag, "field 'itemGiftUseFlag'", ImageView.class);
    target.itemGiftStatus = Utils.findRequiredViewAsType(source, R.id.itemGiftStatus, "field 'itemGiftStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardListAdapter.GiftCardHolder target = this.target;
    // unbind works only once. After that, target is null and a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGiftTop = null;
    target.itemGiftUseFlag = null;
    target.itemGiftStatus = null;
  }
}
