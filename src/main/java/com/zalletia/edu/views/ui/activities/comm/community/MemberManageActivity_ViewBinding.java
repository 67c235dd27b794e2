/*
 * Finds MemberManageActivity's member list by id under the given root, or under the activity's
 * decor view, and stores it in the activity's field. unbind clears the field and refuses a second
 * call.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class MemberManageActivity_ViewBinding implements Unbinder {
  private MemberManageActivity target;

  @UiThread
  public MemberManageActivity_ViewBinding(MemberManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberManageActivity_ViewBinding(MemberManageActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a RecyclerView.
    target.mRecyclerStudentList = Utils.findRequiredViewAsType(source, R.id.recyclerStudentList, "field 'mRecyclerStudentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerStudentList = null;
  }
}
