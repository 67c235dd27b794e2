/*
 * Reuses the community detail screen as a join screen for a community the user is not yet in. It
 * shows the intro text and a join button, and hides the refresh and cover-add controls. The button
 * opens a remark dialog whose text goes to applyToJoin. The resulting PayBean in showPayInfo then
 * either checks the join status directly or runs payment first. checkJoinStatus ends the flow: a
 * status of 2 marks the user as a member and moves to the real detail screen, and any other status
 * marks the button as pending.
 */
package com.zalletia.edu.views.ui.activities.student;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.share.ShareManager;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.PayBean;
import com.zalletia.edu.presenter.CommunityPresenter;
import com.zalletia.edu.views.ui.activities.comm.community.CommunityDetailActivity;
import com.zalletia.edu.views.ui.dialogs.RemarkDialog;

public class JoinCommunityActivity extends CommunityDetailActivity
{
    private CommunityPresenter joinPresenter;

    private String communityId;
    @BindView(R.id.btnJoinCommunity)
    Button btnJoinCommunity;

    @Override
    protected void initViews() {
        // The parent sets up its views first, so the visibility and enabled changes below override
        // its defaults.
        super.initViews();
        introGroup.setVisibility(View.VISIBLE);
        btnJoinCommunity.setVisibility(View.VISIBLE);
        btnJoinCommunity.setOnClickListener(v -> new RemarkDialog(hostContext, remark -> {
            joinPresenter.applyToJoin(remark);
        }).show());

        communityRefresh.setEnabled(false);

        // INVISIBLE rather than GONE, so the hidden image still takes its space in the layout.
        mImgConverAdd.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        // Both extras are the ones the search screen caches before opening this activity.
        // "community" must be present, because the next line dereferences it.
        communityId = getExtra("communityId");
        community = getExtra("community");
        introText.setText(community.getCommDisc());
    }

    @Override
    protected void initListeners() {
        // The parent's listeners are set up before this screen's own presenter, which handles
        // applyToJoin and checkJoinStatus.
        super.initListeners();
        joinPresenter = new CommunityPresenter(this);
        // "0": a join request is still awaiting review
        switch (community.getJoinCommunityStatus()){
            case "0":
                btnJoinCommunity.setText("审核中");
                btnJoinCommunity.setEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    public String getCommunityId() {
        return communityId;
    }

    @Override
    public void showPayInfo(PayBean payInfo) {
        // 0 checks the join status without payment, 1 goes through payment first, and other values
        // do nothing.
        switch (payInfo.getUserJoinStatus()){
            case 0:
                checkJoinStatus();
                break;
            case 1:
                payAndJoin(payInfo);
                break;
            default:
                break;
        }
    }

    private void payAndJoin(PayBean bean) {
        // A community with isJoinFee 0 skips payment and goes straight to the status check, even
        // when the server asked for payment.
        if (community.getIsJoinFee()==0){
            checkJoinStatus();
            return;
        }
        // hostContext is cast to Activity, so this screen's host context must be an Activity for
        // payment to start.
        ShareManager.getInstance().setActivity(((Activity) hostContext))
                .setType(0)
                .setBean(bean).setListener(new AppState.StateListener() {
            // onPaid goes on to check the join status, onPayFailed reports a payment
            // failure, and onPayCancelled is ignored.
            @Override
            public void onPayCancelled() {

            }

            @Override
            public void onPayFailed() {
                showToastOnUiThread("支付失败，请稍后重试");
            }

            @Override
            public void onPaid() {
                checkJoinStatus();
            }
        });
    }

    private void checkJoinStatus(){
        joinPresenter.checkJoinStatus((status, message) -> {
            // Status 2 is the only value treated as joined; every other status, including errors
            // reported this way, shows the awaiting-review toast and disables the button.
            if (status == 2) {
                showToastOnUiThread("加入成功");
                // Sets a shared flag in AppState before leaving, so other screens can tell that
                // membership changed.
                AppState.setCommunityChanged(true);
                community.setInCommunity(1);
                // The detail screen is opened with only the community id cached; finish then
                // removes the join screen, so Back does not return to it.
                cacheExtra("communityId", community.getCommId());
                openActivity(CommunityDetailActivity.class);
                finish();
            }
            else {
                showToastOnUiThread("请求发送等待群主审核");
                btnJoinCommunity.setText("审核中");
                btnJoinCommunity.setEnabled(false);
            }
        });
    }

}
