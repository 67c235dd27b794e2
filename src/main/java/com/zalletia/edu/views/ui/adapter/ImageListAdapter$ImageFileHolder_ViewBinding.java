/*
 * Fills an ImageFileHolder's imageView field from the view with id itemImage under the row root,
 * and nulls it on unbind.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class ImageListAdapter$ImageFileHolder_ViewBinding implements Unbinder {
  private ImageListAdapter.ImageFileHolder target;

  @UiThread
  public ImageListAdapter$ImageFileHolder_ViewBinding(ImageListAdapter.ImageFileHolder target,
      View source) {
    this.target = target;

    // The field and the id have different names. The quoted string names the field in the error
    // thrown when itemImage is missing or is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageListAdapter.ImageFileHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
