/*
 * Shows and edits a community's settings: how members join, whether it can be found by search,
 * whether the member list is shown, and chat. initData reads the community and its permission
 * codes from AppState, then sets the join label and two switches from them. The switch listeners
 * are attached later, in onResume. Each user change goes straight to CommunityPresenter as a
 * numeric code. showPermission marks the community changed in AppState and stores the permission
 * it receives. The join method is picked from a bottom sheet that onClick opens, and a second
 * entry opens CommunityPermissionActivity.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CommunityBean;
import com.zalletia.edu.model.entity.CommunityPermissionBean;
import com.zalletia.edu.presenter.CommunityPresenter;
import com.zalletia.edu.util.DialogHelper;
import com.zalletia.edu.views.community.CommunityPermissionView;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class CommunityManageActivity extends BaseActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, CommunityPermissionView {

    @BindView(R.id.tvJoinMethod)
    TextView tvJoinMethod;

    @BindView(R.id.switchAllowSearch)
    Switch switchAllowSearch;

    @BindView(R.id.isShowMemberList)
    Switch switchShowMemberList;

    @BindView(R.id.switchChat)
    Switch switchChat;


    /**
     * Set from AppState in initData. getCommunityId, showPermission and the permission entry in
     * onClick all dereference it, so they assume initData has run.
     */
    private CommunityBean community;
    private CommunityPresenter presenter;
    /**
     * Holds the sheet opened from the join-method row. The two choices dismiss it, and they can
     * only be clicked after that case has assigned it.
     */
    private BottomSheetDialog joinMethodDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_community_manage;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attached in onResume, so if initData has already run, its setChecked calls do not reach
        // onCheckedChanged and are not sent back to the presenter. Each later resume replaces the
        // listener rather than adding a second one.
        switchAllowSearch.setOnCheckedChangeListener(this);
        switchShowMemberList.setOnCheckedChangeListener(this);
        switchChat.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.viewgroupJoinMethod, R.id.communityPermission})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.viewgroupJoinMethod:
                View dialogView = LayoutInflater.from(hostContext).inflate(R.layout.dialog_community_join_method, null, false);
                joinMethodDialog = DialogHelper.showBottomSheet(hostContext, dialogView);
                // This activity is registered as the listener, so the sheet's buttons reach this
                // same switch, without the debouncing the bound views get.
                dialogView.findViewById(R.id.joinDirectly).setOnClickListener(this);
                dialogView.findViewById(R.id.reviewJoin).setOnClickListener(this);
                break;

            case R.id.joinDirectly:
                tvJoinMethod.setText("直接加入");
                // Code 0 means direct join and 1 means review, the same values initData reads from
                // P1.
                presenter.updateJoinMethod(0);
                joinMethodDialog.dismiss();
                break;

            case R.id.reviewJoin:
                tvJoinMethod.setText("审核加入");
                presenter.updateJoinMethod(1);
                joinMethodDialog.dismiss();
                break;

            case R.id.communityPermission:
                // Caches the id and the current permission object for the next screen before
                // opening it, so community must already be loaded.
                cacheExtra("communityId", community.getCommId());
                cacheExtra("communityPermission", community.getPermission());
                openActivity(CommunityPermissionActivity.class);
                break;
        }
    }

    @Override
    protected void initData() {
        community = AppState.getCommunity();
        CommunityPermissionBean permission = community.getPermission();

        // Join method
        switch (permission.getP1()) {
            // Only 0 and 1 change the label. Any other P1 leaves the layout's default text.
            case 0:
                tvJoinMethod.setText("直接加入");
                break;
            case 1:
                tvJoinMethod.setText("审核加入");
                break;
        }

        // Allow search
        switch (permission.getP2()) {
            // P2 uses 1 for checked and 2 for unchecked, as sent below. Any other value leaves the
            // switch untouched.
            case 1:
                switchAllowSearch.setChecked(true);
                break;
            case 2:
                switchAllowSearch.setChecked(false);
                break;
        }

        // Show member list
        switch (permission.getP6()) {
            // P6 uses 0 for hidden and 1 for shown, the same codes the member-list switch sends.
            case 0:
                switchShowMemberList.setChecked(false);
                break;
            case 1:
                switchShowMemberList.setChecked(true);
                break;
        }
    }

    @Override
    protected void initListeners() {
        // Every update in onClick and onCheckedChanged uses this presenter, so those handlers need
        // initListeners to have run first.
        presenter = new CommunityPresenter(this);
    }

    @Override
    public String getTitleText() {
        return "社群管理";
    }

    @Override
    public String getCommunityId() {
        return community.getCommId();
    }

    @Override
    public void showPermission(CommunityPermissionBean permission) {
        // Marks the community as changed in AppState, then replaces the permission on this
        // screen's community object with the one passed in.
        AppState.setCommunityChanged(true);
        this.community.setPermission(permission);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch sends 1 when checked and 0 when unchecked, except allow-search, which sends 2
        // when unchecked, as P2 stores it.
        switch (buttonView.getId()) {
            case R.id.switchAllowSearch:
                if (isChecked) presenter.updateAllowSearch(1);
                else presenter.updateAllowSearch(2);
                break;
            case R.id.isShowMemberList:
                // Example: turning the member-list switch off calls updateShowMemberList(0), which
                // matches P6 = 0 in initData.
                if (isChecked) presenter.updateShowMemberList(1);
                else presenter.updateShowMemberList(0);
                break;
            case R.id.switchChat:
                if (isChecked) presenter.updateChat(1);
                else presenter.updateChat(0);
                break;
        }
    }
}
