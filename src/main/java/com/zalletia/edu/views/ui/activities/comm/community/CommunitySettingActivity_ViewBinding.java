/*
 * Connects CommunitySettingActivity's annotated fields and its onClicked handler to the views of
 * its layout. The constructor looks up each view by id under the source view and assigns it to the
 * activity's field after a type check. For clickable views, it attaches a debouncing listener that
 * forwards each tap to onClicked and keeps the view in this object's own fields. unbind reverses
 * this: it clears the activity's fields and detaches every listener, and it can run only once per
 * binding.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CommunitySettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a second call.
   */
  private CommunitySettingActivity target;

  /**
   * These seven fields each keep a clickable view so that unbind can remove its listener after the
   * activity's fields are cleared.
   */
  private View editInfoView;

  private View memberManageView;

  private View communityManageView;

  private View inviteMemberView;

  private View exitCommunityView;

  private View carteView;

  private View shareCommunityView;

  @UiThread
  public CommunitySettingActivity_ViewBinding(CommunitySettingActivity target) {
    // Uses the activity window's decor view as the root, so the layout must already be set on the
    // window before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunitySettingActivity_ViewBinding(final CommunitySettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity's field where one
    // exists, then given the listener.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout and the fields must match.
    target.teacherHeader = Utils.findRequiredViewAsType(source, R.id.teacherHeader, "field 'teacherHeader'", ImageView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacherName, "field 'teacherName'", TextView.class);
    target.communityName = Utils.findRequiredViewAsType(source, R.id.communityName, "field 'communityName'", TextView.class);
    target.communityCreateTime = Utils.findRequiredViewAsType(source, R.id.communityCreateTime, "field 'communityCreateTime'", TextView.class);
    target.communityMemberNum = Utils.findRequiredViewAsType(source, R.id.communityMemberNum, "field 'communityMemberNum'", TextView.class);
    target.communityDesc = Utils.findRequiredViewAsType(source, R.id.communityDesc, "field 'communityDesc'", TextView.class);
    target.textCarte = Utils.findRequiredViewAsType(source, R.id.textCarte, "field 'textCarte'", TextView.class);
    target.textEditInfo = Utils.findRequiredViewAsType(source, R.id.textEditInfo, "field 'textEditInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewgroupEditInfo, "field 'viewgroupEditInfo' and method 'onClicked'");
    target.viewgroupEditInfo = Utils.castView(view, R.id.viewgroupEditInfo, "field 'viewgroupEditInfo'", ViewGroup.class);
    editInfoView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched, so
    // a fast double tap does not run onClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewgroupMemberManage, "field 'viewgroupMemberManage' and method 'onClicked'");
    target.viewgroupMemberManage = Utils.castView(view, R.id.viewgroupMemberManage, "field 'viewgroupMemberManage'", ViewGroup.class);
    memberManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.tvMemberManage = Utils.findRequiredViewAsType(source, R.id.tvMemberManage, "field 'tvMemberManage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewgroupCommunityManage, "field 'viewgroupCommunityManage' and method 'onClicked'");
    target.viewgroupCommunityManage = Utils.castView(view, R.id.viewgroupCommunityManage, "field 'viewgroupCommunityManage'", ViewGroup.class);
    communityManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewgroupInviteMember, "field 'viewgroupInviteMember' and method 'onClicked'");
    target.viewgroupInviteMember = Utils.castView(view, R.id.viewgroupInviteMember, "field 'viewgroupInviteMember'", ViewGroup.class);
    inviteMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExitCommunity, "field 'btnExitCommunity' and method 'onClicked'");
    target.btnExitCommunity = Utils.castView(view, R.id.btnExitCommunity, "field 'btnExitCommunity'", Button.class);
    exitCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.ownerManageTitle = Utils.findRequiredViewAsType(source, R.id.text113, "field 'ownerManageTitle'", TextView.class);
    // viewgroupCarte and viewgroupShareCommunity have no field in the activity. They are bound
    // only for their clicks, so only this object holds them.
    view = Utils.findRequiredView(source, R.id.viewgroupCarte, "method 'onClicked'");
    carteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewgroupShareCommunity, "method 'onClicked'");
    shareCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitySettingActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the bound views.
    target.teacherHeader = null;
    target.teacherName = null;
    target.communityName = null;
    target.communityCreateTime = null;
    target.communityMemberNum = null;
    target.communityDesc = null;
    target.textCarte = null;
    target.textEditInfo = null;
    target.viewgroupEditInfo = null;
    target.viewgroupMemberManage = null;
    target.tvMemberManage = null;
    target.viewgroupCommunityManage = null;
    target.viewgroupInviteMember = null;
    target.btnExitCommunity = null;
    target.ownerManageTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    editInfoView.setOnClickListener(null);
    editInfoView = null;
    memberManageView.setOnClickListener(null);
    memberManageView = null;
    communityManageView.setOnClickListener(null);
    communityManageView = null;
    inviteMemberView.setOnClickListener(null);
    inviteMemberView = null;
    exitCommunityView.setOnClickListener(null);
    exitCommunityView = null;
    carteView.setOnClickListener(null);
    carteView = null;
    shareCommunityView.setOnClickListener(null);
    shareCommunityView = null;
  }
}
