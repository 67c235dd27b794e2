/*
 * Drives the centre tab's related-to-me screen under Robolectric against the test server.
 * community() builds one shared scenario through server calls, relatedMe() opens the screen, and
 * tab() switches between its three tabs. Each test must call community() first, because it also
 * sets the ming field that the student-side test signs in as. The teacher's test checks likes on
 * the first tab, pending join requests on the second and comment notices on the third. The
 * student's test checks the admission notice and the empty request list.
 */
package com.zalletia.edu.center;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.zalletia.edu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: related to me: likes received, join requests, other notices. */
@RunWith(RobolectricTestRunner.class)
public class RelatedMeTest extends CenterScreens {
    /**
     * User id of the admitted student. community() sets it, and the second test reads it to act as
     * that student, so it is only valid after community() has run.
     */
    private static String ming;

    /**
     * A teacher's community that asks to approve joins: 小明 was let in, liked and commented on the teacher's post;
     * 小红 is waiting; 小刚 was turned away.
     */
    private static void community() throws Exception {
        ming = signIn("S", "小明").getUserId();
        String hong = signIn("S", "小红").getUserId();
        String gang = signIn("S", "小刚").getUserId();
        String teacher = signIn("T", "王老师").getUserId();
        // Written straight into the server's user record before the teacher creates a community,
        // so the server sees the teacher with this status when handling createCommunity.
        server().users.get(teacher).put("authStatus", 2);
        call(teacher, "createCommunity", "communityName", "数学社群", "communityImg", server().url() + "files/cover.png", "isCharge", "0");
        String community = idOf(server().communities, "communityName", "数学社群");
        // Sets p1 to 1, which the manage tests show is the "review joins" setting, so the three
        // joins that follow stay pending until reviewed.
        call(teacher, "communityPermission", "communityId", community, "p1", "1");
        call(ming, "joinCommunity", "communityId", community, "payType", "", "remark", "想学数学");
        call(hong, "joinCommunity", "communityId", community, "payType", "", "remark", "我是新生");
        call(gang, "joinCommunity", "communityId", community, "payType", "", "remark", "路过");
        // Only 小明 is admitted and 小刚 is refused; 小红 is never reviewed, so hers is the one request
        // left waiting.
        call(teacher, "reviewMember", "communityId", community, "userIds", ming, "agreeJoin", "1");
        call(teacher, "reviewMember", "communityId", community, "userIds", gang, "agreeJoin", "0");
        call(teacher, "createLesson", "communityId", community, "theme", "content", "contentType", "text", "contentInfo", "今天讲函数");
        String post = idOf(server().themes, "contentInfo", "今天讲函数");
        call(ming, "praise", "communityId", community, "themeId", post, "themeType", "content", "praiseId", "");
        call(ming, "comment", "communityId", community, "themeType", "content", "themeId", post, "commentContent", "讲得真好",
                "commentId", "", "toCommentId", "");
    }

    /**
     * Opens the related-to-me screen from the centre tab's entry and returns the activity that
     * entry starts.
     */
    private static Activity relatedMe() {
        Activity main = centreTab();
        click(main, R.id.centerRelatedMe);
        return next(main);
    }

    /**
     * Selects the tab by index and then idles the looper, so the newly selected tab's content has
     * loaded before the test reads it.
     */
    private static void tab(Activity related, int index) {
        ((TabLayout) related.findViewById(R.id.relatedMeTablayou)).getTabAt(index).select();
        idle();
    }

    @Test
    public void aTeacherSeesTheLikeTheJoinRequestAndTheComment() throws Exception {
        community();
        Activity related = relatedMe();
        // The first tab lists likes, so the like from 小明 on the post in 数学社群 appears there with
        // the community's name.
        until(() -> texts(related).contains("小明"));
        assertTrue(texts(related).contains("数学社群"));
        tab(related, 1);
        // The second tab shows only the pending request: 小红's, with her remark. The refused 小刚 is
        // absent, and so is 小明, who was admitted.
        until(() -> texts(related).contains("小红申请加入数学社群"));
        assertTrue(texts(related).contains("备注:我是新生"));
        assertFalse(texts(related).contains("小刚申请加入数学社群"));
        tab(related, 2);
        // The third tab carries the other notices, here 小明's comment text on the teacher's post.
        until(() -> texts(related).contains("小明评论了您的动态：讲得真好"));
    }

    @Test
    public void aStudentIsToldTheirJoinRequestWasLetIn() throws Exception {
        community();
        // Switches the signed-in user to the student, so the same screen now shows what reaches
        // 小明.
        actAs(ming);
        Activity related = relatedMe();
        tab(related, 2);
        until(() -> texts(related).contains("王老师通过了您的入群申请"));
        tab(related, 1);
        // A student has no requests of their own to approve, so the second tab shows its
        // empty-state text.
        assertTrue(texts(related).contains("您还没有审批请求"));
    }
}
