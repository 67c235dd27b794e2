/*
 * Binds LessonListFragment's refresh layout and lesson list to views found inside source, and
 * clears both fields in unbind. A missing id makes the constructor throw. A second unbind throws
 * IllegalStateException, because the first one clears the target.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class LessonListFragment_ViewBinding implements Unbinder {
  private LessonListFragment target;

  @UiThread
  public LessonListFragment_ViewBinding(LessonListFragment target, View source) {
    this.target = target;

    target.lessonRefresh = Utils.findRequiredViewAsType(source, R.id.lessonRefresh, "field 'lessonRefresh'", SwipeRefreshLayout.class);
    target.recyclerLessons = Utils.findRequiredViewAsType(source, R.id.recyclerLessons, "field 'recyclerLessons'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonRefresh = null;
    target.recyclerLessons = null;
  }
}
