/*
 * Binds RelatedMeActivity's tab layout and view pager fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view. A missing view
 * or a view of the wrong type fails at bind time through findRequiredViewAsType.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class RelatedMeActivity_ViewBinding implements Unbinder {
  private RelatedMeActivity target;

  @UiThread
  public RelatedMeActivity_ViewBinding(RelatedMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelatedMeActivity_ViewBinding(RelatedMeActivity target, View source) {
    this.target = target;

    target.relatedMeTablayou = Utils.findRequiredViewAsType(source, R.id.relatedMeTablayou, "field 'relatedMeTablayou'", TabLayout.class);
    target.relatedMeViewPager = Utils.findRequiredViewAsType(source, R.id.relatedMeViewPager, "field 'relatedMeViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedMeActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relatedMeTablayou = null;
    target.relatedMeViewPager = null;
  }
}
