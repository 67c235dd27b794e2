/*
 * Looks up the views of a LessonResourcesFragment's layout by id, stores them in the fragment's
 * fields, and sends clicks on the courseware edit text and the upload button to the fragment's
 * onClicked. The constructor runs on the UI thread once the layout exists. unbind reverses each
 * step, clearing the fields and both click listeners, and can succeed only once.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class LessonResourcesFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment's fields. unbind sets it to null, which is how a second
   * call is detected.
   */
  private LessonResourcesFragment target;

  /**
   * Kept apart from target.coursewareEdit so unbind can still remove the click listener after that
   * field is nulled.
   */
  private View coursewareEditView;

  private View lessonUploadView;

  @UiThread
  public LessonResourcesFragment_ViewBinding(final LessonResourcesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout that loses one of these ids fails here at bind time.
    target.tvDemonstrationNon = Utils.findRequiredViewAsType(source, R.id.tvDemonstrationNon, "field 'tvDemonstrationNon'", TextView.class);
    target.imgDemonstrationType = Utils.findRequiredViewAsType(source, R.id.imgDemonstrationType, "field 'imgDemonstrationType'", ImageView.class);
    target.tvDemonstrationName = Utils.findRequiredViewAsType(source, R.id.tvDemonstrationName, "field 'tvDemonstrationName'", TextView.class);
    target.tvDemonstrationTime = Utils.findRequiredViewAsType(source, R.id.tvDemonstrationTime, "field 'tvDemonstrationTime'", TextView.class);
    target.viewGroupDemonstration = Utils.findRequiredViewAsType(source, R.id.viewGroupDemonstration, "field 'viewGroupDemonstration'", ViewGroup.class);
    target.recyclerDownloadableResources = Utils.findRequiredViewAsType(source, R.id.recyclerDownloadableResources, "field 'recyclerDownloadableResources'", RecyclerView.class);
    // The lookup and the type check are separate steps so the same untyped view can also be given
    // the click listener below.
    view = Utils.findRequiredView(source, R.id.coursewareEdit, "field 'coursewareEdit' and method 'onClicked'");
    target.coursewareEdit = Utils.castView(view, R.id.coursewareEdit, "field 'coursewareEdit'", TextView.class);
    coursewareEditView = view;
    // The debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views share this one handler, so onClicked has to tell them apart by v's id.
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lessonBtnUpload, "field 'lessonBtnUpload' and method 'onClicked'");
    target.lessonBtnUpload = Utils.castView(view, R.id.lessonBtnUpload, "field 'lessonBtnUpload'", Button.class);
    lessonUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonResourcesFragment target = this.target;
    // A repeated unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDemonstrationNon = null;
    target.imgDemonstrationType = null;
    target.tvDemonstrationName = null;
    target.tvDemonstrationTime = null;
    target.viewGroupDemonstration = null;
    target.recyclerDownloadableResources = null;
    target.coursewareEdit = null;
    target.lessonBtnUpload = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // fragment.
    coursewareEditView.setOnClickListener(null);
    coursewareEditView = null;
    lessonUploadView.setOnClickListener(null);
    lessonUploadView = null;
  }
}
