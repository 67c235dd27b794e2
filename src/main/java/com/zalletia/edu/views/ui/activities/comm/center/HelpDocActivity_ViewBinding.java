/*
 * Connects HelpDocActivity's WebView field to the view with id webHelpDoc and nulls it on unbind;
 * a second unbind throws IllegalStateException.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class HelpDocActivity_ViewBinding implements Unbinder {
  private HelpDocActivity target;

  @UiThread
  public HelpDocActivity_ViewBinding(HelpDocActivity target) {
    // Without an explicit root the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDocActivity_ViewBinding(HelpDocActivity target, View source) {
    this.target = target;

    target.webHelpDoc = Utils.findRequiredViewAsType(source, R.id.webHelpDoc, "field 'webHelpDoc'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDocActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webHelpDoc = null;
  }
}
