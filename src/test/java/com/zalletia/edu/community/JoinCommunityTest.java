/*
 * Covers the student side: searching by teacher id or name, asking to join a community that
 * reviews, joining a free one, failing to join a paid one, paging the student tab through followed
 * teachers, and asking the owner free or paid questions. Communities and memberships are set up by
 * server calls, the student acts through the screens, and results are read from server()'s stored
 * members, orders and themes. Payment fails in these tests, so paid paths are checked through the
 * failure toast and the unpaid records left behind.
 */
package com.zalletia.edu.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.EditText;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.activities.comm.community.CommunityDetailActivity;
import com.zalletia.edu.views.ui.activities.student.AddQuestionActivity;
import com.zalletia.edu.views.ui.activities.student.CommuitySearchActivity;
import com.zalletia.edu.views.ui.activities.student.JoinCommunityActivity;
import com.zalletia.edu.views.ui.fragment.student.StudentCommunityFragment;

import me.crosswall.lib.coverflow.core.PagerContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Jobs 5 to 7: a student searches, joins and asks; the student's community tab. */
@RunWith(RobolectricTestRunner.class)
public class JoinCommunityTest extends CommunityScreens {

    private static Activity home() {
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The search screen's result row tapped, the remark sent from the join screen: the join screen. */
    private static Activity apply(Activity search, int row) {
        tap(row(search.findViewById(R.id.recyclerCommunityList), row));
        Activity join = next(search);
        assertEquals(JoinCommunityActivity.class, join.getClass());
        tap(join.findViewById(R.id.btnJoinCommunity));
        ((EditText) inDialog(R.id.edRemark)).setText("我是初三学生");
        tap(inDialog(R.id.btnRemarkSend));
        return join;
    }

    @Test
    public void aStudentSearchesAndAsksToJoinACommunityThatReviews() {
        UserDataBean owner = teacher("王老师");
        String id = community(owner, "初三数学");
        // With p1 at 1 the request waits for review, so apply ends with a pending member rather
        // than a joined one.
        call(owner.getUserId(), "communityPermission", "communityId", id, "function", "1", "p1", "1");
        UserDataBean student = signIn("S", "小明");
        Activity home = home();
        until(() -> texts(home).contains("您还没有关注的老师，点击右上角搜索社群"));
        // The search action is the toolbar menu inside the student community fragment's view, not
        // the activity's own.
        menu(StudentCommunityFragment.getInstance().getView());
        Activity search = next(home);
        assertEquals(CommuitySearchActivity.class, search.getClass());

        menu(search);
        untilToast("请输入老师ID或社群名称");
        // An id that matches no teacher gives the not-found toast instead of an empty list.
        type(search, R.id.titleEdit, "404");
        menu(search);
        untilToast("您输入的ID不存在");
        type(search, R.id.titleEdit, owner.getUserId());
        menu(search);
        // Searching by the owner's id lists the community together with an "ID:" label for that
        // owner.
        until(() -> texts(search).contains("初三数学") && texts(search).contains("ID:" + owner.getUserId()));

        Activity join = apply(search, 0);
        untilToast("请求发送等待群主审核");
        Button button = join.findViewById(R.id.btnJoinCommunity);
        assertEquals("审核中", button.getText().toString());
        assertFalse(button.isEnabled());
        // The pending entry keeps the remark typed into the dialog.
        assertEquals("pending", member(id, student).get("status"));
        assertEquals("我是初三学生", member(id, student).get("remark"));
    }

    @Test
    public void anOpenCommunityIsJoinedAndAPaidOneIsNotUntilPaid() {
        UserDataBean owner = teacher("王老师");
        String open = community(owner, "初三数学");
        // The paid community is created second, with its fee and period appended to the defaults.
        String paid = community(owner, "物理竞赛", "isCharge", "1", "getJoinFee", "9.9", "commValidityPeriod", "2");
        UserDataBean student = signIn("S", "小明");
        Activity search = openWith(CommuitySearchActivity.class);
        type(search, R.id.titleEdit, owner.getUserId());
        menu(search);
        // The test relies on row 0 being the free community and row 1 the paid one.
        until(() -> texts(search).contains("物理竞赛"));

        Activity join = apply(search, 0);
        untilToast("加入成功");
        assertEquals(CommunityDetailActivity.class, next(join).getClass());
        assertEquals("joined", member(open, student).get("status"));

        apply(search, 1);
        untilToast("支付失败，请稍后重试");
        // After the failed payment the student has no member entry, but an unpaid order for the
        // paid community remains.
        assertNull(member(paid, student));
        assertTrue(server().orders.values().stream().anyMatch(o -> paid.equals(o.get("goodsId")) && Boolean.FALSE.equals(o.get("paid"))));
    }

    @Test
    public void theStudentTabShowsFollowedTeachersAndTheirCommunities() {
        UserDataBean wang = teacher("王老师");
        UserDataBean li = teacher("李老师");
        UserDataBean student = signIn("S", "小明");
        // The student joins two communities of the first teacher and one of the second. The fourth
        // community is never joined and must not be shown.
        for (String id : new String[]{community(wang, "初三数学"), community(wang, "初三几何"), community(li, "英语口语")}) {
            call(student.getUserId(), "joinCommunity", "communityId", id, "payType", "WX_APP", "remark", "");
        }
        community(li, "没加入的社群");
        Activity home = home();
        // The first page shows the first teacher's communities. Moving the pager to item 1 must
        // replace them with the second teacher's single joined community.
        until(() -> texts(home).contains("王老师") && texts(home).contains("初三几何"));
        assertFalse(texts(home).contains("英语口语"));
        ViewPager teachers = ((PagerContainer) home.findViewById(R.id.commStudentPageContainer)).getViewPager();
        teachers.setCurrentItem(1);
        until(() -> texts(home).contains("英语口语") && !texts(home).contains("初三几何"));
        tap(row(home.findViewById(R.id.studentCommunityList), 0));
        assertEquals(CommunityDetailActivity.class, next(home).getClass());
    }

    @Test
    public void aMemberAsksTheOwnerFreeOrPaid() {
        UserDataBean owner = teacher("王老师");
        UserDataBean student = signIn("S", "小明");
        String id = community(owner, "初三数学");
        call(student.getUserId(), "joinCommunity", "communityId", id, "payType", "WX_APP", "remark", "");
        Activity detail = openWith(CommunityDetailActivity.class, "communityId", id);
        // The detail screen, opened with the community id in the cache, must load the owner's name
        // before asking.
        until(() -> texts(detail).contains("群主:王老师"));

        tap(detail.findViewById(R.id.imgConverAdd));
        tap(detail.findViewById(R.id.addAsk));
        Activity ask = next(detail);
        assertEquals(AddQuestionActivity.class, ask.getClass());
        tap(ask.findViewById(R.id.addAskBtnSend));
        // Sending with no content gives the empty-question toast. Only after typing does sending
        // open the free or paid choice dialog.
        untilToast("请输入提问内容");
        type(ask, R.id.addAskContent, "二次函数怎么配方?");
        tap(ask.findViewById(R.id.addAskBtnSend));
        tap(inDialog(R.id.btnSendFreeAsk));
        // The free question finishes the ask screen, and the detail feed must then show it under
        // the free-ask label.
        returnTo(detail, ask);
        until(() -> texts(detail).contains("免费向王老师老师提问") && texts(detail).contains("二次函数怎么配方?"));

        tap(detail.findViewById(R.id.imgConverAdd));
        tap(detail.findViewById(R.id.addAsk));
        Activity paid = next(detail);
        type(paid, R.id.addAskContent, "压轴题怎么做?");
        tap(paid.findViewById(R.id.addAskBtnSend));
        // The second price button is the one the test expects to be stored with questionFee "8".
        // Paying fails, so the ask screen stays open.
        tap(inDialog(R.id.askPriceButton2));
        tap(inDialog(R.id.btnPayAsk));
        untilToast("支付失败，请稍后重试");
        assertFalse(paid.isFinishing());
        assertEquals("unpaid", themes(id).stream().filter(t -> "8".equals(t.get("questionFee"))).findFirst().get().get("payState"));
        // it is kept out of the feed until paid
        assertEquals(1, ((List<?>) call(student.getUserId(), "getThemeList", "communityId", id, "theme", "", "ownerId", "",
                "isPartake", "", "page", "1", "limit", "10")).size());
    }
}
