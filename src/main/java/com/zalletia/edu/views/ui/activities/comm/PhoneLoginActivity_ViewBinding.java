/*
 * Connects PhoneLoginActivity's layout to its fields and click handler. It fills the phone, code
 * and send-code fields. It routes clicks on send-code, login and back to clicked, each through a
 * DebouncingOnClickListener that filters rapid repeat clicks. The clickable views are kept in
 * fields so that unbind can detach their listeners as well as null the activity's fields. A second
 * unbind throws IllegalStateException.
 */
package com.zalletia.edu.views.ui.activities.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  private View sendCodeView;

  private View loginView;

  private View backView;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    target.mEdTelNum = Utils.findRequiredViewAsType(source, R.id.phoneEdTelNum, "field 'mEdTelNum'", EditText.class);
    View view;
    // The send-code label is both a bound field and a click source, so one lookup serves both, and
    // the error message names both.
    view = Utils.findRequiredView(source, R.id.phoneTvSendCode, "field 'mTvSendCode' and method 'clicked'");
    target.mTvSendCode = Utils.castView(view, R.id.phoneTvSendCode, "field 'mTvSendCode'", TextView.class);
    sendCodeView = view;
    // Every listener forwards the clicked view, and clicked tells the three apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
    target.mEdAuthCode = Utils.findRequiredViewAsType(source, R.id.phoneEdAuthCode, "field 'mEdAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phoneBtnLogin, "method 'clicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneImgBack, "method 'clicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdTelNum = null;
    target.mTvSendCode = null;
    target.mEdAuthCode = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the unbound activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
