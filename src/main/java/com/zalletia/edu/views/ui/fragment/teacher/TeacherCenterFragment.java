/*
 * Builds the teacher's personal centre: a profile header filled from AppState's current user, a
 * share menu in the toolbar, and entries that open other screens. initData sets the title, wires
 * the share menu and hides the related-keep item. initListeners reads the user once into userData,
 * then fills the name, ID, authentication badge, two highlighted counters and the round head
 * image. Clicks on the bound entries all go to clicked, which maps each view id to an activity or,
 * for the head image, to a preview of userData's head URL. Sharing reads the user again from
 * AppState at the moment a platform is chosen.
 */
package com.zalletia.edu.views.ui.fragment.teacher;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.share.ShareManager;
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
import com.zalletia.edu.views.ui.activities.teacher.center.TeachingBeansActivity;
import com.zalletia.edu.views.ui.base.BaseFragment;
import com.zalletia.edu.views.ui.dialogs.SharePanel;

public class TeacherCenterFragment extends BaseFragment {

    /**
     * The binding class fills this colour and the two drawables below from resources. redColor
     * tints the counters, and the drawables mark the auth status text.
     */
    @BindColor(R.color.color_red_c7)
    int redColor;
    @BindDrawable(R.drawable.ic_authed)
    Drawable drawableAuthed;
    @BindDrawable(R.drawable.ic_unauth)
    Drawable drawableUnAuth;

    @BindView(R.id.globalToolbar)
    Toolbar centerTeacherToolBar;
    @BindView(R.id.globalTitle)
    TextView centerTeacherTitle;
    @BindView(R.id.centerImgHead)
    ImageView centerImgHead;
    @BindView(R.id.centerTvTeacherName)
    TextView centerTvTeacherName;
    @BindView(R.id.centerTvTeacherAuthStatus)
    TextView centerTvTeacherAuthStatus;
    @BindView(R.id.centerTvTeacherID)
    TextView centerTvTeacherID;
    @BindView(R.id.centerTvTeacherourseTotal)
    TextView centerTvTeacherourseTotal;
    @BindView(R.id.centerTvTeachNum)
    TextView centerTvTeachNum;
    @BindView(R.id.centerImgAuthStatus)
    ImageView centerImgAuthStatus;
    @BindView(R.id.centerRelatedKeep)
    TextView centerRelatedKeep;

    private SpannableString courseCountText;
    private SpannableString studentCountText;
    /**
     * Snapshot of the user taken in initListeners. It stays null if AppState had no user, and
     * clicked reads the head URL from it.
     */
    private UserDataBean userData;
    private static TeacherCenterFragment instance;

    /**
     * Lock-guarded lazy creation; every call returns the same fragment.
     */
    public static TeacherCenterFragment getInstance() {
        synchronized (TeacherCenterFragment.class) {
            if (null == instance) {
                instance = new TeacherCenterFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_center;
    }

    @Override
    protected void initData() {
        centerTeacherTitle.setText(getResources().getString(R.string.app_name));
        centerTeacherToolBar.inflateMenu(R.menu.menu_share);
        // The toolbar holds only the share menu, so any menu item opens the share panel without
        // checking which one was tapped.
        centerTeacherToolBar.setOnMenuItemClickListener((menuItem) -> {

            SharePanel.show(hostContext, (media) -> {

                // Read when the platform is picked, not when the menu is built, so the share uses
                // whatever user is current at that moment.
                UserDataBean user = AppState.getUser();

                // The two WeChat cases pass the same title, description, image and link and differ
                // only in the platform code; any other media choice does nothing.
                switch (media) {
                    case WEIXIN_CIRCLE:
                        ShareManager.getInstance().with((Activity) hostContext).setPlatform(3)
                                .shareWeb(user.getNickName(), user.getNickName() + "邀请您关注", user.getHeadUrl(), user.getShareUrl());
                        break;
                    case WEIXIN:
                        ShareManager.getInstance().with((Activity) hostContext).setPlatform(0)
                                .shareWeb(user.getNickName(), user.getNickName() + "邀请您关注", user.getHeadUrl(), user.getShareUrl());
                        break;
                    default:
                        break;
                }
            });

            return true;
        });
        centerRelatedKeep.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
    }

    @OnClick({R.id.centerCardPackage, R.id.centerGiftCard, R.id.centerHelp, R.id.centerImgHead,
            R.id.centerOrderDeatil, R.id.centerRelatedMe, R.id.centerSetting, R.id.centerUserInfo,
            R.id.centerWallet, R.id.centerRank, R.id.centerInvateCode})
    void clicked(View v) {
        // Ids listed in @OnClick that have no case here fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.centerUserInfo:
                openActivity(TeachingBeansActivity.class);
                break;
            case R.id.centerWallet:
                openActivity(WalletActivity.class);
                break;
            case R.id.centerCardPackage:
                openActivity(BankCardListActivity.class);
                break;
            case R.id.centerHelp:
                openActivity(FeedbackActivity.class);
                break;
            case R.id.centerGiftCard:
                openActivity(GiftCardActivity.class);
                break;
            case R.id.centerImgHead:
                // Uses the userData snapshot from initListeners instead of reading AppState again.
                openImagePreview(centerImgHead, userData.getHeadUrl());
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
        }
    }

    @Override
    protected void initListeners() {
        userData = AppState.getUser();
        // With no user, the header views keep whatever the layout gives them and userData stays
        // null.
        if (null == userData) {
            return;
        }
        String name = userData.getName();
        // Falls back to the nickname when the name is null or empty; for example, name "" with
        // nickname "abc" displays "abc".
        String displayName = TextUtils.isEmpty(name) ? userData.getNickName() : name;
        String userId = userData.getUserId();

        centerTvTeacherName.setText(displayName);
        centerTvTeacherID.setText("ID：" + userId);
        updateAuthStatus(userData.getAuthStatus());

        // highlight the count after the label
        courseCountText  = new SpannableString("累计上课 0");
        studentCountText = new SpannableString("教导人数 0");
        // Indices 4 to 6 cover positions 4 and 5 of the six-character string, the space and the
        // digit, so only " 0" turns red. A longer number would need a later end index.
        courseCountText.setSpan(new ForegroundColorSpan(redColor), 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        studentCountText.setSpan(new ForegroundColorSpan(redColor), 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        centerTvTeacherourseTotal.setText(courseCountText);
        centerTvTeachNum.setText(studentCountText);

        // Loads the head URL cropped to a circle, passing ic_default_t_head as the default head
        // drawable.
        VoleGlideModule.loadCircle(hostContext, userData.getHeadUrl(), centerImgHead, R.drawable.ic_default_t_head);
    }

    /**
     * Only status 2 gets drawableAuthed and ic_vip; 1, 3, 0 and any unknown value show
     * drawableUnAuth and ic_no_vip and differ only in text. The drawable is set on the start side,
     * so it sits left in left-to-right layouts and right in right-to-left ones.
     */
    private void updateAuthStatus(int authStatus) {
        switch (authStatus) {
            case 3:
                centerTvTeacherAuthStatus.setText("审核失败");
                centerTvTeacherAuthStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableUnAuth, null, null, null);
                centerImgAuthStatus.setImageResource(R.drawable.ic_no_vip);
                break;
            case 2:
                centerTvTeacherAuthStatus.setText("已认证");
                centerTvTeacherAuthStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableAuthed, null, null, null);
                centerImgAuthStatus.setImageResource(R.drawable.ic_vip);
                break;
            case 1:
                centerTvTeacherAuthStatus.setText("审核中");
                centerTvTeacherAuthStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableUnAuth, null, null, null);
                centerImgAuthStatus.setImageResource(R.drawable.ic_no_vip);
                break;
            // 0 shares the default branch, so any unexpected value is shown the same way as 0.
            case 0:
            default:
                centerTvTeacherAuthStatus.setText("未认证");
                centerTvTeacherAuthStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableUnAuth, null, null, null);
                centerImgAuthStatus.setImageResource(R.drawable.ic_no_vip);
                break;
        }
    }
}
