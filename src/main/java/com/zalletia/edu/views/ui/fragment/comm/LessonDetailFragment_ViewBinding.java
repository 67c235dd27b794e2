/*
 * Connects the six TextView fields of LessonDetailFragment to views in an inflated layout, and
 * disconnects them again. The constructor looks up each id inside source and stores the cast view
 * on the target, and unbind nulls the same six fields. The constructor must come first, and unbind
 * succeeds only once.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class LessonDetailFragment_ViewBinding implements Unbinder {
  private LessonDetailFragment target;

  @UiThread
  public LessonDetailFragment_ViewBinding(LessonDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field from the description
    // string when the id is absent, so a layout missing any of these views fails here.
    target.lessonDetailName = Utils.findRequiredViewAsType(source, R.id.lessonDetailName, "field 'lessonDetailName'", TextView.class);
    target.lessonDetailTime = Utils.findRequiredViewAsType(source, R.id.lessonDetailTime, "field 'lessonDetailTime'", TextView.class);
    target.lessonDetailFeeModel = Utils.findRequiredViewAsType(source, R.id.lessonDetailFeeModel, "field 'lessonDetailFeeModel'", TextView.class);
    target.lessonDetailPrice = Utils.findRequiredViewAsType(source, R.id.lessonDetailPrice, "field 'lessonDetailPrice'", TextView.class);
    target.lessonDetailScale = Utils.findRequiredViewAsType(source, R.id.lessonDetailScale, "field 'lessonDetailScale'", TextView.class);
    target.lessonDetailIsPublic = Utils.findRequiredViewAsType(source, R.id.lessonDetailIsPublic, "field 'lessonDetailIsPublic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw, not reach the fragment again.
    this.target = null;

    target.lessonDetailName = null;
    target.lessonDetailTime = null;
    target.lessonDetailFeeModel = null;
    target.lessonDetailPrice = null;
    target.lessonDetailScale = null;
    target.lessonDetailIsPublic = null;
  }
}
