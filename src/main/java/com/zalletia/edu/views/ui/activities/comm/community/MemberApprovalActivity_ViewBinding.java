/*
 * Looks up MemberApprovalActivity's single list view by id, either under a given root or under the
 * activity's decor view, and stores it in the activity's field. unbind clears that field and
 * throws if it is called twice.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class MemberApprovalActivity_ViewBinding implements Unbinder {
  private MemberApprovalActivity target;

  @UiThread
  public MemberApprovalActivity_ViewBinding(MemberApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberApprovalActivity_ViewBinding(MemberApprovalActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a RecyclerView.
    target.unReviewedMemberRecycler = Utils.findRequiredViewAsType(source, R.id.unReviewedMemberRecycler, "field 'unReviewedMemberRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unReviewedMemberRecycler = null;
  }
}
