/*
 * Binds CreateCommunityActivity's annotated fields to views found by id and sends clicks on the
 * cover image to its clicked method. The constructor throws if any of the five ids is missing from
 * the source view, so the activity's layout must already be in place. unbind nulls the fields and
 * detaches the cover listener, and a second call throws.
 */
package com.zalletia.edu.views.ui.activities.teacher.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;
import com.zalletia.edu.views.widgets.RoundAngleImageView;

public class CreateCommunityActivity_ViewBinding implements Unbinder {
  private CreateCommunityActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View coverView;

  @UiThread
  public CreateCommunityActivity_ViewBinding(CreateCommunityActivity target) {
    // Uses the window's decor view as the search root, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCommunityActivity_ViewBinding(final CreateCommunityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.communityImgCover, "field 'mCommImgCover' and method 'clicked'");
    target.mCommImgCover = Utils.castView(view, R.id.communityImgCover, "field 'mCommImgCover'", RoundAngleImageView.class);
    coverView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the file dialog
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicked();
      }
    });
    target.mCommEdName = Utils.findRequiredViewAsType(source, R.id.commUnityEdName, "field 'mCommEdName'", EditText.class);
    target.mCommTakeFlag = Utils.findRequiredViewAsType(source, R.id.communityTakeFlag, "field 'mCommTakeFlag'", ImageView.class);
    target.mCommEdDisc = Utils.findRequiredViewAsType(source, R.id.communityTvDisc, "field 'mCommEdDisc'", EditText.class);
    target.mCommIsDefault = Utils.findRequiredViewAsType(source, R.id.communityCBoxDefault, "field 'mCommIsDefault'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCommunityActivity target = this.target;
    // A second call to unbind stops here with an exception, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommImgCover = null;
    target.mCommEdName = null;
    target.mCommTakeFlag = null;
    target.mCommEdDisc = null;
    target.mCommIsDefault = null;

    coverView.setOnClickListener(null);
    coverView = null;
  }
}
