/*
 * Binds CoursePriceActivity's price box, both charge checkboxes and the duration box by id, and
 * sends check changes on both checkboxes to the one onChanged method. Each checkbox has its own
 * listener, and both pass the changed button along so onChanged can tell them apart by id. Binding
 * throws if any of the four ids is missing. unbind clears the four fields, removes both listeners
 * and may run only once.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CoursePriceActivity_ViewBinding implements Unbinder {
  private CoursePriceActivity target;

  /**
   * Stored so that unbind can remove the listener from this exact checkbox.
   */
  private View fixedPriceView;

  private View timeChargeView;

  @UiThread
  public CoursePriceActivity_ViewBinding(CoursePriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePriceActivity_ViewBinding(final CoursePriceActivity target, View source) {
    this.target = target;

    View view;
    target.edCoursePrice = Utils.findRequiredViewAsType(source, R.id.edCoursePrice, "field 'edCoursePrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cbFixedPrice, "field 'cbFixedPrice' and method 'onChanged'");
    target.cbFixedPrice = Utils.castView(view, R.id.cbFixedPrice, "field 'cbFixedPrice'", CheckBox.class);
    // Kept for unbind, which sets this checkbox's change listener back to null.
    fixedPriceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // castParam casts the button to CheckBox for onChanged's first parameter and throws if it
        // is not one; the names passed in only describe the method and parameter in that error.
        target.onChanged(Utils.castParam(button, "onCheckedChanged", 0, "onChanged", 0, CheckBox.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbTimeCharge, "field 'cbTimeCharge' and method 'onChanged'");
    target.cbTimeCharge = Utils.castView(view, R.id.cbTimeCharge, "field 'cbTimeCharge'", CheckBox.class);
    timeChargeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onChanged(Utils.castParam(button, "onCheckedChanged", 0, "onChanged", 0, CheckBox.class), isChecked);
      }
    });
    target.edDuration = Utils.findRequiredViewAsType(source, R.id.edDuration, "field 'edDuration'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePriceActivity target = this.target;
    // A second call to unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbind returns, no check change on either box reaches the activity, because both
    // listeners are set to null below.
    target.edCoursePrice = null;
    target.cbFixedPrice = null;
    target.cbTimeCharge = null;
    target.edDuration = null;

    ((CompoundButton) fixedPriceView).setOnCheckedChangeListener(null);
    fixedPriceView = null;
    ((CompoundButton) timeChargeView).setOnCheckedChangeListener(null);
    timeChargeView = null;
  }
}
