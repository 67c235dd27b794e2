/*
 * Tests a community's feed end to end. Helpers from CommunityScreens seed the test server with
 * users, communities and themes, and the tests then open screens by intent, by push payload or by
 * tapping a list, following each next activity. feed and count read the detail screen's theme
 * list, counting the adapter's data rather than its rows. The tests cover posting, paging and
 * filtering, comment threads, likes, reporting, view recycling, a lost network, voice playback and
 * answering a question.
 */
package com.zalletia.edu.community;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.activities.comm.community.AddNoticeActivity;
import com.zalletia.edu.views.ui.activities.comm.community.AddTopicActivity;
import com.zalletia.edu.views.ui.activities.comm.community.CommunityDetailActivity;
import com.zalletia.edu.views.ui.activities.comm.community.NoticeDetailActivity;
import com.zalletia.edu.views.ui.activities.comm.community.ThemeDetailActivity;
import com.zalletia.edu.views.ui.activities.comm.community.ThemeReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Jobs 2 to 4: a community's feed; posting a notice and a topic; reading, commenting, liking and reporting a topic. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest extends CommunityScreens {

    private static RecyclerView feed(Activity detail) {
        return detail.findViewById(R.id.commDetailTopicList);
    }

    /** How many themes the feed holds. */
    private static int count(RecyclerView feed) {
        // Counts the adapter's data list, because BaseQuickAdapter's item count can also include
        // rows it adds itself, such as a load-more footer.
        return ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData().size();
    }

    @Test
    public void theOwnerPostsANoticeAndATopicWithImages() throws Exception {
        UserDataBean owner = teacher("王老师");
        community(owner, "初三数学");
        Activity home = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView list = home.findViewById(R.id.commRecycler);
        // The home list must hold exactly one community, and show its name, before its row is
        // tapped.
        until(() -> list.getAdapter().getItemCount() == 1 && texts(home).contains("初三数学"));
        tap(row(list, 0));
        Activity detail = next(home);
        assertEquals(CommunityDetailActivity.class, detail.getClass());
        // A new community shows its owner label and the empty-feed text, since no themes exist
        // yet.
        until(() -> texts(detail).contains("群主:王老师") && texts(detail).contains("还没有内容"));

        // The add button opens a menu whose items start the notice and topic editors.
        tap(detail.findViewById(R.id.imgConverAdd));
        tap(detail.findViewById(R.id.addNotice));
        Activity notice = next(detail);
        assertEquals(AddNoticeActivity.class, notice.getClass());
        type(notice, R.id.addNoticeContent, "周六停课一次");
        tap(notice.findViewById(R.id.addNoticeBtnSend));
        // Brings the detail screen back from the notice editor, so the feed reloads and shows the
        // new notice.
        returnTo(detail, notice);
        until(() -> texts(detail).contains("周六停课一次"));

        tap(detail.findViewById(R.id.imgConverAdd));
        tap(detail.findViewById(R.id.addArticle));
        AddTopicActivity topic = next(detail);
        RecyclerView images = topic.findViewById(R.id.addTopicImageList);
        // The image list always holds one more row than there are images. Picking on the last row
        // grows it from 1 to 2 rows and then from 2 to 3, while two images end up stored.
        pickImage(topic, row(images, 0).findViewById(R.id.itemImage), () -> images.getAdapter().getItemCount() == 2);
        pickImage(topic, row(images, 1).findViewById(R.id.itemImage), () -> images.getAdapter().getItemCount() == 3);
        menu(topic);
        // Sending with images but no text is refused with a toast before anything reaches the
        // server.
        assertEquals("请输入帖子内容", toast());
        type(topic, R.id.addTopicContent, "今天的错题整理");
        menu(topic);
        returnTo(detail, topic);
        until(() -> texts(detail).contains("今天的错题整理"));
        Map<String, Object> stored = server().themes.values().stream().filter(t -> "content".equals(t.get("theme"))).findFirst().get();
        // Text posted with images is stored as text_image, with contentImg holding the two image
        // addresses separated by commas.
        assertEquals("text_image", stored.get("contentType"));
        assertEquals(2, ((String) stored.get("contentImg")).split(",").length);

        // the notice reads on its own screen
        tap(row(feed(detail), 1));
        Activity read = next(detail);
        assertEquals(NoticeDetailActivity.class, read.getClass());
        assertTrue(texts(read).contains("周六停课一次"));
    }

    @Test
    public void theFeedIsPagedAndFiltered() {
        UserDataBean owner = teacher("王老师");
        UserDataBean student = signIn("S", "小明");
        String id = community(owner, "初三数学");
        call(student.getUserId(), "joinCommunity", "communityId", id, "payType", "WX_APP", "remark", "");
        for (int i = 1; i <= 10; i++) {
            // Ten student posts plus the owner's notice make 11 themes in all, one more than a
            // first page of 10.
            call(student.getUserId(), "createLesson", "theme", "content", "contentType", "text", "contentInfo", "帖子" + i, "communityId", id);
        }
        call(owner.getUserId(), "createLesson", "theme", "notice", "contentType", "notice", "noticeInfo", "考试通知", "communityId", id, "noticeImg", "");
        actAs(student.getUserId());
        // A push payload carrying the community's id opens its detail screen directly, as the
        // student.
        Activity detail = fromPush("{\"pushGoodsType\":12,\"pushGoodsId\":\"" + id + "\"}");
        assertEquals(CommunityDetailActivity.class, detail.getClass());
        RecyclerView feed = feed(detail);
        until(() -> texts(detail).contains("考试通知"));
        assertEquals(10, count(feed));
        // Reaching row 10, one past the ten loaded themes, makes the feed fetch the next page
        // until all 11 are held.
        row(feed, 10);
        until(() -> count(feed) == 11);

        menu(detail, R.id.communityFilter);
        // The notice filter leaves only the single notice.
        tap(inDialog(R.id.themeFilterNotice));
        until(() -> count(feed) == 1);
        assertTrue(texts(detail).contains("考试通知"));
        menu(detail, R.id.communityFilter);
        // This filter drops the owner's notice. In both tests here it leaves only the posts the
        // signed-in student made.
        tap(inDialog(R.id.themeFilterpartic));
        until(() -> !texts(detail).contains("考试通知") && texts(detail).contains("帖子10"));
    }

    @Test
    public void aTopicIsCommentedRepliedLikedSharedAndReported() {
        UserDataBean owner = teacher("王老师");
        UserDataBean student = signIn("S", "小明");
        String id = community(owner, "初三数学");
        call(student.getUserId(), "joinCommunity", "communityId", id, "payType", "WX_APP", "remark", "");
        call(student.getUserId(), "createLesson", "theme", "content", "contentType", "text", "contentInfo", "我的笔记", "communityId", id);
        call(owner.getUserId(), "createLesson", "theme", "content", "contentType", "text", "contentInfo", "函数的图像", "communityId", id);
        // Finds the owner's post by its text, so the test does not rely on the order themes are
        // stored in.
        String themeId = themes(id).stream().filter(t -> "函数的图像".equals(t.get("contentInfo"))).findFirst().get().get("themeId").toString();
        // The owner's comment exists before the screen opens, so the count starts at 1 and the
        // student's two sends take it to 3.
        call(owner.getUserId(), "comment", "communityId", id, "themeType", "content", "themeId", themeId,
                "commentContent", "先看定义域", "commentId", "", "toCommentId", "");
        actAs(student.getUserId());
        Activity detail = openWith(CommunityDetailActivity.class, "communityId", id);
        until(() -> texts(detail).contains("函数的图像"));
        tap(row(feed(detail), 0));
        ThemeDetailActivity theme = next(detail);
        until(() -> texts(theme).contains("评论(1)"));

        type(theme, R.id.edThemeComment, "我懂了");
        tap(theme.findViewById(R.id.btnSendComment));
        until(() -> texts(theme).contains("评论(2)"));
        RecyclerView comments = theme.findViewById(R.id.commentRecycler);
        // Tapping the owner's comment, the first row, turns the next send into a reply to that
        // comment, and the hint names the owner.
        tap(row(comments, 0));
        assertEquals("回复王老师", ((EditText) theme.findViewById(R.id.edThemeComment)).getHint().toString());
        type(theme, R.id.edThemeComment, "谢谢老师");
        tap(theme.findViewById(R.id.btnSendComment));
        until(() -> texts(theme).contains("评论(3)"));
        List<Map<String, Object>> stored = (List<Map<String, Object>>) server().themes.get(themeId).get("comment");
        // The reply is the third stored comment, and it records the owner as the user it answers.
        assertEquals(owner.getUserId(), stored.get(2).get("toCommentUserId"));

        TextView likers = theme.findViewById(R.id.likers);
        tap(theme.findViewById(R.id.themeDetailLike));
        // The first tap likes the post and shows the likers line with the student's name; a second
        // tap undoes the like and hides the line.
        until(() -> likers.isShown() && "小明觉等很赞".equals(likers.getText().toString()));
        tap(theme.findViewById(R.id.themeDetailLike));
        until(() -> !likers.isShown());

        tap(theme.findViewById(R.id.themeShare));
        // Shares through the dialog's WeChat item; nothing is asserted beyond the taps going
        // through.
        tap(inDialog(R.id.shareWeChart));

        tap(theme.findViewById(R.id.themeReport));
        Activity report = next(theme);
        assertEquals(ThemeReportActivity.class, report.getClass());
        menu(report);
        // Sending a report with no reason chosen only shows a toast; choosing reason 1 first makes
        // the report succeed and close the screen.
        assertEquals("请选择举报原因", toast());
        tap(report.findViewById(R.id.reportButton1));
        menu(report);
        untilToast("举报成功");
        assertTrue(report.isFinishing());

        // a topic's shown comments go with it when another topic takes its row
        backTo(detail);
        // Expands the comments under row 0, the owner's post, and binding row 0 again lets its
        // comment text appear in the screen.
        tap(row(feed(detail), 0).findViewById(R.id.textDisplayComment));
        row(feed(detail), 0);
        assertTrue(texts(detail).stream().anyMatch(t -> t.contains("先看定义域")));
        menu(detail, R.id.communityFilter);
        tap(inDialog(R.id.themeFilterpartic));
        // After the filter, row 0 holds the student's own post, and the earlier expanded comment
        // must not carry over with the reused row.
        until(() -> count(feed(detail)) == 1);
        row(feed(detail), 0);
        assertTrue(texts(detail).contains("我的笔记"));
        assertFalse(texts(detail).stream().anyMatch(t -> t.contains("先看定义域")));

        // with the network gone the topic does not load, and its buttons do nothing
        server().stop();
        tap(row(feed(detail), 0));
        ThemeDetailActivity unloaded = next(detail);
        type(unloaded, R.id.edThemeComment, "我懂了");
        tap(unloaded.findViewById(R.id.btnSendComment));
        tap(unloaded.findViewById(R.id.themeDetailLike));
        // The comment and like taps fail quietly while the topic is unloaded, and the screen stays
        // open.
        assertFalse(unloaded.isFinishing());
    }

    @Test
    public void aVoiceTopicPlaysAgainOnceItHasEnded() {
        UserDataBean owner = teacher("王老师");
        String id = community(owner, "初三数学");
        String url = server().url() + "files/voice.mp3";
        call(owner.getUserId(), "createLesson", "theme", "content", "contentType", "voice", "contentInfo", url,
                "contentLength", "1", "communityId", id);
        // players keep to the states a device allows
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Registers the clip under the same address as the post, with 1000 ms of audio and no
        // preparation delay, matching contentLength 1 and the "1s" label.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Records every player the screen creates, so the test can check the latest one after a
        // replay.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            players.add(shadow);
        });
        Activity theme = openWith(ThemeDetailActivity.class, "communityId", id, "themeId", themes(id).get(0).get("themeId"),
                "themeType", "content");
        until(() -> texts(theme).contains("1s"));
        tap(theme.findViewById(R.id.voiceParent));
        // Advances the main looper by 2 seconds, longer than the 1 s clip, so the first playback
        // completes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(theme.findViewById(R.id.voiceParent));
        // The second tap, after playback ended, must leave the newest player playing again.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
    }

    @Test
    public void theTeacherAskedAnswersTheQuestion() {
        UserDataBean owner = teacher("王老师");
        UserDataBean student = signIn("S", "小明");
        String id = community(owner, "初三数学");
        call(student.getUserId(), "joinCommunity", "communityId", id, "payType", "WX_APP", "remark", "");
        call(student.getUserId(), "createLesson", "theme", "question", "contentType", "question", "toUserId", owner.getUserId(),
                "questionInfo", "二次函数怎么配方?", "communityId", id, "questionFee", "0");
        String themeId = themes(id).get(0).get("themeId").toString();
        // The server refuses an answer from anyone but the teacher asked. call surfaces that
        // refusal as an AssertionError carrying the server's message, while the
        // IllegalStateException, which the catch does not take, fails the test if the answer is
        // accepted.
        try {
            call(student.getUserId(), "answerAsk", "communityId", id, "themeId", themeId, "theme", "question", "answerContent", "我来答");
            throw new IllegalStateException("answered");
        } catch (AssertionError refused) {
            assertEquals("只有被提问的老师可以回答", refused.getMessage());
        }

        actAs(owner.getUserId());
        // A push payload naming the question, its community and its theme type opens the question
        // straight on the detail screen, as the teacher.
        ThemeDetailActivity theme = fromPush("{\"pushGoodsType\":43,\"pushGoodsId\":\"" + themeId + "\",\"pushGoodsParentId\":\""
                + id + "\",\"pushGoodsParentThemeType\":\"question\"}");
        until(() -> texts(theme).contains("免费向王老师老师提问"));
        // Only the teacher asked sees the answer hint in the comment box.
        assertEquals("回答问题", ((EditText) theme.findViewById(R.id.edThemeComment)).getHint().toString());
        type(theme, R.id.edThemeComment, "先提二次项系数");
        tap(theme.findViewById(R.id.btnSendComment));
        untilToast("回答成功");
        assertTrue(texts(theme).contains("先提二次项系数"));
        assertEquals("先提二次项系数", themes(id).get(0).get("questionAnsw"));
        // Once answered, the answer is stored on the theme and the answer prompt no longer shows.
        assertFalse(texts(theme).contains("回答问题"));
    }
}
