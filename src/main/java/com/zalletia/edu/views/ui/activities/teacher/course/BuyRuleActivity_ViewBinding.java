/*
 * Binds BuyRuleActivity's edBuyRule field to its EditText by id and throws during binding if the
 * id is absent. unbind clears the field, and a second call throws IllegalStateException.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class BuyRuleActivity_ViewBinding implements Unbinder {
  private BuyRuleActivity target;

  @UiThread
  public BuyRuleActivity_ViewBinding(BuyRuleActivity target) {
    // Searches from the activity's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyRuleActivity_ViewBinding(BuyRuleActivity target, View source) {
    this.target = target;

    target.edBuyRule = Utils.findRequiredViewAsType(source, R.id.edBuyRule, "field 'edBuyRule'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edBuyRule = null;
  }
}
