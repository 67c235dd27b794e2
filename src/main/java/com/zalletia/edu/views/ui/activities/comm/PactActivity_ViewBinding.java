/*
 * Binds PactActivity's WebView field by id, using the window's decor view when no source is given,
 * and fails if the view is missing or is not a WebView. unbind clears the field and the target,
 * and throws if the bindings were already cleared.
 */
package com.zalletia.edu.views.ui.activities.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class PactActivity_ViewBinding implements Unbinder {
  private PactActivity target;

  @UiThread
  public PactActivity_ViewBinding(PactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PactActivity_ViewBinding(PactActivity target, View source) {
    this.target = target;

    target.pactweb = Utils.findRequiredViewAsType(source, R.id.pactweb, "field 'pactweb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pactweb = null;
  }
}
