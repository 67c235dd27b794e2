/*
 * Shows the student's personal centre: the current user's avatar, nickname and id at the top, and
 * a set of entries that open other screens. User data is read from AppState when the listeners are
 * set up, and the avatar is loaded into the head view through VoleGlideModule.loadCircle. All
 * entries share one click handler, which chooses the action by view id.
 */
package com.zalletia.edu.views.ui.fragment.student;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.ui.activities.comm.center.BankCardListActivity;
import com.zalletia.edu.views.ui.activities.comm.center.FeedbackActivity;
import com.zalletia.edu.views.ui.activities.comm.center.GiftCardActivity;
import com.zalletia.edu.views.ui.activities.comm.center.OrderListActivity;
import com.zalletia.edu.views.ui.activities.comm.center.RelatedMeActivity;
import com.zalletia.edu.views.ui.activities.comm.center.SettingActivity;
import com.zalletia.edu.views.ui.activities.comm.center.WalletActivity;
import com.zalletia.edu.views.ui.activities.student.KeepCenterActivity;
import com.zalletia.edu.views.ui.base.BaseFragment;

/**
 * 个人中心Fragment
 */

public class StudentCenterFragment extends BaseFragment {

    private static StudentCenterFragment instance;

    /**
     * Creates one shared instance on first call, locking on the class.
     */
    public static StudentCenterFragment getInstance() {
        synchronized (StudentCenterFragment.class) {
            if (instance == null) {
                instance = new StudentCenterFragment();
            }
        }
        return instance;
    }

    // UI Bindings
    @BindView(R.id.studentCenterHeadImg)
    ImageView studentCenterHeadImg;
    @BindView(R.id.studentCenterNickname)
    TextView studentCenterNickname;
    @BindView(R.id.globalToolbar)
    Toolbar studentCenterToolbar;
    @BindView(R.id.studentCenterId)
    TextView studentCenterId;

    @OnClick({ R.id.studentCenterHeadImg, R.id.centerWallet,
            R.id.centerCardPackage, R.id.centerInvateCode,
            R.id.centerGiftCard, R.id.centerRelatedKeep,
            R.id.centerOrderDeatil, R.id.centerRelatedMe,
            R.id.centerSetting, R.id.centerHelp})
    void click(View v) {
        // Each tap is matched by view id. The head image opens a preview of the user's avatar, and
        // most other entries start their activity through openActivity.
        switch (v.getId()) {
            case R.id.studentCenterHeadImg:
                // The URL is read from AppState at tap time, so it reflects whatever user AppState
                // holds at that moment.
                openImagePreview(studentCenterHeadImg, AppState.getUser().getHeadUrl());
                break;
            case R.id.centerWallet:
                openActivity(WalletActivity.class);
                break;
            case R.id.centerCardPackage:
                openActivity(BankCardListActivity.class);
                break;
            case R.id.centerInvateCode:
                break;
            case R.id.centerGiftCard:
                openActivity(GiftCardActivity.class);
                break;
            case R.id.centerRelatedKeep:
                openActivity(KeepCenterActivity.class);
                break;
            case R.id.centerOrderDeatil:
                openActivity(OrderListActivity.class);
                break;
            case R.id.centerRelatedMe:
                openActivity(RelatedMeActivity.class);
                break;
            case R.id.centerSetting:
                openActivity(SettingActivity.class);
                break;
            case R.id.centerHelp:
                openActivity(FeedbackActivity.class);
                break;
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // AppState must already hold a user here, because its fields are read with no null check.
        UserDataBean userBean = AppState.getUser();
        studentCenterNickname.setText(userBean.getNickName());
        // The id is shown after an "ID:" prefix, so a user id of 1024 appears as ID:1024.
        studentCenterId.setText("ID:" + userBean.getUserId());
        VoleGlideModule.loadCircle(hostContext, userBean.getHeadUrl(), studentCenterHeadImg, R.drawable.ic_default_t_head);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_student_center;
    }

}
