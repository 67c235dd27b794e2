/*
 * Covers what an owner and a member do from a community's settings. settings() opens the settings
 * screen from the detail screen's menu for whoever is signed in, and permission() reads a stored
 * permission value back from the test server. Each test seeds users and the community on the
 * server, acts through the screens, and then waits until the server's records and the shown text
 * agree.
 */
package com.zalletia.edu.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.activities.comm.community.BlackListActivity;
import com.zalletia.edu.views.ui.activities.comm.community.CarteSettingActivity;
import com.zalletia.edu.views.ui.activities.comm.community.CommunityDetailActivity;
import com.zalletia.edu.views.ui.activities.comm.community.CommunityManageActivity;
import com.zalletia.edu.views.ui.activities.comm.community.CommunityPermissionActivity;
import com.zalletia.edu.views.ui.activities.comm.community.CommunitySettingActivity;
import com.zalletia.edu.views.ui.activities.comm.community.MemberApprovalActivity;
import com.zalletia.edu.views.ui.activities.comm.community.MemberManageActivity;
import com.zalletia.edu.views.ui.activities.teacher.community.CommunityEditActivity;
import com.zalletia.edu.views.ui.activities.teacher.community.CommunityShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Jobs 8 to 11: the owner's settings, management and members; a member's card and quitting; sharing. */
@RunWith(RobolectricTestRunner.class)
public class CommunityManageTest extends CommunityScreens {

    /** The community's settings, from its screen's menu, as the user signed in now. */
    static Activity settings(String communityId) {
        Activity detail = openWith(CommunityDetailActivity.class, "communityId", communityId);
        // Waits for the owner label, so the detail screen has loaded its community before the test
        // uses its menu.
        until(() -> texts(detail).stream().anyMatch(t -> t.startsWith("群主:")));
        menu(detail, R.id.communitySetting);
        Activity settings = next(detail);
        assertEquals(CommunitySettingActivity.class, settings.getClass());
        return settings;
    }

    @SuppressWarnings("unchecked")
    private static int permission(String id, String key) {
        // Reads one entry of the community's stored permission map as an int, which fails if the
        // key is missing.
        return (int) ((Map<String, Object>) server().communities.get(id).get("permission")).get(key);
    }

    @Test
    public void theOwnerEditsTheCommunityAndItsSettings() throws Exception {
        UserDataBean owner = teacher("王老师");
        String id = community(owner, "初三数学");
        Activity settings = settings(id);
        // A new community counts only its owner as a member.
        assertTrue(texts(settings).contains("现有成员:1"));

        tap(settings.findViewById(R.id.viewgroupEditInfo));
        Activity edit = next(settings);
        assertEquals(CommunityEditActivity.class, edit.getClass());
        type(edit, R.id.editCommunityName, "初三数学提高班");
        type(edit, R.id.editCommunityDesc, "每周两次答疑");
        // Picking a cover is done once the empty-cover flag is no longer shown.
        pickImage(edit, edit.findViewById(R.id.viewgroupEditCommunityCover), () -> !edit.findViewById(R.id.imgEditCommunityFlag).isShown());
        menu(edit);
        untilToast("编辑成功");
        returnTo(settings, edit);
        assertTrue(texts(settings).contains("初三数学提高班"));
        assertTrue(texts(settings).contains("每周两次答疑"));
        // The stored cover address has changed from files/cover.png to the uploaded image's.
        assertNotEquals(server().url() + "files/cover.png", server().communities.get(id).get("communityImg"));

        tap(settings.findViewById(R.id.viewgroupCommunityManage));
        Activity manage = next(settings);
        assertEquals(CommunityManageActivity.class, manage.getClass());
        tap(manage.findViewById(R.id.viewgroupJoinMethod));
        tap(inDialog(R.id.reviewJoin));
        tap(manage.findViewById(R.id.switchAllowSearch));
        tap(manage.findViewById(R.id.isShowMemberList));
        // The join-method choice and the two switches are checked together on the stored values:
        // p1 1, p2 2, p6 0.
        until(() -> permission(id, "p1") == 1 && permission(id, "p2") == 2 && permission(id, "p6") == 0);
        assertEquals("审核加入", ((TextView) manage.findViewById(R.id.tvJoinMethod)).getText().toString());

        tap(manage.findViewById(R.id.communityPermission));
        Activity posting = next(manage);
        assertEquals(CommunityPermissionActivity.class, posting.getClass());
        tap(posting.findViewById(R.id.radioButton3));
        tap(posting.findViewById(R.id.switchNewMemberAddTheme));
        // The third radio button and the new-member switch are stored as p3 3 and p4 0.
        until(() -> permission(id, "p3") == 3 && permission(id, "p4") == 0);
    }

    @Test
    public void theOwnerManagesMembersRequestsAndTheBlacklist() {
        UserDataBean owner = teacher("王老师");
        String id = community(owner, "初三数学");
        UserDataBean[] students = new UserDataBean[5];
        String[] names = {"小明", "小红", "小刚", "小丽", "小强"};
        for (int i = 0; i < 5; i++) {
            students[i] = signIn("S", names[i]);
            // Before the fourth student joins, the owner turns on join review with p1 1. 小明, 小红
            // and 小刚 join at once, while 小丽 and 小强 wait for approval.
            if (i == 3) call(owner.getUserId(), "communityPermission", "communityId", id, "function", "1", "p1", "1");
            call(students[i].getUserId(), "joinCommunity", "communityId", id, "payType", "WX_APP", "remark", "我是" + names[i]);
        }
        actAs(owner.getUserId());
        Activity settings = settings(id);
        tap(settings.findViewById(R.id.viewgroupMemberManage));
        Activity members = next(settings);
        assertEquals(MemberManageActivity.class, members.getClass());
        RecyclerView list = members.findViewById(R.id.recyclerStudentList);
        until(() -> texts(members).contains("小刚"));

        // Row 0 is 小明, made an admin (role M). 小红, at row 1, is blacklisted and leaves the list,
        // so 小刚 moves up to row 1 and is blacklisted by the same taps.
        tap(row(list, 0));
        tap(inDialog(R.id.tvSetManager));
        until(() -> "M".equals(member(id, students[0]).get("role")) && texts(members).contains("管理员"));
        tap(row(list, 1));
        tap(inDialog(R.id.setBlackList));
        until(() -> "black".equals(member(id, students[1]).get("status")) && !texts(members).contains("小红"));
        tap(row(list, 1));
        tap(inDialog(R.id.setBlackList));
        until(() -> "black".equals(member(id, students[2]).get("status")) && !texts(members).contains("小刚"));

        tap(members.findViewById(R.id.viewgroupApproval));
        Activity approval = next(members);
        assertEquals(MemberApprovalActivity.class, approval.getClass());
        RecyclerView requests = approval.findViewById(R.id.unReviewedMemberRecycler);
        until(() -> texts(approval).contains("备注:我是小丽") && texts(approval).contains("备注:我是小强"));
        // Approving the first request admits 小丽. That moves 小强 to row 0, where refusing and
        // confirming removes his membership.
        tap(row(requests, 0).findViewById(R.id.btnAgree));
        until(() -> "joined".equals(member(id, students[3]).get("status")) && !texts(approval).contains("小丽"));
        tap(row(requests, 0).findViewById(R.id.btnRefuse));
        tap(inDialog(android.R.id.button1));
        until(() -> member(id, students[4]) == null && texts(approval).contains("现在还没有审批请求"));

        tap(members.findViewById(R.id.viewgroupBlacklist));
        Activity blacklist = next(members);
        assertEquals(BlackListActivity.class, blacklist.getClass());
        RecyclerView blocked = blacklist.findViewById(R.id.blackListRecycler);
        until(() -> texts(blacklist).contains("小红") && texts(blacklist).contains("小刚"));
        tap(row(blocked, 0));
        // For a blacklisted member the dialog's blacklist item reads as unblocking, and tapping it
        // returns 小红 to joined.
        assertEquals("解除拉黑", ((TextView) inDialog(R.id.setBlackList)).getText().toString());
        tap(inDialog(R.id.setBlackList));
        until(() -> "joined".equals(member(id, students[1]).get("status")) && !texts(blacklist).contains("小红"));
        tap(row(blocked, 0));
        // Row 0 is now 小刚. Deleting him after the confirm removes his member record and empties
        // the blacklist.
        tap(inDialog(R.id.tvDelMember));
        tap(inDialog(android.R.id.button1));
        until(() -> member(id, students[2]) == null && texts(blacklist).contains("现在还没有成员被加入黑名单"));
    }

    @Test
    public void aMemberSetsACardAndQuits() {
        UserDataBean owner = teacher("王老师");
        String id = community(owner, "初三数学");
        UserDataBean student = signIn("S", "小明");
        call(student.getUserId(), "joinCommunity", "communityId", id, "payType", "WX_APP", "remark", "");
        // The home screen is opened first, so quitting from settings can return to it.
        Activity home = openWith(MainActivity.class);
        until(() -> texts(home).contains("初三数学"));
        Activity settings = settings(id);
        until(() -> texts(settings).contains("小明"));

        tap(settings.findViewById(R.id.viewgroupCarte));
        Activity carte = next(settings);
        assertEquals(CarteSettingActivity.class, carte.getClass());
        type(carte, R.id.edCarte, "小明(初三2班)");
        menu(carte);
        untilToast("设置成功");
        returnTo(settings, carte);
        assertEquals("小明(初三2班)", ((TextView) settings.findViewById(R.id.textCarte)).getText().toString());
        // The card is stored as the member's nickname on the server and also shown on the settings
        // screen.
        assertEquals("小明(初三2班)", member(id, student).get("nickname"));

        tap(settings.findViewById(R.id.btnExitCommunity));
        tap(inDialog(android.R.id.button1));
        // Quitting and confirming returns to the same home activity, which then shows its empty
        // text and no longer lists the community.
        assertSame(home, nextAnswered(settings));
        until(() -> texts(home).contains("您还没有关注的老师，点击右上角搜索社群"));
        assertNull(member(id, student));
    }

    @Test
    public void theCommunityIsSharedAsAPosterAndAnInvite() throws Exception {
        UserDataBean owner = teacher("王老师");
        String id = community(owner, "初三数学");
        Activity settings = settings(id);
        tap(settings.findViewById(R.id.viewgroupShareCommunity));
        Activity share = next(settings);
        assertEquals(CommunityShareActivity.class, share.getClass());
        RecyclerView posters = share.findViewById(R.id.communityShareRecycler);
        // The share screen offers two posters, and the second is chosen.
        until(() -> posters.getAdapter().getItemCount() == 2);
        tap(row(posters, 1));
        Bitmap poster = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.communityShareImage)).getDrawable()).getBitmap();
        // the template's QR square carries the community's link as black modules
        int black = 0;
        // Samples every 5th pixel of a 250 by 250 square, 50 by 50 or 2500 points, and needs more
        // than 100 of them to be opaque black.
        for (int x = 175; x < 425; x += 5) {
            for (int y = 560; y < 810; y += 5) if (poster.getPixel(x, y) == 0xff000000) black++;
        }
        assertTrue(black > 100);
        png(share, "CommunitySharePoster");
        menu(share);
        tap(inDialog(R.id.shareWeChart));

        tap(settings.findViewById(R.id.viewgroupInviteMember));
        assertTrue(dialogTexts().contains("微信好友"));
        tap(inDialog(R.id.shareWeChart));
        // Inviting shares through the dialog and starts no activity from settings.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

}
