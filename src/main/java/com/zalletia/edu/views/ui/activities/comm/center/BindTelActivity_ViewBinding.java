/*
 * Connects BindTelActivity's three annotated fields to their layout views. Clicks on the send-code
 * and bind views go to onClicked through debouncing listeners. Both clickable views are kept in
 * fields so unbind can detach their listeners; unbind also nulls the activity's fields and may be
 * called only once.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class BindTelActivity_ViewBinding implements Unbinder {
  private BindTelActivity target;

  private View sendCodeView;

  private View bindView;

  @UiThread
  public BindTelActivity_ViewBinding(BindTelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindTelActivity_ViewBinding(final BindTelActivity target, View source) {
    this.target = target;

    View view;
    target.bindTelNum = Utils.findRequiredViewAsType(source, R.id.bindTelNum, "field 'bindTelNum'", EditText.class);
    target.bindTelCode = Utils.findRequiredViewAsType(source, R.id.bindTelCode, "field 'bindTelCode'", EditText.class);
    // The send-code view is both a bound field and a click source, so it is looked up once, cast
    // to TextView and then given its listener.
    view = Utils.findRequiredView(source, R.id.bindTelSendCode, "field 'bindTelSendCode' and method 'onClicked'");
    target.bindTelSendCode = Utils.castView(view, R.id.bindTelSendCode, "field 'bindTelSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBind, "method 'onClicked'");
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindTelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindTelNum = null;
    target.bindTelCode = null;
    target.bindTelSendCode = null;

    // Removing the listeners drops the references to the activity held by the anonymous listener
    // objects.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
