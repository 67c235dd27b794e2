/*
 * Connects CourseListFragment's refresh layout and course list fields to their layout views and
 * clears both on unbind.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CourseListFragment_ViewBinding implements Unbinder {
  private CourseListFragment target;

  @UiThread
  public CourseListFragment_ViewBinding(CourseListFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type.
    target.courseRefresh = Utils.findRequiredViewAsType(source, R.id.courseRefresh, "field 'courseRefresh'", SwipeRefreshLayout.class);
    target.recyclerCourseList = Utils.findRequiredViewAsType(source, R.id.recyclerCourseList, "field 'recyclerCourseList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListFragment target = this.target;
    // The target is dropped on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the fragment no longer holds its old views.
    target.courseRefresh = null;
    target.recyclerCourseList = null;
  }
}
