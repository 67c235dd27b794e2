/*
 * Connects an ImageHolder's descImage field to the descImage view under the given root, and clears
 * that field again on unbind.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class DescImageAdapter$ImageHolder_ViewBinding implements Unbinder {
  private DescImageAdapter.ImageHolder target;

  @UiThread
  public DescImageAdapter$ImageHolder_ViewBinding(DescImageAdapter.ImageHolder target, View source) {
    this.target = target;

    target.descImage = Utils.findRequiredViewAsType(source, R.id.descImage, "field 'descImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DescImageAdapter.ImageHolder target = this.target;
    // Clearing target makes unbind usable once only: a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descImage = null;
  }
}
