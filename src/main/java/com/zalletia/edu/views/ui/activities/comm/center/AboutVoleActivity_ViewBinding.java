/*
 * Connects AboutVoleActivity's WebView field to the view with id aboutVoleWeb and clears it again
 * on unbind. The one-argument constructor searches the window's decor view.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class AboutVoleActivity_ViewBinding implements Unbinder {
  private AboutVoleActivity target;

  @UiThread
  public AboutVoleActivity_ViewBinding(AboutVoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutVoleActivity_ViewBinding(AboutVoleActivity target, View source) {
    this.target = target;

    target.aboutVoleWeb = Utils.findRequiredViewAsType(source, R.id.aboutVoleWeb, "field 'aboutVoleWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutVoleActivity target = this.target;
    // The target is read into a local and the field is nulled first, so a second unbind call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutVoleWeb = null;
  }
}
