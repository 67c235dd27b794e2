/*
 * Feeds pushes to the app as broadcasts carrying the push service's action and xg extras. The
 * newest posted notification is taken, and its content intent is sent. The test then opens the
 * splash that intent starts and reads what the splash starts in turn. Routing is keyed on
 * pushGoodsType in the custom-content JSON. pushGoodsId, and for themes the parent fields, land in
 * AppState's cache for the opened screen.
 */
package com.zalletia.edu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.ui.activities.comm.CourseDetailActivity;
import com.zalletia.edu.views.ui.activities.comm.LessonDetailActivity;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.activities.comm.SplashActivity;
import com.zalletia.edu.views.ui.activities.comm.community.CommunityDetailActivity;
import com.zalletia.edu.views.ui.activities.comm.community.MemberApprovalActivity;
import com.zalletia.edu.views.ui.activities.comm.community.ThemeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.StubServer;

/** Pushes: a notification's click opens the screen its type names (alone over the open app; none for an unknown type or no custom content); a shown "qualification passed" push reloads the student's communities. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AccountScreens {

    /** A push as the push service hands it over: a broadcast to the app's receiver, which posts the notification. */
    private static Notification push(String customContent) {
        Application app = RuntimeEnvironment.getApplication();
        // pushes come at different times (a notification's id is its time)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Sent only to the app's own package. The showed type with title, content and custom
        // content is what the receiver turns into a notification; customContent may be null.
        app.sendBroadcast(new Intent("com.tencent.android.tpush.action.FEEDBACK").setPackage(app.getPackageName())
                .putExtra("xg.type", "showed").putExtra("xg.title", "星桥学堂").putExtra("xg.content", "您有一条新消息")
                .putExtra("xg.custom_content", customContent));
        // Delivers the broadcast and lets the receiver post its notification.
        idle();
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Earlier notifications are still listed, so the newest when picks this push's; get()
        // throws if none was posted.
        return shown.stream().max(Comparator.comparingLong(n -> n.when)).get();
    }

    /** Taps the notification; returns the screen the splash it starts then opens, over the home screen. */
    private static String clickOpens(Notification notification) throws PendingIntent.CanceledException {
        notification.contentIntent.send();
        Activity splash = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(SplashActivity.class, splash.getClass());
        // The splash starts two screens: the first one taken must be the pushed screen, and the
        // second must be home.
        String pushed = shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        return pushed;
    }

    @Test
    public void aClickOpensTheScreenThePushNames() throws PendingIntent.CanceledException {
        // A teacher with role and nickname, so the splash's routing can reach home.
        signIn("T", "王老师");
        // permissions were granted at an earlier start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One map across all pushes; each click overwrites the keys its type uses, so every check
        // follows its own click.
        Map<String, Object> cache = AppState.getCache();

        // Types 11 and 12 store pushGoodsId as communityId, 21 as courseId, and 31 as lessonId.
        assertEquals(MemberApprovalActivity.class.getName(), clickOpens(push("{\"pushGoodsId\":\"61\",\"pushGoodsType\":11}")));
        assertEquals("61", cache.get("communityId"));
        assertEquals(CommunityDetailActivity.class.getName(), clickOpens(push("{\"pushGoodsId\":\"62\",\"pushGoodsType\":12}")));
        assertEquals("62", cache.get("communityId"));
        assertEquals(CourseDetailActivity.class.getName(), clickOpens(push("{\"pushGoodsId\":\"63\",\"pushGoodsType\":21}")));
        assertEquals("63", cache.get("courseId"));
        assertEquals(LessonDetailActivity.class.getName(), clickOpens(push("{\"pushGoodsId\":\"64\",\"pushGoodsType\":31}")));
        assertEquals("64", cache.get("lessonId"));
        // Type 42 also carries the parent community and theme type, stored beside the theme id;
        // communityId becomes 61 again.
        assertEquals(ThemeDetailActivity.class.getName(), clickOpens(push(
                "{\"pushGoodsId\":\"65\",\"pushGoodsType\":42,\"pushGoodsParentId\":\"61\",\"pushGoodsParentThemeType\":\"question\"}")));
        assertEquals("65", cache.get("themeId"));
        assertEquals("61", cache.get("communityId"));
        assertEquals("question", cache.get("themeType"));
    }

    @Test
    public void anUnknownOrNoTypeOpensHomeAloneAndAClickOverTheOpenAppItsScreenAlone() throws PendingIntent.CanceledException {
        signIn("T", "王老师");
        Application app = RuntimeEnvironment.getApplication();
        // as on a device, an intent that names no screen is refused
        shadowOf(app).checkActivities(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Type 99 is unknown, and null means no custom content at all; both must start home and
        // nothing else.
        for (String content : new String[]{"{\"pushGoodsId\":\"66\",\"pushGoodsType\":99}", null}) {
            push(content).contentIntent.send();
            Activity splash = open(shadowOf(app).getNextStartedActivity());
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertNull(shadowOf(splash).getNextStartedActivity());
        }

        // the app is open: the splash the click starts sits above the home screen, not at the task's root
        afterStart();
        push("{\"pushGoodsId\":\"63\",\"pushGoodsType\":21}").contentIntent.send();
        // Built by hand rather than opened, so setIsTaskRoot can run between create and start.
        ActivityController<SplashActivity> over = Robolectric.buildActivity(SplashActivity.class, shadowOf(app).getNextStartedActivity()).create();
        // Makes the splash see screens below it, as when home is already open.
        shadowOf(over.get()).setIsTaskRoot(false);
        over.start().postCreate(null).resume();
        // Only the course screen is started; home is not started again.
        assertEquals(CourseDetailActivity.class.getName(), shadowOf(over.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(over.get()).getNextStartedActivity());
        // Takes the hand-built splash through the rest of its lifecycle.
        over.pause().stop().destroy();
    }

    @Test
    public void aShownQualificationPushReloadsTheStudentsCommunities() {
        UserDataBean teacher = signIn("T", "王老师");
        // Signed in after the teacher, so home opens for the student; the teacher only supplies
        // the owner's id.
        UserDataBean student = signIn("S", "小明");
        Map<String, Map<String, Object>> members = new ConcurrentHashMap<>();
        // The teacher owns and has joined community 60 while the student is pending, so the
        // student's community page starts empty.
        members.put(teacher.getUserId(), StubServer.bean("userId", teacher.getUserId(), "role", "T", "status", "joined", "nickname", ""));
        members.put(student.getUserId(), StubServer.bean("userId", student.getUserId(), "role", "S", "status", "pending", "nickname", ""));
        server().communities.put("60", StubServer.bean("communityId", "60", "communityName", "物理社", "ownerId", teacher.getUserId(),
                "isJoinFee", 0, "members", members));
        MainActivity home = afterStart();
        until(() -> home.findViewById(R.id.studentCommIsEmpty).getVisibility() == View.VISIBLE);

        // the teacher lets the student in, and the push says so
        members.get(student.getUserId()).put("status", "joined");
        // The notification is only shown, never clicked; posting it alone must trigger the reload.
        push("{\"pushGoodsId\":\"60\",\"pushGoodsType\":12}");
        // Once the reloaded list holds the community, the teachers view shows and the empty state
        // is gone.
        until(() -> home.findViewById(R.id.studentCommunityTeachers).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.studentCommIsEmpty).getVisibility());
    }
}
