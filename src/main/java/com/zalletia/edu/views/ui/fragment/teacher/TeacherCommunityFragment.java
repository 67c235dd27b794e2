/*
 * Shows a teacher's profile header and a list of the teacher's communities, with a toolbar share
 * action and an add-community button. initListeners first shows the user cached in AppState, then
 * asks ApplyPresenter for user info and CommunityPresenter for the list. Results come back through
 * the CommunityView callbacks showUser and showCommunities, which fill the header and the adapter
 * built in initData. communityPresenter is created in initListeners, and onResume and the
 * broadcast receiver both call it, so they rely on initListeners having run first. The receiver is
 * registered on the host activity in onCreate and unregistered in onDestroy; it reloads the list
 * or the header when a "userStatusChange" broadcast arrives.
 */
package com.zalletia.edu.views.ui.fragment.teacher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.share.ShareManager;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.presenter.ApplyPresenter;
import com.zalletia.edu.presenter.CommunityPresenter;
import com.zalletia.edu.util.DialogHelper;
import com.zalletia.edu.model.entity.CommunityBean;
import com.zalletia.edu.model.entity.TeacherBean;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.contract.CommunityView;
import com.zalletia.edu.views.ui.activities.comm.community.CommunityDetailActivity;
import com.zalletia.edu.views.ui.activities.teacher.center.AuthActivity;
import com.zalletia.edu.views.ui.activities.teacher.community.CommunityTypeActivity;
import com.zalletia.edu.views.ui.adapter.CommunityAdapter;
import com.zalletia.edu.views.ui.base.BaseFragment;
import com.zalletia.edu.views.ui.dialogs.CommunityAuthDialog;
import com.zalletia.edu.views.ui.dialogs.SharePanel;

import java.util.List;

public class TeacherCommunityFragment extends BaseFragment implements CommunityView {

    /**
     * Lazily created shared fragment that getInstance returns; it lives for the whole process once
     * created.
     */
    private static TeacherCommunityFragment instance;

    @BindView(R.id.commRecycler)
    RecyclerView mCommRecycler;

    @BindView(R.id.commImgHead)
    ImageView mCommImgHead;
    @BindView(R.id.commImgAuthStatus)
    ImageView mCommImgAuthStatus;
    @BindView(R.id.commTvTeacherName)
    TextView mCommTvTeacherName;
    @BindView(R.id.commTvTeacherID)
    TextView mCommTvTeacherID;
    @BindView(R.id.commTvTeacherAuthStatus)
    TextView mCommTvTeacherAuthStatus;
    @BindView(R.id.globalToolbar)
    Toolbar teacherCommunityToolbar;

    @BindView(R.id.globalTitle)
    TextView globalTitle;

    private CommunityAdapter communityAdapter;

    private CommunityPresenter communityPresenter;

    private ApplyPresenter userInfoPresenter;

    private String headUrl;
    private BroadcastReceiver userStatusReceiver;


    /**
     * Locks on the class object, so concurrent first callers still end up with one instance; every
     * later call returns that same fragment.
     */
    public static TeacherCommunityFragment getInstance() {
        synchronized (TeacherCommunityFragment.class) {
            if (instance == null) {
                instance = new TeacherCommunityFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_community;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when another screen has flagged the cached community as edited.
        CommunityBean community = AppState.getCommunity();
        if (community != null && community.isEdited()) {
            communityPresenter.loadCommunities();
            // Clearing the flag keeps later resumes from reloading again until the next edit.
            community.setEdited(false);
        }
    }

    @Override
    protected void initData() {
        globalTitle.setText(getResources().getString(R.string.app_name));
        teacherCommunityToolbar.inflateMenu(R.menu.menu_share);
        // Any item in the share menu opens the panel, because the item is never checked; returning
        // true marks the click as consumed.
        teacherCommunityToolbar.setOnMenuItemClickListener(item -> {
            SharePanel.show(hostContext, (target) -> {
                // The user is read when a target is picked, so the share uses the current AppState
                // user rather than the one present at inflation.
                UserDataBean userDataBean = AppState.getUser();
                switch (target) {
                    case WEIXIN:
                        // Apart from the share type (0 here, 3 for the circle target), the two
                        // cases pass identical arguments: nickname as title, name plus the
                        // invitation text as description, then head image and share link.
                        ShareManager.getInstance().setActivity((Activity) hostContext).setShareType(0)
                                .share(userDataBean.getNickName(),
                                        userDataBean.getName() + "邀请您加入示例学苑",
                                        userDataBean.getHeadUrl(),
                                        userDataBean.getShareUrl());
                        break;
                    case WEIXIN_CIRCLE:
                        ShareManager.getInstance().setActivity((Activity) hostContext).setShareType(3)
                                .share(userDataBean.getNickName(),
                                        userDataBean.getName() + "邀请您加入示例学苑",
                                        userDataBean.getHeadUrl(),
                                        userDataBean.getShareUrl());
                        break;
                    // Any other panel target does nothing.
                    default:
                        break;
                }
            });
            return true;
        });
        mCommRecycler.setLayoutManager(new LinearLayoutManager(hostContext));
        // The adapter starts with null data and is filled later by showCommunities; MODE_BROWSE is
        // passed as the adapter's display mode.
        communityAdapter = new CommunityAdapter(R.layout.recycler_item_comm, null, CommunityAdapter.MODE_BROWSE);
        mCommRecycler.setAdapter(communityAdapter);
        communityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The id is stored through cacheExtra under "communityId" before openActivity, so it
            // is in place when the detail screen starts.
            CommunityBean bean = (CommunityBean) adapter.getItem(position);
            cacheExtra("communityId", bean.getCommId());
            openActivity(CommunityDetailActivity.class);
        });
        // The empty view with the add-a-community hint appears whenever the adapter holds no
        // items.
        communityAdapter.setEmptyView(createEmptyView("您还没有社群，赶紧去添加吧", new int[0]));
    }

    @OnClick({R.id.commImgHead, R.id.commBtnAddCommunity})
    void onClicked(View v) {
        switch (v.getId()) {
            case R.id.commImgHead:
                // headUrl is whatever the last showUser call stored, so the preview matches the
                // header image.
                openImagePreview(mCommImgHead, headUrl);
                break;
            case R.id.commBtnAddCommunity:
                checkAuthAndCreate();
                break;
            default:
                break;
        }
    }

    // Only authenticated teachers (status 2) may create a community
    private void checkAuthAndCreate() {
        // Status 0 and 3 both show a confirm dialog that opens AuthActivity, 1 shows a waiting
        // toast, and any unlisted value does nothing.
        UserDataBean currUser = AppState.getUser();
        int auth = currUser.getAuthStatus();
        switch (auth) {
            case 0:
                DialogHelper.showConfirmDialog(hostContext, "提示", "您还没有实名认证，请去认证!", "去认证", (dialog, which) -> openActivity(AuthActivity.class));
                break;
            case 1:
                showShortToast("您的认证信息正在审核，请耐心等待...");
                break;
            case 2:
                // Declared final so the button callback can dismiss this same dialog before
                // opening CommunityTypeActivity.
                final CommunityAuthDialog communityAuthDialog = new CommunityAuthDialog(hostContext);
                communityAuthDialog.displayDialog(view -> {
                    communityAuthDialog.dismissDialog();
                    openActivity(CommunityTypeActivity.class);
                });
                break;
            case 3:
                DialogHelper.showConfirmDialog(hostContext, "提示", "您的实名认证审核没有通过，请重新认证!", "去认证", (dialog, which) -> openActivity(AuthActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate, before the view exists, so a broadcast can arrive
        // before initListeners has created the presenters.
        registerUserStatusReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the field is nulled so the destroyed receiver
        // is not kept.
        getActivity().unregisterReceiver(userStatusReceiver);
        userStatusReceiver = null;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        // Shows cached data immediately, so the header is filled before fetchUserInfo returns.
        showUser(AppState.getUser());
        // Each presenter is created once and reused when initListeners runs again.
        if (userInfoPresenter == null) {
            userInfoPresenter = new ApplyPresenter(this);
        }
        userInfoPresenter.fetchUserInfo();

        if (communityPresenter == null) {
            communityPresenter = new CommunityPresenter(this);
        }
        communityPresenter.loadCommunities();
    }

    @Override
    public void showCommunities(List<CommunityBean> data) {
        // setNewData replaces the whole list rather than appending to it.
        communityAdapter.setNewData(data);
    }

    @Override
    public void showUser(UserDataBean data) {
        // Falls back to the nickname when the name is null or empty; for example, name "" with
        // nickname "Li" displays "Li".
        String name = data.getName();
        String userName = TextUtils.isEmpty(name) ? data.getNickName() : name;
        String userID = data.getUserId();
        // Kept in a field so the head-image click can preview the same URL.
        this.headUrl = data.getHeadUrl();
        mCommTvTeacherID.setText("ID：" + userID);
        mCommTvTeacherName.setText(userName);
        // ic_default_t_head is passed as the drawable to use for the head image.
        VoleGlideModule.load(hostContext, headUrl, mCommImgHead, R.drawable.ic_default_t_head);
        updateAuthStatus(data.getAuthStatus());
    }

    @Override
    public void showTeachers(List<TeacherBean> data) {
    }


    /**
     * Only status 2 gets the authed icon and vip image; 0, 1, 3 and unknown values all use the
     * unauth and no-vip icons, and unknown values show the same label as 0.
     */
    private void updateAuthStatus(int status) {
        switch (status) {
            case 0:
                mCommTvTeacherAuthStatus.setText("未认证");
                mCommTvTeacherAuthStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_unauth, 0, 0, 0);
                mCommImgAuthStatus.setImageResource(R.drawable.ic_no_vip);
                break;
            case 1:
                mCommTvTeacherAuthStatus.setText("审核中");
                mCommTvTeacherAuthStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_unauth, 0, 0, 0);
                mCommImgAuthStatus.setImageResource(R.drawable.ic_no_vip);
                break;
            case 2:
                mCommTvTeacherAuthStatus.setText("已认证");
                mCommTvTeacherAuthStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_authed, 0, 0, 0);
                mCommImgAuthStatus.setImageResource(R.drawable.ic_vip);
                break;
            case 3:
                mCommTvTeacherAuthStatus.setText("审核失败");
                mCommTvTeacherAuthStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_unauth, 0, 0, 0);
                mCommImgAuthStatus.setImageResource(R.drawable.ic_no_vip);
                break;
            default:
                mCommTvTeacherAuthStatus.setText("未认证");
                mCommTvTeacherAuthStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_unauth, 0, 0, 0);
                mCommImgAuthStatus.setImageResource(R.drawable.ic_no_vip);
                break;
        }
    }

    private void registerUserStatusReceiver() {
        userStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 10102 refreshes the user header; any other code reloads the community list
                int arg = intent.getIntExtra("userStatusChange", 10101);
                switch (arg) {
                    case 10101:
                        communityPresenter.loadCommunities();
                        break;
                    case 10102:
                        showUser(AppState.getUser());
                        break;
                    default:
                        communityPresenter.loadCommunities();
                        break;
                }
            }
        };
        // The action string is the same text as the extra key read in onReceive.
        IntentFilter intentFilter = new IntentFilter("userStatusChange");
        // Registered with the host activity instead of LocalBroadcastManager, so it receives
        // broadcasts for this action sent through Context.sendBroadcast.
        getActivity().registerReceiver(userStatusReceiver, intentFilter);
    }
}
