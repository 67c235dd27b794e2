/*
 * Connects CourseDetailFragment's five text fields to their layout views and sets them back to
 * null on unbind.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CourseDetailFragment_ViewBinding implements Unbinder {
  private CourseDetailFragment target;

  @UiThread
  public CourseDetailFragment_ViewBinding(CourseDetailFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is missing from the layout or the view is not a
    // TextView, so the layout must hold all five.
    target.courseDetailName = Utils.findRequiredViewAsType(source, R.id.courseDetailName, "field 'courseDetailName'", TextView.class);
    target.courseDetailLessonNum = Utils.findRequiredViewAsType(source, R.id.courseDetailLessonNum, "field 'courseDetailLessonNum'", TextView.class);
    target.courseChargeModel = Utils.findRequiredViewAsType(source, R.id.courseChargeModel, "field 'courseChargeModel'", TextView.class);
    target.courseDetailPrice = Utils.findRequiredViewAsType(source, R.id.courseDetailPrice, "field 'courseDetailPrice'", TextView.class);
    target.courseDetailScale = Utils.findRequiredViewAsType(source, R.id.courseDetailScale, "field 'courseDetailScale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailFragment target = this.target;
    // Calling unbind a second time throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the fragment from holding the old views after its own view is
    // gone.
    target.courseDetailName = null;
    target.courseDetailLessonNum = null;
    target.courseChargeModel = null;
    target.courseDetailPrice = null;
    target.courseDetailScale = null;
  }
}
