/*
 * Shows a community's settings page and shapes it to the viewer. The "community" extra decides
 * which rows and buttons are visible, and it fills the owner header and the info fields. A
 * CommunityPresenter loads the member's card. Taps on the rows all go through one onClicked
 * switch, which opens another screen, shows the share panel or shows the exit confirmation; input
 * for other screens is passed through cacheExtra or AppState. The card and info-editing screens
 * report back through onActivityResult, which refreshes only the affected fields. initListeners
 * reads the community that initData sets, so it depends on initData having run first.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.share.ShareManager;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.presenter.CommunityPresenter;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.util.DialogHelper;
import com.zalletia.edu.model.entity.CommunityBean;
import com.zalletia.edu.views.contract.LoginFormView;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.activities.teacher.community.CommunityEditActivity;
import com.zalletia.edu.views.ui.activities.teacher.community.CommunityShareActivity;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.ui.dialogs.SharePanel;

public class CommunitySettingActivity extends BaseActivity implements LoginFormView {
    @BindView(R.id.teacherHeader)
    ImageView teacherHeader;
    @BindView(R.id.teacherName)
    TextView teacherName;
    @BindView(R.id.communityName)
    TextView communityName;
    @BindView(R.id.communityCreateTime)
    TextView communityCreateTime;
    @BindView(R.id.communityMemberNum)
    TextView communityMemberNum;
    @BindView(R.id.communityDesc)
    TextView communityDesc;
    @BindView(R.id.textCarte)
    TextView textCarte;
    @BindView(R.id.textEditInfo)
    TextView textEditInfo;
    @BindView(R.id.viewgroupEditInfo)
    ViewGroup viewgroupEditInfo;
    @BindView(R.id.viewgroupMemberManage)
    ViewGroup viewgroupMemberManage;
    @BindView(R.id.tvMemberManage)
    TextView tvMemberManage;
    @BindView(R.id.viewgroupCommunityManage)
    ViewGroup viewgroupCommunityManage;
    @BindView(R.id.viewgroupInviteMember)
    ViewGroup viewgroupInviteMember;
    @BindView(R.id.btnExitCommunity)
    Button btnExitCommunity;
    /**
     * Distinct request codes let onActivityResult tell the card screen's result from the info
     * editor's.
     */
    private static final int REQUEST_CARTE = 1021;
    private static final int REQUEST_EDIT_INFO = 1022;
    /**
     * Set from the launching extra in initData and replaced by AppState's copy after the info
     * editor returns. Every click case and the view filling read it.
     */
    private CommunityBean community;
    /**
     * Created in initListeners. The exit confirmation calls it, so exiting relies on initListeners
     * having run.
     */
    private CommunityPresenter presenter;
    /**
     * Bound to the view with id text113 and shown or hidden in initListeners.
     */
    @BindView(R.id.text113)
    TextView ownerManageTitle;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_community_setting;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        community = getExtra("community");
        // The exit button is made visible only for a member (inCommunity 1) whose role is not "T".
        // In every other case it keeps the visibility the layout gives it.
        if (community.getInCommunity() == 1 && !community.getInCommunityRole().equals("T")) {
            btnExitCommunity.setVisibility(View.VISIBLE);
        }
        // For any role other than "T", the edit, manage and invite rows are hidden and the member
        // row depends on permission P6. With P6 = 1 the member row is shown and relabelled; with
        // P6 = 0 it is hidden. For role "T" all rows stay as laid out.
        if (!"T".equals(community.getInCommunityRole())) {
            viewgroupEditInfo.setVisibility(View.GONE);
            viewgroupCommunityManage.setVisibility(View.GONE);
            viewgroupInviteMember.setVisibility(View.GONE);
            if (community.getPermission().getP6() == 1) {
                viewgroupMemberManage.setVisibility(View.VISIBLE);
                tvMemberManage.setText("社群成员");
            } else {
                viewgroupMemberManage.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.viewgroupCarte, R.id.viewgroupEditInfo, R.id.viewgroupShareCommunity,
            R.id.viewgroupCommunityManage, R.id.viewgroupMemberManage, R.id.viewgroupInviteMember,
            R.id.btnExitCommunity
    })
    void onClicked(View view) {
        // One handler serves all seven bound views, and each case picks the screen or action for
        // the tapped view's id.
        switch (view.getId()) {
            case R.id.viewgroupCarte:
                // Only members may edit their card. The community id comes from getCommunityId,
                // and the card screen receives the current card text.
                if (community.getInCommunity() == 1) {
                    cacheExtra("communityId", getCommunityId());
                    cacheExtra("carte", textCarte.getText().toString());
                    // The result comes back to onActivityResult under REQUEST_CARTE, where its
                    // "carte" extra replaces the shown card text.
                    startActivityForResult(new Intent(hostContext, CarteSettingActivity.class), REQUEST_CARTE);
                } else {
                    showToastOnUiThread("您还没有加入该社群，不能编辑名片");
                }

                break;
            case R.id.viewgroupEditInfo:
                // The editor gets the community as an extra. On return, onActivityResult reads the
                // community back from AppState rather than from the result intent.
                cacheExtra("community", community);
                startActivityForResult(new Intent(hostContext, CommunityEditActivity.class), REQUEST_EDIT_INFO);
                break;
            case R.id.viewgroupInviteMember:
                // Both share targets send the same title, the description as currently displayed,
                // the cover path and the join URL; they differ only in the share type number. Any
                // other media value falls through the switch and shares nothing.
                SharePanel.show(hostContext, media -> {
                    switch (media) {
                        case WEIXIN_CIRCLE:
                            // hostContext is cast to Activity, so this path needs the host context
                            // to be an Activity.
                            ShareManager.getInstance().with((Activity) hostContext).setShareType(3)
                                    .share(community.getCommName(), communityDesc.getText().toString(), community.getCommConverPath(), community.getJoinUrl());
                            break;
                        case WEIXIN:
                            ShareManager.getInstance().with((Activity) hostContext).setShareType(0)
                                    .share(community.getCommName(), communityDesc.getText().toString(), community.getCommConverPath(), community.getJoinUrl());
                            break;
                    }
                });
                break;
            case R.id.viewgroupShareCommunity:
                cacheExtra("communityId", community.getCommId());
                openActivity(CommunityShareActivity.class);
                break;
            case R.id.viewgroupCommunityManage:
                // The management screen receives the community through AppState instead of an
                // intent extra.
                AppState.setCommunity(community);
                openActivity(CommunityManageActivity.class);
                break;
            case R.id.viewgroupMemberManage:
                cacheExtra("communityId", community.getCommId());
                openActivity(MemberManageActivity.class);
                break;
            case R.id.btnExitCommunity:
                // Only the exit button of the dialog triggers the exit; the other button just
                // dismisses it. After the presenter's success callback, the changed flag is set so
                // screens that check AppState.isCommunityChanged reload, and MainActivity is
                // opened.
                DialogHelper.showTwoButtonDialog(hostContext, "", "是否退出当前社群?", "退出",
                        (dialog, which) -> presenter.exitCommunity(community.getCommId(), () -> {
                            AppState.setCommunityChanged(true);
                            openActivity(MainActivity.class);
                        }), "我在想想", (dialog, which) -> dialog.dismiss());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen returns here early, which leaves the shown card and info
        // unchanged; data is read only after this check.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CARTE:
                String carte = data.getStringExtra("carte");
                textCarte.setText(carte);
                break;
            case REQUEST_EDIT_INFO:
                // The field is replaced by AppState's community. The fields are redrawn only when
                // isEdited reports a change, so an unedited return keeps the old text.
                community = AppState.getCommunity();
                if (community.isEdited()) {
                    showCommunityInfo(community);
                }
                break;
        }
    }

    /**
     * Fills the owner header and community fields and creates the presenter. The card text from
     * loadCarte arrives through showCarte.
     */
    @Override
    protected void initListeners() {
        // Needs community from initData. The owner's avatar is loaded as a circle, with a default
        // drawable passed for when none is shown.
        VoleGlideModule.loadCircle(hostContext, community.getOwnerAvatar(), teacherHeader, R.drawable.ic_default_t_head);
        teacherName.setText(community.getOwnerNickname());
        showCommunityInfo(community);
        presenter = new CommunityPresenter(this);
        presenter.loadCarte();
        // ownerManageTitle is shown only to role "T".
        if ("T".equals(community.getInCommunityRole())) {
            ownerManageTitle.setVisibility(View.VISIBLE);
        } else {
            ownerManageTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Also called after an edit returns. The creation time gets a label prefix and is formatted
     * through DateUtil, and the member count gets its own label.
     */
    private void showCommunityInfo(CommunityBean community) {
        communityName.setText(community.getCommName());
        communityCreateTime.setText("创建时间:" + DateUtil.formatMillis(community.getCreateTime(), "yyyy-MM-dd"));
        communityMemberNum.setText("现有成员:" + community.getTotalNumber());
        communityDesc.setText(community.getCommDisc());
        // The edit-info row also shows the community name, so it stays in step with communityName
        // after an edit.
        textEditInfo.setText(community.getCommName());
    }

    @Override
    public String getTitleText() {
        return "设置";
    }

    @Override
    public void showCarte(String carte) {
        textCarte.setText(carte);
    }

    /**
     * Supplies the community id through LoginFormView; the card click also passes it to the card
     * screen.
     */
    @Override
    public String getCommunityId() {
        return community.getCommId();
    }

    @Override
    public String getCarte() {
        return null;
    }
}
