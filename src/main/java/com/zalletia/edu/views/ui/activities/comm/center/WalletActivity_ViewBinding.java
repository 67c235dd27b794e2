/*
 * Binds WalletActivity's toolbar, balance, caption, withdraw button and pending-task text, and
 * sends withdraw button clicks to onClicked through a debouncing listener. The button view is also
 * kept in viewWithdraw, so unbind can detach its listener after nulling the activity's fields. A
 * second unbind throws.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View viewWithdraw;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.mWalletToolbar = Utils.findRequiredViewAsType(source, R.id.walletToolbar, "field 'mWalletToolbar'", Toolbar.class);
    target.walletTvNum = Utils.findRequiredViewAsType(source, R.id.walletTvNum, "field 'walletTvNum'", TextView.class);
    target.withdrawCaption = Utils.findRequiredViewAsType(source, R.id.withdrawCaption, "field 'withdrawCaption'", TextView.class);
    // The withdraw button is found once and serves as both the btnWithdraw field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.btnWithdraw, "field 'btnWithdraw' and method 'onClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btnWithdraw, "field 'btnWithdraw'", Button.class);
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvHasTask = Utils.findRequiredViewAsType(source, R.id.tvHasTask, "field 'tvHasTask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWalletToolbar = null;
    target.walletTvNum = null;
    target.withdrawCaption = null;
    target.btnWithdraw = null;
    target.tvHasTask = null;

    // Detaching the listener drops the button's reference to the activity.
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
  }
}
