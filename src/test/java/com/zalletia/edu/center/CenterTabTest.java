/*
 * Checks the centre tab for each role. A teacher's tab shows name, ID and verification state, and
 * each of its entries starts its screen. A student's tab shows nickname and ID and opens
 * favourites. opens() checks only the started intent, so no screen actually runs.
 */
package com.zalletia.edu.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.activities.comm.center.BankCardListActivity;
import com.zalletia.edu.views.ui.activities.comm.center.FeedbackActivity;
import com.zalletia.edu.views.ui.activities.comm.center.GiftCardActivity;
import com.zalletia.edu.views.ui.activities.comm.center.OrderListActivity;
import com.zalletia.edu.views.ui.activities.comm.center.RelatedMeActivity;
import com.zalletia.edu.views.ui.activities.comm.center.SettingActivity;
import com.zalletia.edu.views.ui.activities.comm.center.WalletActivity;
import com.zalletia.edu.views.ui.activities.student.KeepCenterActivity;
import com.zalletia.edu.views.ui.activities.teacher.center.TeachingBeansActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 1: the centre tab shows who is signed in, and each entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class CenterTabTest extends CenterScreens {

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only the
     * launch that its own tap caused.
     */
    private static void opens(Activity main, int entry, Class<?> screen) {
        click(main, entry);
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTeachersCentreShowsNameIdAndVerificationAndOpensEachEntry() {
        String id = signIn("T", "王老师").getUserId();
        Activity main = centreTab();
        List<String> texts = texts(main);
        // The list of all texts is the failure message, so a failure shows what the tab held
        // instead.
        assertTrue(texts.toString(), texts.contains("王老师"));
        // The teacher's ID line uses a full-width colon and the student's an ASCII one; each
        // assert matches its layout exactly.
        assertTrue(texts.contains("ID：" + id));
        // A fresh teacher is not yet verified.
        assertTrue(texts.contains("未认证"));
        opens(main, R.id.centerUserInfo, TeachingBeansActivity.class);
        opens(main, R.id.centerWallet, WalletActivity.class);
        opens(main, R.id.centerCardPackage, BankCardListActivity.class);
        opens(main, R.id.centerGiftCard, GiftCardActivity.class);
        opens(main, R.id.centerOrderDeatil, OrderListActivity.class);
        opens(main, R.id.centerRelatedMe, RelatedMeActivity.class);
        opens(main, R.id.centerSetting, SettingActivity.class);
        opens(main, R.id.centerHelp, FeedbackActivity.class);
    }

    @Test
    public void aStudentsCentreShowsNicknameAndIdAndOpensFavourites() {
        String id = signIn("S", "小明").getUserId();
        Activity main = centreTab();
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.contains("小明"));
        assertTrue(texts.contains("ID:" + id));
        opens(main, R.id.centerRelatedKeep, KeepCenterActivity.class);
    }
}
