/*
 * Checks the community permission rules against the test server: who may post topics, notices,
 * praises and comments, what only the owner may do and whom managers may not touch, and how the
 * search, review and member-list settings change what other users see. Each test creates its own
 * owner, members and community through server calls. It then changes settings with set() between
 * steps, so each assertion holds only for the settings in force at that point and the steps must
 * keep their order. Refusals are checked with refused(), which expects the exact message the
 * refusal carries.
 */
package com.zalletia.edu.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.ui.activities.comm.community.AddTopicActivity;
import com.zalletia.edu.views.ui.activities.student.CommuitySearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** The rules the community jobs rest on: who may post, who manages whom, how joining and search follow the settings. */
@RunWith(RobolectricTestRunner.class)
public class CommunityRulesTest extends CommunityScreens {

    /**
     * Passes only if the call throws an AssertionError whose message equals the expected text. A
     * different message fails at assertEquals, and a call that returns normally fails with a "not
     * refused" error naming the expected text. Any other exception type passes through uncaught.
     */
    private static void refused(String message, Runnable call) {
        try {
            call.run();
        } catch (AssertionError e) {
            assertEquals(message, e.getMessage());
            return;
        }
        throw new AssertionError("not refused: " + message);
    }

    /**
     * Posts an ordinary text topic as the user: theme and contentType are fixed as a content post,
     * unlike the notice attempt in the first test, which sends contentType notice.
     */
    private static void post(UserDataBean user, String id, String text) {
        call(user.getUserId(), "createLesson", "theme", "content", "contentType", "text", "contentInfo", text, "communityId", id);
    }

    /**
     * Changes one permission key as the given user, always sending function 1 with it. Passing a
     * manager instead of the owner is how the second test checks that settings are the owner's
     * alone.
     */
    private static void set(UserDataBean owner, String id, String key, String value) {
        call(owner.getUserId(), "communityPermission", "communityId", id, "function", "1", key, value);
    }

    /**
     * Joins with a fixed payment type and remark. In a community without review the user is a
     * member at once, which is why roles can be given straight after.
     */
    private static void join(UserDataBean user, String id) {
        call(user.getUserId(), "joinCommunity", "communityId", id, "payType", "WX_APP", "remark", "你好");
    }

    /**
     * Permission changes build on each other, so the order is essential. The member posts under p3
     * 1, the manager under 2, the screen's topic goes through after the reset to 1, the owner
     * posts under 3, and the manager posts under p4 0. That is five stored topics at the end.
     */
    @Test
    public void whoMayPostFollowsThePermissions() throws Exception {
        UserDataBean owner = teacher("王老师");
        UserDataBean manager = signIn("S", "小红");
        UserDataBean member = signIn("S", "小明");
        UserDataBean blocked = signIn("S", "小刚");
        String id = community(owner, "初三数学");
        // All three join before the roles are given, so setManager and setBlackList act on
        // existing members.
        for (UserDataBean user : new UserDataBean[]{manager, member, blocked}) join(user, id);
        call(owner.getUserId(), "setManager", "communityId", id, "userId", manager.getUserId());
        call(owner.getUserId(), "setBlackList", "communityId", id, "userId", blocked.getUserId());

        // p3: 1 all members, 2 the owner and managers, 3 the owner only; p4 0: not members who joined this week
        post(member, id, "大家好");
        set(owner, id, "p3", "2");
        post(manager, id, "管理员的帖子");
        actAs(member.getUserId());
        // The plain member opens the topic screen while p3 is 2, so sending must raise the refusal
        // toast and leave the screen open with its text and image.
        Activity topic = openWith(AddTopicActivity.class, "communityId", id);
        RecyclerView images = topic.findViewById(R.id.addTopicImageList);
        // Waits until the image list's adapter holds two items, the sign that the picked image was
        // added.
        pickImage(topic, row(images, 0).findViewById(R.id.itemImage), () -> images.getAdapter().getItemCount() == 2);
        type(topic, R.id.addTopicContent, "我也想发");
        menu(topic);
        untilToast("仅群主和管理员可以发表主题");
        assertFalse(topic.isFinishing());
        // allowed again, the same topic goes with its one image
        set(owner, id, "p3", "1");
        // The same still-open screen is sent again after p3 goes back to 1. It finishes only on
        // success, and the stored contentImg, split on commas, must hold exactly one entry, so the
        // retry neither drops nor doubles the image.
        menu(topic);
        until(topic::isFinishing);
        assertEquals(1, themes(id).stream().filter(t -> "我也想发".equals(t.get("contentInfo")))
                .map(t -> ((String) t.get("contentImg")).split(",").length).findFirst().get().intValue());
        set(owner, id, "p3", "3");
        refused("仅群主可以发表主题", () -> post(manager, id, "再发一条"));
        post(owner, id, "群主的帖子");
        set(owner, id, "p3", "1");
        set(owner, id, "p4", "0");
        // With p4 at 0 the member who joined this week is refused, while the manager, who joined
        // in the same week, still posts.
        refused("新成员暂不能发表主题", () -> post(member, id, "新人帖子"));
        post(manager, id, "管理员不算新成员");

        // notices are the owner's and managers'; a blacklisted member only reads
        refused("只有群主和管理员可以发布通知", () -> call(member.getUserId(), "createLesson", "theme", "notice", "contentType", "notice",
                "noticeInfo", "通知", "communityId", id, "noticeImg", ""));
        // Any stored theme's id serves as the target for the blacklisted user's praise and comment
        // attempts.
        String themeId = themes(id).get(0).get("themeId").toString();
        refused("您已被群主拉黑，不能发言", () -> post(blocked, id, "被拉黑了"));
        refused("您已被群主拉黑，不能发言", () -> call(blocked.getUserId(), "praise", "communityId", id, "themeId", themeId,
                "themeType", "content", "praiseId", ""));
        refused("您已被群主拉黑，不能发言", () -> call(blocked.getUserId(), "comment", "communityId", id, "themeType", "content",
                "themeId", themeId, "commentContent", "评论", "commentId", "", "toCommentId", ""));
        // None of the refused attempts was stored.
        assertEquals(5, themes(id).size());
    }

    @Test
    public void theOwnerAndManagersManageMembers() {
        UserDataBean owner = teacher("王老师");
        UserDataBean manager = signIn("S", "小红");
        UserDataBean other = signIn("S", "小丽");
        UserDataBean member = signIn("S", "小明");
        UserDataBean asking = signIn("S", "小强");
        String id = community(owner, "初三数学");
        // These three join while review is off. Only the asking user joins after p1 is set to 1,
        // so that request stays pending until the manager reviews it.
        for (UserDataBean user : new UserDataBean[]{manager, other, member}) join(user, id);
        call(owner.getUserId(), "setManager", "communityId", id, "userId", manager.getUserId());
        call(owner.getUserId(), "setManager", "communityId", id, "userId", other.getUserId());
        set(owner, id, "p1", "1");
        join(asking, id);

        // A plain member may neither list pending requests nor remove anyone.
        refused("只有群主和管理员可以操作", () -> call(member.getUserId(), "getUnreviewedMember", "communityId", id));
        refused("只有群主和管理员可以操作", () -> call(member.getUserId(), "delMember", "communityId", id, "userId", other.getUserId()));
        // Naming managers, editing the community and changing settings are refused even to a
        // manager.
        refused("只有群主可以操作", () -> call(manager.getUserId(), "setManager", "communityId", id, "userId", member.getUserId()));
        refused("只有群主可以操作", () -> call(manager.getUserId(), "editCommunity", "communityId", id, "communityName", "改名",
                "communityCover", "", "communityDesc", ""));
        refused("只有群主可以操作", () -> set(manager, id, "p1", "0"));
        // A manager can't act on the owner or another manager, but the calls that follow show a
        // manager can approve requests and blacklist plain members.
        refused("不能对群主或管理员操作", () -> call(manager.getUserId(), "setBlackList", "communityId", id, "userId", other.getUserId()));
        refused("不能对群主或管理员操作", () -> call(manager.getUserId(), "delMember", "communityId", id, "userId", owner.getUserId()));
        call(manager.getUserId(), "reviewMember", "communityId", id, "userIds", asking.getUserId(), "agreeJoin", "1");
        call(manager.getUserId(), "setBlackList", "communityId", id, "userId", member.getUserId());
        assertEquals("joined", member(id, asking).get("status"));
        assertEquals("black", member(id, member).get("status"));
        refused("群主不能退出社群", () -> call(owner.getUserId(), "exitCommunity", "communityId", id));

        // p6: plain members see the member list only when it is shown; the settings screen follows
        set(owner, id, "p6", "0");
        // With p6 at 0, a member who is not a manager is refused the list, and the settings screen
        // hides both member management and info editing.
        refused("群主未公开成员列表", () -> call(asking.getUserId(), "getCommunityUsers", "communityId", id));
        actAs(asking.getUserId());
        Activity hidden = CommunityManageTest.settings(id);
        assertEquals(View.GONE, hidden.findViewById(R.id.viewgroupMemberManage).getVisibility());
        assertEquals(View.GONE, hidden.findViewById(R.id.viewgroupEditInfo).getVisibility());
        set(owner, id, "p6", "1");
        Activity shown = CommunityManageTest.settings(id);
        assertTrue(texts(shown).contains("社群成员"));
        // With p6 at 1 the same call succeeds, and the list under the student key holds three
        // entries.
        assertEquals(3, ((List<?>) ((Map<?, ?>) call(asking.getUserId(), "getCommunityUsers", "communityId", id)).get("student")).size());
    }

    @Test
    public void joiningAndSearchFollowTheSettings() {
        UserDataBean owner = teacher("王老师");
        UserDataBean member = signIn("S", "小明");
        UserDataBean student = signIn("S", "小红");
        String id = community(owner, "初三数学");
        // Only this user joins before p2 becomes 2, so the search below runs for one member and
        // one outsider.
        join(member, id);
        set(owner, id, "p2", "2");
        // hidden from search for all but its members
        assertEquals(0, ((List<?>) call(student.getUserId(), "searchCommunityList", "params", "初三")).size());
        // Searching by the community id is refused with this message rather than returning an
        // empty list.
        refused("8012", () -> call(student.getUserId(), "searchCommunityList", "params", id));
        // A member still finds the hidden community by name.
        assertEquals(1, ((List<?>) call(member.getUserId(), "searchCommunityList", "params", "初三")).size());
        refused("您已经是该社群成员", () -> join(member, id));

        // a request waiting for review shows as such when the student comes back to it
        set(owner, id, "p2", "1");
        set(owner, id, "p1", "1");
        // Search is open again and review is on, so this join is left pending.
        join(student, id);
        actAs(student.getUserId());
        Activity search = openWith(CommuitySearchActivity.class);
        type(search, R.id.titleEdit, "初三数学");
        menu(search);
        RecyclerView found = search.findViewById(R.id.recyclerCommunityList);
        until(() -> found.getAdapter().getItemCount() == 1);
        tap(row(found, 0));
        Activity join = next(search);
        Button button = join.findViewById(R.id.btnJoinCommunity);
        // The join screen reached through search must show the pending request: the under-review
        // label on a disabled button.
        assertEquals("审核中", button.getText().toString());
        assertFalse(button.isEnabled());
        // The join status is "0" while pending and "2" once the owner approves.
        assertEquals("0", ((Map<?, ?>) call(student.getUserId(), "queryJoinStatus", "communityId", id)).get("userJoinStat"));
        call(owner.getUserId(), "reviewMember", "communityId", id, "userIds", student.getUserId(), "agreeJoin", "1");
        assertEquals("2", ((Map<?, ?>) call(student.getUserId(), "queryJoinStatus", "communityId", id)).get("userJoinStat"));
    }
}
