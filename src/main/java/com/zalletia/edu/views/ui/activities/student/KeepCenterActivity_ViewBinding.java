/*
 * Binds KeepCenterActivity's TabLayout and ViewPager fields to views under a root view, and nulls
 * them in unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.zalletia.edu.views.ui.activities.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class KeepCenterActivity_ViewBinding implements Unbinder {
  private KeepCenterActivity target;

  @UiThread
  public KeepCenterActivity_ViewBinding(KeepCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeepCenterActivity_ViewBinding(KeepCenterActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing or the view's type does not match, so
    // layout changes fail at bind time.
    target.keepTab = Utils.findRequiredViewAsType(source, R.id.keepTab, "field 'keepTab'", TabLayout.class);
    target.keepViewPager = Utils.findRequiredViewAsType(source, R.id.keepViewPager, "field 'keepViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepCenterActivity target = this.target;
    // A repeated unbind throws. target is cleared first, so the binding is marked used before the
    // two fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keepTab = null;
    target.keepViewPager = null;
  }
}
