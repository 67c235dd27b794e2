/*
 * Finds the likes RecyclerView by id and stores it in LikeFragment.likeRecycler, and unbind clears
 * that field again. The lookup throws if the id is missing or the view is not a RecyclerView, and
 * a second unbind throws IllegalStateException.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class LikeFragment_ViewBinding implements Unbinder {
  private LikeFragment target;

  @UiThread
  public LikeFragment_ViewBinding(LikeFragment target, View source) {
    this.target = target;

    target.likeRecycler = Utils.findRequiredViewAsType(source, R.id.likeRecycler, "field 'likeRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeRecycler = null;
  }
}
