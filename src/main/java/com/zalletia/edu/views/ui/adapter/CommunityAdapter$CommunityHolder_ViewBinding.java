/*
 * Fills a CommunityHolder's ten view fields from its row view. It also loads two drawables, the
 * lock and eye icons, through the row's context. unbind nulls the ten view fields but leaves both
 * drawable fields set, and throws IllegalStateException on a second call. No listeners are
 * attached here; the holder's own constructor sets its row click.
 */
package com.zalletia.edu.views.ui.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CommunityAdapter$CommunityHolder_ViewBinding implements Unbinder {
  private CommunityAdapter.CommunityHolder target;

  @UiThread
  public CommunityAdapter$CommunityHolder_ViewBinding(CommunityAdapter.CommunityHolder target,
      View source) {
    this.target = target;

    // Field names differ from their ids, for example linkTopLeft is found under
    // itemImgLinkTopLeft, so a rename must follow the id, not the field.
    target.linkTopLeft = Utils.findRequiredViewAsType(source, R.id.itemImgLinkTopLeft, "field 'linkTopLeft'", ImageView.class);
    target.linkTopRight = Utils.findRequiredViewAsType(source, R.id.itemImgLinkTopRight, "field 'linkTopRight'", ImageView.class);
    target.linkBottomLeft = Utils.findRequiredViewAsType(source, R.id.itemImgLinkBottomLeft, "field 'linkBottomLeft'", ImageView.class);
    target.linkBottomRight = Utils.findRequiredViewAsType(source, R.id.itemImgLinkBottomRight, "field 'linkBottomRight'", ImageView.class);
    target.tvCommName = Utils.findRequiredViewAsType(source, R.id.itemTvCommName, "field 'tvCommName'", TextView.class);
    target.tvCommOnLineNum = Utils.findRequiredViewAsType(source, R.id.itemTvCommOnLineNum, "field 'tvCommOnLineNum'", TextView.class);
    target.tvCommType = Utils.findRequiredViewAsType(source, R.id.itemTvCommType, "field 'tvCommType'", TextView.class);
    target.imgCommCover = Utils.findRequiredViewAsType(source, R.id.itemImgCommCover, "field 'imgCommCover'", ImageView.class);
    target.itemCommunityCheck = Utils.findRequiredViewAsType(source, R.id.itemCommunityCheck, "field 'itemCommunityCheck'", CheckBox.class);
    target.itemImgCommInFlag = Utils.findRequiredViewAsType(source, R.id.itemImgCommInFlag, "field 'itemImgCommInFlag'", ImageView.class);
    // Drawables are resolved from the source view's context. ContextCompat.getDrawable returns
    // them the same way across API levels.
    Context context = source.getContext();
    target.drawableLock = ContextCompat.getDrawable(context, R.drawable.ic_lock);
    target.drawablePublic = ContextCompat.getDrawable(context, R.drawable.ic_eye);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAdapter.CommunityHolder target = this.target;
    // Only the view fields are cleared below; drawableLock and drawablePublic keep their values.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkTopLeft = null;
    target.linkTopRight = null;
    target.linkBottomLeft = null;
    target.linkBottomRight = null;
    target.tvCommName = null;
    target.tvCommOnLineNum = null;
    target.tvCommType = null;
    target.imgCommCover = null;
    target.itemCommunityCheck = null;
    target.itemImgCommInFlag = null;
  }
}
