/*
 * Binds the twelve view fields of BuyCourseActivity's layout, from the toolbar through the buy
 * button, and clears them again in unbind. Unlike the question screen's binding, it attaches no
 * click listeners; the activity sets those itself in initViews. BuyLessonActivity inherits these
 * fields and reuses the same bindings for its lesson screen.
 */
package com.zalletia.edu.views.ui.activities.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class BuyCourseActivity_ViewBinding implements Unbinder {
  private BuyCourseActivity target;

  @UiThread
  public BuyCourseActivity_ViewBinding(BuyCourseActivity target) {
    // Without an explicit source, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCourseActivity_ViewBinding(BuyCourseActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of the wrong type fails at once with an
    // exception naming the field.
    target.buyCourseToolbar = Utils.findRequiredViewAsType(source, R.id.buyCourseToolbar, "field 'buyCourseToolbar'", Toolbar.class);
    target.buyImgCourseCover = Utils.findRequiredViewAsType(source, R.id.buyImgCourseCover, "field 'buyImgCourseCover'", ImageView.class);
    target.buyTvCourseName = Utils.findRequiredViewAsType(source, R.id.buyTvCourseName, "field 'buyTvCourseName'", TextView.class);
    target.buyTVCoursePrice = Utils.findRequiredViewAsType(source, R.id.buyTVCoursePrice, "field 'buyTVCoursePrice'", TextView.class);
    target.buyTvStartCourseTime = Utils.findRequiredViewAsType(source, R.id.buyTvStartCourseTime, "field 'buyTvStartCourseTime'", TextView.class);
    target.buyTvLessonNum = Utils.findRequiredViewAsType(source, R.id.buyTvLessonNum, "field 'buyTvLessonNum'", TextView.class);
    target.buyTvCoursePersons = Utils.findRequiredViewAsType(source, R.id.buyTvCoursePersons, "field 'buyTvCoursePersons'", TextView.class);
    target.buyCourseTabLayout = Utils.findRequiredViewAsType(source, R.id.buyCourseTabLayout, "field 'buyCourseTabLayout'", TabLayout.class);
    target.buyCourseViewpager = Utils.findRequiredViewAsType(source, R.id.buyCourseViewpager, "field 'buyCourseViewpager'", ViewPager.class);
    // Bound as a ViewGroup because the whole collect area, not just its text, takes the click set
    // in initViews.
    target.buyCourseKeep = Utils.findRequiredViewAsType(source, R.id.buyCourseKeep, "field 'buyCourseKeep'", ViewGroup.class);
    target.buyCourseKeepText = Utils.findRequiredViewAsType(source, R.id.buyCourseKeepText, "field 'buyCourseKeepText'", TextView.class);
    target.buyCourseBuy = Utils.findRequiredViewAsType(source, R.id.buyCourseBuy, "field 'buyCourseBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCourseActivity target = this.target;
    // Clearing target before the fields means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity's views be released and makes later use fail fast.
    target.buyCourseToolbar = null;
    target.buyImgCourseCover = null;
    target.buyTvCourseName = null;
    target.buyTVCoursePrice = null;
    target.buyTvStartCourseTime = null;
    target.buyTvLessonNum = null;
    target.buyTvCoursePersons = null;
    target.buyCourseTabLayout = null;
    target.buyCourseViewpager = null;
    target.buyCourseKeep = null;
    target.buyCourseKeepText = null;
    target.buyCourseBuy = null;
  }
}
