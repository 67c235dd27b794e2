/*
 * Binds a WithdrawActivity's views to its fields and click handlers, and releases them again. The
 * constructor looks up each required view by id under the source view, casts it, and stores it on
 * the target. The send-code, withdraw-all and withdraw views each get a debouncing listener that
 * passes the clicked view to target.onClicked. Those three views are also kept in this object's
 * own fields so that unbind can detach their listeners. unbind can run only once: it clears the
 * target reference, nulls the target's view fields and removes the listeners.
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

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Kept only so unbind can remove its click listener. The same view is also stored in
   * target.tvSendSMSCode.
   */
  private View sendSmsCodeView;

  private View withdrawAllView;

  private View btnWithdrawView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.edBalance = Utils.findRequiredViewAsType(source, R.id.edBalance, "field 'edBalance'", EditText.class);
    target.edAliAccount = Utils.findRequiredViewAsType(source, R.id.edAliAccount, "field 'edAliAccount'", EditText.class);
    target.edPhoneNum = Utils.findRequiredViewAsType(source, R.id.edPhoneNum, "field 'edPhoneNum'", EditText.class);
    // Looked up untyped first because this view serves both a field and a click handler. The typed
    // cast for the field follows on the next line.
    view = Utils.findRequiredView(source, R.id.tvSendSMSCode, "field 'tvSendSMSCode' and method 'onClicked'");
    target.tvSendSMSCode = Utils.castView(view, R.id.tvSendSMSCode, "field 'tvSendSMSCode'", TextView.class);
    sendSmsCodeView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onClicked, which
    // has to tell the three views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.edSMSCode = Utils.findRequiredViewAsType(source, R.id.edSMSCode, "field 'edSMSCode'", EditText.class);
    // No target field receives this view. It is looked up only to route its clicks to onClicked.
    view = Utils.findRequiredView(source, R.id.withdrawAll, "method 'onClicked'");
    withdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWithdraw, "method 'onClicked'");
    btnWithdrawView = view;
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
    WithdrawActivity target = this.target;
    // A second call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.edBalance = null;
    target.edAliAccount = null;
    target.edPhoneNum = null;
    target.tvSendSMSCode = null;
    target.edSMSCode = null;

    // The listeners are removed as well as the references, so the views no longer hold the target
    // through the anonymous listeners.
    sendSmsCodeView.setOnClickListener(null);
    sendSmsCodeView = null;
    withdrawAllView.setOnClickListener(null);
    withdrawAllView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
  }
}
