/*
 * Connects CourseLessonsFragment's lesson list and count text fields to their layout views and
 * clears both on unbind.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CourseLessonsFragment_ViewBinding implements Unbinder {
  private CourseLessonsFragment target;

  @UiThread
  public CourseLessonsFragment_ViewBinding(CourseLessonsFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has a different type.
    target.courseDetailLessonList = Utils.findRequiredViewAsType(source, R.id.courseDetailLessonList, "field 'courseDetailLessonList'", RecyclerView.class);
    target.courseDetailLessonNum = Utils.findRequiredViewAsType(source, R.id.courseDetailLessonNum, "field 'courseDetailLessonNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseLessonsFragment target = this.target;
    // The target is dropped on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, showLessons skips its update, because it checks the count field.
    target.courseDetailLessonList = null;
    target.courseDetailLessonNum = null;
  }
}
