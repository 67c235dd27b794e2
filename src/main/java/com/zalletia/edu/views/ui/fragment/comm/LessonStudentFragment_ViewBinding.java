/*
 * Binds the student-count text and the student list of LessonStudentFragment by id, and unbind
 * clears both fields again. Each lookup throws if the id is absent or the view has another type,
 * and a second unbind throws IllegalStateException.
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

public class LessonStudentFragment_ViewBinding implements Unbinder {
  private LessonStudentFragment target;

  @UiThread
  public LessonStudentFragment_ViewBinding(LessonStudentFragment target, View source) {
    this.target = target;

    target.lessonStudentNum = Utils.findRequiredViewAsType(source, R.id.lessonStudentNum, "field 'lessonStudentNum'", TextView.class);
    target.lessonStudentList = Utils.findRequiredViewAsType(source, R.id.lessonStudentList, "field 'lessonStudentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonStudentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated call hits the check above.
    this.target = null;

    target.lessonStudentNum = null;
    target.lessonStudentList = null;
  }
}
