/*
 * Connects the five view fields of a LessonsAdapter.LessonHolder to views found under the row
 * layout, and clears them again on unbind. The constructor does every lookup at once. unbind works
 * only once, and afterwards the holder's fields are null.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class LessonsAdapter$LessonHolder_ViewBinding implements Unbinder {
  private LessonsAdapter.LessonHolder target;

  @UiThread
  public LessonsAdapter$LessonHolder_ViewBinding(LessonsAdapter.LessonHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the given class under source. The quoted string names the
    // field in the error raised when the lookup fails.
    target.itemImgLessonCover = Utils.findRequiredViewAsType(source, R.id.item_img_lesson_cover, "field 'itemImgLessonCover'", ImageView.class);
    target.itemTvLessonName = Utils.findRequiredViewAsType(source, R.id.item_tv_lesson_name, "field 'itemTvLessonName'", TextView.class);
    target.imgLessonModel = Utils.findRequiredViewAsType(source, R.id.imgLessonModel, "field 'imgLessonModel'", ImageView.class);
    target.itemTvLessonPresenter = Utils.findRequiredViewAsType(source, R.id.item_tv_lesson_presenter, "field 'itemTvLessonPresenter'", TextView.class);
    target.itemTvLessonTime = Utils.findRequiredViewAsType(source, R.id.item_tv_lessson_time, "field 'itemTvLessonTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonsAdapter.LessonHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImgLessonCover = null;
    target.itemTvLessonName = null;
    target.imgLessonModel = null;
    target.itemTvLessonPresenter = null;
    target.itemTvLessonTime = null;
  }
}
