/*
 * Connects TeacherCenterFragment's layout to its fields and its click handler, and undoes this in
 * unbind. The constructor finds ten views for the fields and fetches eleven clickable views. It
 * gives each clickable view a debouncing listener that forwards to clicked and keeps that view in
 * its own field, then loads one colour and two drawables from the source view's context. unbind
 * clears this.target, nulls the ten view fields, and removes and drops every stored listener; it
 * leaves the colour and drawables on the fragment.
 */
package com.zalletia.edu.views.ui.fragment.teacher;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class TeacherCenterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value is how a second unbind is detected.
   */
  private TeacherCenterFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners; the fragment has no fields
   * for most of them.
   */
  private View imgHeadView;
  private View userInfoView;
  private View walletView;
  private View cardPackageView;
  private View inviteCodeView;
  private View giftCardView;
  private View rankView;
  private View settingView;
  private View helpView;
  private View relatedMeView;
  private View orderDetailView;

  @UiThread
  public TeacherCenterFragment_ViewBinding(TeacherCenterFragment target, View source) {
    this.target = target;

    // Holder reused for each clickable view found below.
    View view;
    target.centerTeacherToolBar = Utils.findRequiredViewAsType(source, R.id.globalToolbar, "field 'centerTeacherToolBar'", Toolbar.class);
    target.centerTeacherTitle = Utils.findRequiredViewAsType(source, R.id.globalTitle, "field 'centerTeacherTitle'", TextView.class);
    // centerImgHead is both a field and a click target, so it is found once without a type, then
    // cast, and that same view gets the listener. The description string names both uses for the
    // failure message.
    view = Utils.findRequiredView(source, R.id.centerImgHead, "field 'centerImgHead' and method 'clicked'");
    target.centerImgHead = Utils.castView(view, R.id.centerImgHead, "field 'centerImgHead'", ImageView.class);
    imgHeadView = view;
    // DebouncingOnClickListener drops further clicks until the main thread handles its next
    // message, so a double tap opens one screen. The listener calls the constructor's target
    // parameter rather than this.target, so only removing the listener stops it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    target.centerTvTeacherName = Utils.findRequiredViewAsType(source, R.id.centerTvTeacherName, "field 'centerTvTeacherName'", TextView.class);
    target.centerTvTeacherAuthStatus = Utils.findRequiredViewAsType(source, R.id.centerTvTeacherAuthStatus, "field 'centerTvTeacherAuthStatus'", TextView.class);
    target.centerTvTeacherID = Utils.findRequiredViewAsType(source, R.id.centerTvTeacherID, "field 'centerTvTeacherID'", TextView.class);
    target.centerTvTeacherourseTotal = Utils.findRequiredViewAsType(source, R.id.centerTvTeacherourseTotal, "field 'centerTvTeacherourseTotal'", TextView.class);
    target.centerTvTeachNum = Utils.findRequiredViewAsType(source, R.id.centerTvTeachNum, "field 'centerTvTeachNum'", TextView.class);
    target.centerImgAuthStatus = Utils.findRequiredViewAsType(source, R.id.centerImgAuthStatus, "field 'centerImgAuthStatus'", ImageView.class);
    target.centerRelatedKeep = Utils.findRequiredViewAsType(source, R.id.centerRelatedKeep, "field 'centerRelatedKeep'", TextView.class);
    // Views without a field use plain findRequiredView, and the failure message names only the
    // method.
    view = Utils.findRequiredView(source, R.id.centerUserInfo, "method 'clicked'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.centerWallet, "method 'clicked'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.centerCardPackage, "method 'clicked'");
    cardPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    // Every id in the @OnClick list is wired the same way, including ids that clicked has no case
    // for.
    view = Utils.findRequiredView(source, R.id.centerInvateCode, "method 'clicked'");
    inviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.centerGiftCard, "method 'clicked'");
    giftCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.centerRank, "method 'clicked'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.centerSetting, "method 'clicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.centerHelp, "method 'clicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.centerRelatedMe, "method 'clicked'");
    relatedMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.centerOrderDeatil, "method 'clicked'");
    orderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });

    // ContextCompat reads the colour and drawables for the context the layout was inflated with.
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.color_red_c7);
    target.drawableAuthed = ContextCompat.getDrawable(context, R.drawable.ic_authed);
    target.drawableUnAuth = ContextCompat.getDrawable(context, R.drawable.ic_unauth);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCenterFragment target = this.target;
    // Unbinding twice throws, because target being null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTeacherToolBar = null;
    target.centerTeacherTitle = null;
    target.centerImgHead = null;
    target.centerTvTeacherName = null;
    target.centerTvTeacherAuthStatus = null;
    target.centerTvTeacherID = null;
    target.centerTvTeacherourseTotal = null;
    target.centerTvTeachNum = null;
    target.centerImgAuthStatus = null;
    target.centerRelatedKeep = null;

    // Listeners are removed because they reach the fragment through the captured constructor
    // parameter. Clearing only this.target would leave the views calling clicked on a fragment
    // whose view fields are null.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    cardPackageView.setOnClickListener(null);
    cardPackageView = null;
    inviteCodeView.setOnClickListener(null);
    inviteCodeView = null;
    giftCardView.setOnClickListener(null);
    giftCardView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    relatedMeView.setOnClickListener(null);
    relatedMeView = null;
    orderDetailView.setOnClickListener(null);
    orderDetailView = null;
  }
}
