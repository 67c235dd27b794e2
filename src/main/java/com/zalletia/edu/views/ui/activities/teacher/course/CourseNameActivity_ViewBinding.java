/*
 * Binds CourseNameActivity's edCourseName field to its EditText by id and throws if the id is
 * missing. unbind clears the field, and calling it twice throws IllegalStateException.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CourseNameActivity_ViewBinding implements Unbinder {
  private CourseNameActivity target;

  @UiThread
  public CourseNameActivity_ViewBinding(CourseNameActivity target) {
    // Binding from the decor view means the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseNameActivity_ViewBinding(CourseNameActivity target, View source) {
    this.target = target;

    target.edCourseName = Utils.findRequiredViewAsType(source, R.id.edCourseName, "field 'edCourseName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edCourseName = null;
  }
}
