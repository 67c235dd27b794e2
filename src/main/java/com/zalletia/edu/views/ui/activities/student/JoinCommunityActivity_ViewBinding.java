/*
 * Binds JoinCommunityActivity's join button on top of the bindings its parent binding makes for
 * CommunityDetailActivity. The constructor lets the parent bind first; unbind clears this class's
 * field and then hands over to the parent's unbind.
 */
package com.zalletia.edu.views.ui.activities.student;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.activities.comm.community.CommunityDetailActivity_ViewBinding;

public class JoinCommunityActivity_ViewBinding extends CommunityDetailActivity_ViewBinding {
  private JoinCommunityActivity target;

  @UiThread
  public JoinCommunityActivity_ViewBinding(JoinCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinCommunityActivity_ViewBinding(JoinCommunityActivity target, View source) {
    // The parent binding must run first, so the inherited fields that initViews uses are set
    // before this class adds the button.
    super(target, source);
    this.target = target;

    target.btnJoinCommunity = Utils.findRequiredViewAsType(source, R.id.btnJoinCommunity, "field 'btnJoinCommunity'", Button.class);
  }

  @Override
  public void unbind() {
    JoinCommunityActivity target = this.target;
    // Calling unbind twice throws here before the parent's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnJoinCommunity = null;

    // Called last, so the parent clears the inherited fields after the button field is gone.
    super.unbind();
  }
}
