/*
 * Binds the tab layout and the view pager of AskDialogFragment by id, and unbind clears both. The
 * lookups throw if an id is missing or a view has another type, and unbind throws
 * IllegalStateException on a second call.
 */
package com.zalletia.edu.views.ui.fragment.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class AskDialogFragment_ViewBinding implements Unbinder {
  private AskDialogFragment target;

  @UiThread
  public AskDialogFragment_ViewBinding(AskDialogFragment target, View source) {
    this.target = target;

    target.tablayoutAsk = Utils.findRequiredViewAsType(source, R.id.tablayoutAsk, "field 'tablayoutAsk'", TabLayout.class);
    target.askViewpager = Utils.findRequiredViewAsType(source, R.id.askViewpager, "field 'askViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated call hits the check above.
    this.target = null;

    target.tablayoutAsk = null;
    target.askViewpager = null;
  }
}
