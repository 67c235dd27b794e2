/*
 * Binds CommuitySearchActivity's three annotated view fields to views in its layout, and clears
 * them again in unbind. The one-argument constructor uses the window's decor view as the root for
 * the lookups.
 */
package com.zalletia.edu.views.ui.activities.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CommuitySearchActivity_ViewBinding implements Unbinder {
  private CommuitySearchActivity target;

  @UiThread
  public CommuitySearchActivity_ViewBinding(CommuitySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommuitySearchActivity_ViewBinding(CommuitySearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the given field text if the id is
    // missing or the view has a different type, so a layout change shows up at bind time.
    target.toolbarWithEdit = Utils.findRequiredViewAsType(source, R.id.toolbarWithEdit, "field 'toolbarWithEdit'", Toolbar.class);
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.titleEdit, "field 'titleEdit'", EditText.class);
    target.recyclerCommunityList = Utils.findRequiredViewAsType(source, R.id.recyclerCommunityList, "field 'recyclerCommunityList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommuitySearchActivity target = this.target;
    // A second unbind throws. Clearing target first marks the binding as used before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarWithEdit = null;
    target.titleEdit = null;
    target.recyclerCommunityList = null;
  }
}
