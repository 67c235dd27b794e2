/*
 * Binds AddTopicActivity's text field and image grid to its fields, and clears them on unbind.
 * Both views are required, so the lookup fails if either id is missing from the layout. There are
 * no click handlers here, so only the two fields need resetting.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class AddTopicActivity_ViewBinding implements Unbinder {
  private AddTopicActivity target;

  @UiThread
  public AddTopicActivity_ViewBinding(AddTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTopicActivity_ViewBinding(AddTopicActivity target, View source) {
    // The reference is kept so that unbind can reach the fields and detect a repeated call.
    this.target = target;

    target.addTopicContent = Utils.findRequiredViewAsType(source, R.id.addTopicContent, "field 'addTopicContent'", EditText.class);
    target.addTopicImageList = Utils.findRequiredViewAsType(source, R.id.addTopicImageList, "field 'addTopicImageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTopicActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addTopicContent = null;
    target.addTopicImageList = null;
  }
}
