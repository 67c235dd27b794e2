/*
 * Edits who may post topics in a community, through a three-way radio choice and a switch for
 * whether new members may post. initData reads the community from AppState and checks the radio
 * button and switch that match its P3 and P4 codes. onResume then attaches listeners that send
 * each later change to CommunityPresenter. showPermission stores the permission it receives on the
 * local community object.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CommunityBean;
import com.zalletia.edu.model.entity.CommunityPermissionBean;
import com.zalletia.edu.presenter.CommunityPresenter;
import com.zalletia.edu.views.community.CommunityPermissionView;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class CommunityPermissionActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,
        CommunityPermissionView {

    @BindView(R.id.switchNewMemberAddTheme)
    Switch switchNewMemberAddTheme;

    @BindView(R.id.radioGroupAddTheme)
    RadioGroup radioGroupAddTheme;

    @BindView(R.id.radioButton1)
    RadioButton radioButton1;

    @BindView(R.id.radioButton2)
    RadioButton radioButton2;

    @BindView(R.id.radioButton3)
    RadioButton radioButton3;

    private CommunityBean community;
    private CommunityPresenter presenter;
    /**
     * Copied from community in initData and returned by getCommunityId.
     */
    private String communityId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_community_permission;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        switchNewMemberAddTheme.setOnCheckedChangeListener(this);
        radioGroupAddTheme.setOnCheckedChangeListener((group, checkedId) -> {
            // Reads the group's current checked id instead of the callback argument. After the
            // check is cleared it is -1, which matches no case and sends nothing.
            switch (group.getCheckedRadioButtonId()) {
                case R.id.radioButton1:
                    // Each button's number is the code sent, on the same 1 to 3 scale that
                    // initData reads from P3.
                    presenter.updateAddThemePermission(1);
                    break;
                case R.id.radioButton2:
                    presenter.updateAddThemePermission(2);
                    break;
                case R.id.radioButton3:
                    presenter.updateAddThemePermission(3);
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        community = AppState.getCommunity();
        communityId = community.getCommId();
        CommunityPermissionBean permission = community.getPermission();
        // A P3 outside 1 to 3 checks no button and leaves the group as the layout defines it.
        switch (permission.getP3()) {
            case 1:
                radioButton1.setChecked(true);
                break;
            case 2:
                radioButton2.setChecked(true);
                break;
            case 3:
                radioButton3.setChecked(true);
                break;
        }

        // P4 uses 0 for off and 1 for on, the same codes onCheckedChanged sends.
        switch (permission.getP4()) {
            case 0:
                switchNewMemberAddTheme.setChecked(false);
                break;
            case 1:
                switchNewMemberAddTheme.setChecked(true);
                break;
        }
    }

    @Override
    protected void initListeners() {
        presenter = new CommunityPresenter(this);
    }

    @Override
    public String getTitleText() {
        return "设置发表权限";
    }

    @Override
    public String getCommunityId() {
        return communityId;
    }

    @Override
    public void showPermission(CommunityPermissionBean permission) {
        AppState.isCommunityChanged();
        community.setPermission(permission);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the new-member switch is given this listener, so the button argument is not
        // checked.
        if (isChecked) {
            presenter.updateNewMemberAddTheme(1);
        } else {
            presenter.updateNewMemberAddTheme(0);
        }
    }
}
