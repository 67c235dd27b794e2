/*
 * Drives a teacher's community creation through the screens: the add button on the home tab, the
 * rules dialog, the type screen, the optional price dialog and duration screen, and the create
 * form. It then reads what the server stored. Each step takes the screen that the step before it
 * opened, so the helpers must run in order on the home screen the test opened. The last test
 * checks the refusal of a teacher whose real name is unchecked, both on the screen and through the
 * server call.
 */
package com.zalletia.edu.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.activities.teacher.community.CommunityDurationActivity;
import com.zalletia.edu.views.ui.activities.teacher.community.CreateCommunityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Job 1: a teacher creates a community from the community tab. */
@RunWith(RobolectricTestRunner.class)
public class CreateCommunityTest extends CommunityScreens {

    private static Activity home() {
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The add button, the rules accepted, the type screen: the screen it opens next. */
    private static Activity typeScreen(Activity home) {
        // Tapping add shows a dialog. The rules checkbox is ticked in it before confirming, and
        // the type screen opened from home is returned.
        tap(home.findViewById(R.id.commBtnAddCommunity));
        tap(inDialog(R.id.commCBAddRule));
        tap(inDialog(R.id.commBtnConfirm));
        return next(home);
    }

    @Test
    public void aFreeCommunityIsCreatedAndListed() throws Exception {
        teacher("王老师");
        Activity home = home();
        Activity type = typeScreen(home);
        menu(type, R.id.menu_next);
        Activity create = next(type);
        assertEquals(CreateCommunityActivity.class, create.getClass());

        // An empty form gives the name toast first, and once a name is typed it gives the cover
        // toast, so the checks run in that order.
        menu(create);
        assertEquals("请输入社群名称", toast());
        type(create, R.id.commUnityEdName, "初三数学");
        menu(create);
        assertEquals("请选择社群封面", toast());

        // Picking the cover is awaited until the take-photo flag view stops showing, the sign the
        // chosen image was applied.
        pickImage(create, create.findViewById(R.id.communityImgCover), () -> !create.findViewById(R.id.communityTakeFlag).isShown());
        type(create, R.id.communityTvDisc, "每周两次答疑");
        menu(create);
        untilToast("社群创建成功");
        Map<String, Object> stored = server().communities.values().iterator().next();
        assertEquals("每周两次答疑", stored.get("communityDesc"));
        // The cover was uploaded: its stored URL lies under the test server's files path.
        assertTrue(((String) stored.get("communityImg")).startsWith(server().url() + "files/"));
        // After creation the app returns to the same home instance, whose list must then show the
        // new name.
        assertSame(home, next(create));
        until(() -> texts(home).contains("初三数学"));
    }

    @Test
    public void aPaidCommunityKeepsItsPriceAndDuration() throws Exception {
        teacher("李老师");
        Activity type = typeScreen(home());
        // With charging ticked, next opens a price dialog before the duration screen.
        tap(type.findViewById(R.id.commCBCharge));
        menu(type, R.id.menu_next);
        ((EditText) inDialog(R.id.editPrice)).setText("9.9");
        tap(inDialog(R.id.btnPriceConfirm));
        Activity duration = next(type);
        assertEquals(CommunityDurationActivity.class, duration.getClass());
        ((CheckBox) duration.findViewById(R.id.fixedTime)).setChecked(true);
        menu(duration, R.id.menu_next);
        Activity create = next(duration);
        type(create, R.id.commUnityEdName, "英语口语");
        pickImage(create, create.findViewById(R.id.communityImgCover), () -> !create.findViewById(R.id.communityTakeFlag).isShown());
        menu(create);
        untilToast("社群创建成功");
        Map<String, Object> stored = server().communities.values().iterator().next();
        // The stored values are typed: isCharge as true, the fee as the double 9.9, and the
        // fixed-time choice as period 1.
        assertEquals(true, stored.get("isCharge"));
        assertEquals(9.9, stored.get("getJoinFee"));
        assertEquals(1, stored.get("commValidityPeriod"));
    }

    @Test
    public void onlyATeacherWhoseRealNameIsCheckedCreates() {
        UserDataBean unchecked = signIn("T", "赵老师");
        Activity home = home();
        tap(home.findViewById(R.id.commBtnAddCommunity));
        assertTrue(dialogTexts().contains("您还没有实名认证，请去认证!"));
        // community() must fail with the server's refusal message. If it returns, the
        // IllegalStateException escapes the catch and fails the test.
        try {
            community(unchecked, "未认证的社群");
            throw new IllegalStateException("created");
        } catch (AssertionError refused) {
            assertEquals("您还没有实名认证，请去认证!", refused.getMessage());
        }
    }
}
