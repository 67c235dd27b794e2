/*
 * Binds the description, rule and introduction text views of BuyCourseDetailFragment by id, and
 * unbind sets them back to null. The fragment's setters check these fields for null to decide
 * whether to write text directly. Each lookup throws if its id is missing or the view is not a
 * TextView, and a second unbind throws IllegalStateException.
 */
package com.zalletia.edu.views.ui.fragment.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class BuyCourseDetailFragment_ViewBinding implements Unbinder {
  private BuyCourseDetailFragment target;

  @UiThread
  public BuyCourseDetailFragment_ViewBinding(BuyCourseDetailFragment target, View source) {
    this.target = target;

    target.buyCourseDesc = Utils.findRequiredViewAsType(source, R.id.buyCourseDesc, "field 'buyCourseDesc'", TextView.class);
    target.buyCourseRule = Utils.findRequiredViewAsType(source, R.id.buyCourseRule, "field 'buyCourseRule'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCourseDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyCourseDesc = null;
    target.buyCourseRule = null;
    target.tvIntroduce = null;
  }
}
