/*
 * Connects ApprovalRequestFragment's list field to the view in its layout and clears that field
 * again on unbind.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class ApprovalRequestFragment_ViewBinding implements Unbinder {
  private ApprovalRequestFragment target;

  @UiThread
  public ApprovalRequestFragment_ViewBinding(ApprovalRequestFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id, or if that view is not a
    // RecyclerView.
    target.approvalRequestRecycler = Utils.findRequiredViewAsType(source, R.id.approvalRequestRecycler, "field 'approvalRequestRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalRequestFragment target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.approvalRequestRecycler = null;
  }
}
