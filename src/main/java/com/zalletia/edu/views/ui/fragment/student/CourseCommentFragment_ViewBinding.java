/*
 * Finds the comment RecyclerView by id into CourseCommentFragment.commentBuyRecycler and clears it
 * in unbind. The lookup throws if the id is absent or the view is not a RecyclerView. A second
 * unbind throws IllegalStateException because target is already null.
 */
package com.zalletia.edu.views.ui.fragment.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CourseCommentFragment_ViewBinding implements Unbinder {
  private CourseCommentFragment target;

  @UiThread
  public CourseCommentFragment_ViewBinding(CourseCommentFragment target, View source) {
    this.target = target;

    target.commentBuyRecycler = Utils.findRequiredViewAsType(source, R.id.commentBuyRecycler, "field 'commentBuyRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentBuyRecycler = null;
  }
}
