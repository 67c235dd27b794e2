/*
 * Looks up the RecyclerView by id into OtherFragment.otherRecycler and nulls it again in unbind.
 * The lookup throws if the id is absent or the view is not a RecyclerView, and a second unbind
 * throws IllegalStateException.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class OtherFragment_ViewBinding implements Unbinder {
  private OtherFragment target;

  @UiThread
  public OtherFragment_ViewBinding(OtherFragment target, View source) {
    this.target = target;

    target.otherRecycler = Utils.findRequiredViewAsType(source, R.id.otherRecycler, "field 'otherRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherRecycler = null;
  }
}
