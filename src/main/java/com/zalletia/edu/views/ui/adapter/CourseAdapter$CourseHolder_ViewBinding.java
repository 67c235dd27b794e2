/*
 * Fills a CourseHolder's six view fields from a course row, each by its id, and clears them again
 * in unbind. A missing id makes findRequiredViewAsType throw IllegalStateException when the holder
 * is built. A second unbind throws because target is already null. No listeners are attached, so
 * unbind has nothing else to undo.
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

public class CourseAdapter$CourseHolder_ViewBinding implements Unbinder {
  private CourseAdapter.CourseHolder target;

  @UiThread
  public CourseAdapter$CourseHolder_ViewBinding(CourseAdapter.CourseHolder target, View source) {
    this.target = target;

    // Field names are camel case while the ids use underscores; for example, itemImgCourseCover is
    // found under item_img_course_cover.
    target.itemImgCourseCover = Utils.findRequiredViewAsType(source, R.id.item_img_course_cover, "field 'itemImgCourseCover'", ImageView.class);
    target.itemTvCourseName = Utils.findRequiredViewAsType(source, R.id.item_tv_course_name, "field 'itemTvCourseName'", TextView.class);
    target.itemTvCourseTime = Utils.findRequiredViewAsType(source, R.id.item_tv_course_time, "field 'itemTvCourseTime'", TextView.class);
    target.itemTvCourseNum = Utils.findRequiredViewAsType(source, R.id.item_tv_course_num, "field 'itemTvCourseNum'", TextView.class);
    target.itemTvCoursePresenter = Utils.findRequiredViewAsType(source, R.id.item_tv_course_presenter, "field 'itemTvCoursePresenter'", TextView.class);
    target.itemTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.item_tv_course_price, "field 'itemTvCoursePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.CourseHolder target = this.target;
    // Reading and nulling target before clearing the fields is what makes a repeated unbind fail
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImgCourseCover = null;
    target.itemTvCourseName = null;
    target.itemTvCourseTime = null;
    target.itemTvCourseNum = null;
    target.itemTvCoursePresenter = null;
    target.itemTvCoursePrice = null;
  }
}
