/*
 * Binds CourseSearchActivity's four annotated view fields (toolbar, search box, refresh layout and
 * list) to views found under a root view, and nulls them again in unbind. The one-argument
 * constructor uses the window's decor view as that root.
 */
package com.zalletia.edu.views.ui.activities.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CourseSearchActivity_ViewBinding implements Unbinder {
  private CourseSearchActivity target;

  @UiThread
  public CourseSearchActivity_ViewBinding(CourseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSearchActivity_ViewBinding(CourseSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is of another
    // type, so layout mismatches fail at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarWithEdit, "field 'mToolbar'", Toolbar.class);
    target.mTitleEdit = Utils.findRequiredViewAsType(source, R.id.titleEdit, "field 'mTitleEdit'", EditText.class);
    target.mSearchRefresh = Utils.findRequiredViewAsType(source, R.id.courseSearchRefresh, "field 'mSearchRefresh'", SwipeRefreshLayout.class);
    target.mSearchRecycler = Utils.findRequiredViewAsType(source, R.id.courseSearchRecycler, "field 'mSearchRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSearchActivity target = this.target;
    // A second unbind throws. target is cleared first, so the binding counts as used before the
    // activity's fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitleEdit = null;
    target.mSearchRefresh = null;
    target.mSearchRecycler = null;
  }
}
