/*
 * Connects CourseBuyRuleFragment's rule text field to its layout view and clears it on unbind.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CourseBuyRuleFragment_ViewBinding implements Unbinder {
  private CourseBuyRuleFragment target;

  @UiThread
  public CourseBuyRuleFragment_ViewBinding(CourseBuyRuleFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view is not a TextView.
    target.courseDetailBuyRule = Utils.findRequiredViewAsType(source, R.id.courseDetailBuyRule, "field 'courseDetailBuyRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBuyRuleFragment target = this.target;
    // The target is dropped on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseDetailBuyRule = null;
  }
}
