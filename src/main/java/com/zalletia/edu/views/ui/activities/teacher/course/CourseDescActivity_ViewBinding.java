/*
 * Binds CourseDescActivity's recycler and description box by id and fails during binding if either
 * id is absent from the source view. unbind nulls both fields and can run only once; a second call
 * throws IllegalStateException. No listeners are attached here, because the activity sets the
 * grid's clicks on its adapter.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CourseDescActivity_ViewBinding implements Unbinder {
  private CourseDescActivity target;

  @UiThread
  public CourseDescActivity_ViewBinding(CourseDescActivity target) {
    // The decor view holds the content layout, so binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDescActivity_ViewBinding(CourseDescActivity target, View source) {
    this.target = target;

    target.courseDescRecycler = Utils.findRequiredViewAsType(source, R.id.courseDescRecycler, "field 'courseDescRecycler'", RecyclerView.class);
    target.courseDescContent = Utils.findRequiredViewAsType(source, R.id.courseDescContent, "field 'courseDescContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseDescRecycler = null;
    target.courseDescContent = null;
  }
}
