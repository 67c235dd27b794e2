/*
 * Binds the five view fields of UnReviewedHolder by looking each one up by id in the given root
 * view. unbind clears them again.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class UnreviewedMemberAdapter$UnReviewedHolder_ViewBinding implements Unbinder {
  private UnreviewedMemberAdapter.UnReviewedHolder target;

  @UiThread
  public UnreviewedMemberAdapter$UnReviewedHolder_ViewBinding(UnreviewedMemberAdapter.UnReviewedHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. The quoted field name
    // labels the error ButterKnife raises when the view is missing or of another type.
    target.unreviewedMemberHeader = Utils.findRequiredViewAsType(source, R.id.unreviewedMemberHeader, 
        "field 'unreviewedMemberHeader'", ImageView.class);
    target.unreviewedMemberNick = Utils.findRequiredViewAsType(source, R.id.unreviewedMemberNick, 
        "field 'unreviewedMemberNick'", TextView.class);
    target.unreviewedMemberRemarks = Utils.findRequiredViewAsType(source, R.id.unreviewedMemberRemarks, 
        "field 'unreviewedMemberRemarks'", TextView.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btnRefuse, "field 'btnRefuse'", Button.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btnAgree, "field 'btnAgree'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnreviewedMemberAdapter.UnReviewedHolder target = this.target;
    // Only one unbind is allowed. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, so this binding no longer
    // holds the holder.
    this.target = null;

    target.unreviewedMemberHeader = null;
    target.unreviewedMemberNick = null;
    target.unreviewedMemberRemarks = null;
    target.btnRefuse = null;
    target.btnAgree = null;
  }
}
