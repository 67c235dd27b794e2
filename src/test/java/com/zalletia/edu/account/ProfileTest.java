/*
 * Drives the first-log-in profile form against the stub server. A seeded user with no role or
 * nickname picks teacher, and then fills in a major tag, an avatar (album or camera, each followed
 * by a crop), a nickname and a gender, and sends them. Afterwards the server's stored user is read
 * back, including the avatar URL, which must serve the uploaded bytes.
 */
package com.zalletia.edu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.views.ui.activities.comm.AddUserInfoActivity;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.activities.comm.RoleSelectActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import stubserver.StubServer;

/** After the first log-in: choose a role, complete the profile (avatar uploaded, nickname, gender, major) and reach home. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountScreens {

    /** A user the server has just created at the first log-in: no role, no nickname yet. */
    private static AddUserInfoActivity profileScreen() {
        // firstLoginFlag 1 with empty role and nickname marks the user as new; the test starts at
        // role selection rather than at log-in.
        server().users.put("9", StubServer.bean("userId", "9", "role", "", "nickName", "", "phone", "13900000009", "firstLoginFlag", 1));
        actAs("9");
        RoleSelectActivity role = open(new Intent(RuntimeEnvironment.getApplication(), RoleSelectActivity.class));
        click(role, R.id.ll_id_teacher);
        return next(role);
    }

    /** Taps the avatar, then the dialog's choice (album or camera), granting its permission. */
    private static IntentForResult chooseAvatar(AddUserInfoActivity screen, int choice) {
        click(screen, R.id.addImgHead);
        // The avatar tap shows a choice dialog, which is the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        // Runs what the choice posted before its permission is granted and the started activity is
        // read.
        idle();
        grantAsked(screen);
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /** Returns the crop app's picture, written where the crop request asked for it; waits until it is compressed and shown. */
    private static void crop(AddUserInfoActivity screen) throws IOException {
        ImageView head = screen.findViewById(R.id.addImgHead);
        // Kept so the wait below can see the avatar's drawable replaced.
        Drawable before = head.getDrawable();
        IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop request names its output file in EXTRA_OUTPUT, and the picture is written at
        // that path.
        writePicture(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // The result intent carries no data; the picture exists only in the file just written.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // Compared by identity: any new drawable set on the avatar ends the wait.
        until(() -> head.getDrawable() != before);
    }

    private static void writePicture(File file) throws IOException {
        // A 200 by 200 single-colour JPEG at quality 90; only a decodable picture is needed.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void aTeacherCompletesTheProfileAndReachesHome() throws IOException {
        AddUserInfoActivity screen = profileScreen();
        // the major tags come from the server
        TagFlowLayout majors = screen.findViewById(R.id.expertTagFlow);
        // Waits until all 12 tags are laid out; the tag at position 1 is expected to become the
        // shown major.
        until(() -> majors.getChildCount() == 12);
        click(screen, R.id.addTvExpert);
        assertEquals(View.VISIBLE, majors.getVisibility());
        majors.getChildAt(1).performClick();
        assertEquals("数学", text(screen, R.id.addTvExpert));

        IntentForResult pick = chooseAvatar(screen, R.id.albumSelect);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg");
        writePicture(picture);
        // The album's answer gives the picture as a file URI in the intent's data, followed by the
        // crop it starts.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        crop(screen);

        type(screen, R.id.addEdNickName, "李老师");
        click(screen, R.id.addRbFemale);
        click(screen, R.id.addBtnComplete);
        until(() -> "信息完善成功".equals(toast()));
        assertEquals(MainActivity.class, next(screen).getClass());

        Map<String, Object> user = server().users.get("9");
        assertEquals("李老师", user.get("nickName"));
        assertEquals("T", user.get("role"));
        // The female button is stored as gender "0".
        assertEquals("0", user.get("gender"));
        // The stored major, under the key export, must equal the tag the screen set on the major
        // text.
        assertEquals(screen.findViewById(R.id.addTvExpert).getTag(), user.get("export"));
        assertEquals(0, user.get("firstLoginFlag"));
        // the avatar was uploaded to the server, which serves it back at the URL it stores
        try (InputStream in = new URL((String) user.get("headUrl")).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        assertEquals(user.get("headUrl"), AppState.getUser().getHeadUrl());
    }

    @Test
    public void missingFieldsAreRefusedThenAPhotographedAvatarCompletesIt() throws IOException {
        AddUserInfoActivity screen = profileScreen();
        // Checks run nickname first, then avatar. Both toasts are read at once, and the server's
        // user stays untouched.
        click(screen, R.id.addBtnComplete);
        assertEquals("请输入昵称", toast());
        type(screen, R.id.addEdNickName, "李老师");
        click(screen, R.id.addBtnComplete);
        assertEquals("请设置头像", toast());
        assertEquals("", server().users.get("9").get("nickName"));

        IntentForResult capture = chooseAvatar(screen, R.id.takePicture);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera's answer carries no data either; the crop step writes the picture.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        crop(screen);
        click(screen, R.id.addBtnComplete);
        until(() -> "信息完善成功".equals(toast()));
        assertTrue(((String) server().users.get("9").get("headUrl")).startsWith(server().url()));
    }
}
