/*
 * Connects StepTwoActivity's layout views to its fields and sends their events to the activity.
 * The constructor looks up each required view by id and stores it on the activity. It attaches
 * debounced click listeners that call target.onClick, and checked-change listeners that call
 * target.onCheckChanged. Each view that gets a listener is also kept in this object's own fields,
 * so unbind can detach that listener later. unbind clears the activity's view fields and every
 * listener; a second call throws IllegalStateException.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class StepTwoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that is how a repeated unbind
   * is detected.
   */
  private StepTwoActivity target;

  /**
   * Each of these seven fields keeps a view that received a listener, so unbind can remove it. The
   * description, buy-rule, start-time row and add-to-course views have no field on the activity,
   * so these are their only references.
   */
  private View createLessonCoverView;

  private View cbLessonChargeView;

  private View cbLessonDistriScaleView;

  private View createLessonDescView;

  private View createLessonBuyRuleView;

  private View createLessonStartTimeView;

  private View lessonAddToCourseView;

  @UiThread
  public StepTwoActivity_ViewBinding(StepTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepTwoActivity_ViewBinding(final StepTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is
    // absent. A layout without the id therefore fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.createLessonCover, "field 'createLessonCover' and method 'onClick'");
    // The cover is both a field and a click source, so the same view is cast and stored on the
    // activity and then given a listener.
    target.createLessonCover = Utils.castView(view, R.id.createLessonCover, "field 'createLessonCover'", ImageView.class);
    createLessonCoverView = view;
    // DebouncingOnClickListener drops further clicks until the next main-thread pass, so a double
    // tap reaches target.onClick once. onClick serves five click sources and must tell them apart
    // by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.createLessonCamer = Utils.findRequiredViewAsType(source, R.id.createLessonCamer, "field 'createLessonCamer'", ViewGroup.class);
    target.createLessonName = Utils.findRequiredViewAsType(source, R.id.createLessonName, "field 'createLessonName'", EditText.class);
    // The field createLessonStartTime is looked up under the id lessonStartTime, while the
    // clickable row uses createLessonStartTimeVG. A rename must keep field, id and description
    // string in step.
    target.createLessonStartTime = Utils.findRequiredViewAsType(source, R.id.lessonStartTime, "field 'createLessonStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cbLessonCharge, "field 'cbLessonCharge' and method 'onCheckChanged'");
    target.cbLessonCharge = Utils.castView(view, R.id.cbLessonCharge, "field 'cbLessonCharge'", CheckBox.class);
    cbLessonChargeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // castParam checks that the changed button is a CheckBox before passing it on. Both check
        // boxes share target.onCheckChanged, which must distinguish them by the button it
        // receives.
        target.onCheckChanged(Utils.castParam(buttonView, "onCheckedChanged", 0, "onCheckChanged", 0, CheckBox.class), isChecked);
      }
    });
    target.lessonPriceVg = Utils.findRequiredViewAsType(source, R.id.lessonPriceVg, "field 'lessonPriceVg'", ViewGroup.class);
    target.createLessonPrice = Utils.findRequiredViewAsType(source, R.id.createLessonPrice, "field 'createLessonPrice'", EditText.class);
    target.lessonDistriVg = Utils.findRequiredViewAsType(source, R.id.lessonDistriVg, "field 'lessonDistriVg'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.cbLessonDistriScale, "field 'cbLessonDistriScale' and method 'onCheckChanged'");
    target.cbLessonDistriScale = Utils.castView(view, R.id.cbLessonDistriScale, "field 'cbLessonDistriScale'", CheckBox.class);
    cbLessonDistriScaleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckChanged(Utils.castParam(buttonView, "onCheckedChanged", 0, "onCheckChanged", 0, CheckBox.class), isChecked);
      }
    });
    target.tvDistriScale = Utils.findRequiredViewAsType(source, R.id.tvDistriScale, "field 'tvDistriScale'", TextView.class);
    target.edLessonDistriScale = Utils.findRequiredViewAsType(source, R.id.edLessonDistriScale, "field 'edLessonDistriScale'", EditText.class);
    target.createLessonInCourse = Utils.findRequiredViewAsType(source, R.id.createLessonInCourse, "field 'createLessonInCourse'", TextView.class);
    target.createLessonDescTV = Utils.findRequiredViewAsType(source, R.id.createLessonDescTV, "field 'createLessonDescTV'", TextView.class);
    target.createLessonBuyRuleTv = Utils.findRequiredViewAsType(source, R.id.createLessonBuyRuleTv, "field 'createLessonBuyRuleTv'", TextView.class);
    // This view and the next three carry only a listener and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.createLessonDesc, "method 'onClick'");
    createLessonDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.createLessonBuyRule, "method 'onClick'");
    createLessonBuyRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.createLessonStartTimeVG, "method 'onClick'");
    createLessonStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lessonAddToCoruse, "method 'onClick'");
    lessonAddToCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a second unbind throws
    // instead of touching cleared views.
    StepTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createLessonCover = null;
    target.createLessonCamer = null;
    target.createLessonName = null;
    target.createLessonStartTime = null;
    target.cbLessonCharge = null;
    target.lessonPriceVg = null;
    target.createLessonPrice = null;
    target.lessonDistriVg = null;
    target.cbLessonDistriScale = null;
    target.tvDistriScale = null;
    target.edLessonDistriScale = null;
    target.createLessonInCourse = null;
    target.createLessonDescTV = null;
    target.createLessonBuyRuleTv = null;

    // Removing the listeners matters because each anonymous listener captures target. Without this
    // step the views would keep referencing the activity after unbind.
    createLessonCoverView.setOnClickListener(null);
    createLessonCoverView = null;
    ((CompoundButton) cbLessonChargeView).setOnCheckedChangeListener(null);
    cbLessonChargeView = null;
    ((CompoundButton) cbLessonDistriScaleView).setOnCheckedChangeListener(null);
    cbLessonDistriScaleView = null;
    createLessonDescView.setOnClickListener(null);
    createLessonDescView = null;
    createLessonBuyRuleView.setOnClickListener(null);
    createLessonBuyRuleView = null;
    createLessonStartTimeView.setOnClickListener(null);
    createLessonStartTimeView = null;
    lessonAddToCourseView.setOnClickListener(null);
    lessonAddToCourseView = null;
  }
}
