package com.zalletia.edu.center;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalletia.edu.R;
import com.zalletia.edu.Screens;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the centre jobs share: home's centre tab, taps, typing, and orders as the other areas store them when paid. */
abstract class CenterScreens extends Screens {

    /** Home (MainActivity) on its centre tab, for the signed-in user. */
    static Activity centreTab() {
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.nav_center).performClick();
        idle();
        return main;
    }

    /** Makes the user the one the app acts for, as the server holds them now. */
    static void actAs(String userId) {
        Gson gson = new Gson();
        AppState.setUser(gson.fromJson(gson.toJson(server().users.get(userId)), UserDataBean.class));
    }

    /** Calls the server as the given user, as the other areas' screens would; refused calls fail the test. */
    static void call(String userId, String name, String... form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server().url() + "api/" + name + "?user_id=" + userId).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            String answer = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            if (!answer.startsWith("{\"code\":0")) throw new AssertionError(name + ": " + answer);
        }
    }

    /** The id of the one stored record whose field has the value. */
    static String idOf(Map<String, Map<String, Object>> records, String field, String value) {
        return records.entrySet().stream().filter(e -> value.equals(e.getValue().get(field))).findFirst().get().getKey();
    }

    /** A paid order, as a purchase, join or question leaves it once paid; its id. */
    static String paidOrder(String productType, String payerId, String payeeId, String goodsName, String fee, long time) {
        String id = server().newId();
        server().orders.put(id, StubServer.bean("orderId", id, "productType", productType, "payerId", payerId, "payeeId", payeeId,
                "goodsId", server().newId(), "goodsName", goodsName, "goodsImg", "", "fee", fee, "orderTime", time, "paid", true));
        return id;
    }

    /** Taps the list row (a RecyclerView's item) that shows the text. */
    static void clickRow(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no row shows " + text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Picks a picture from the album as a file screen asks: its dialog, the permission, the album and, if asked, the crop;
     * then waits until the screen shows it (it is compressed off the main thread).
     */
    static void pickImage(Activity screen, int opener, BooleanSupplier shown) throws IOException {
        asked(screen, "");
        click(screen, opener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.albumSelect).performClick();
        idle();
        grantAsked(screen);
        shadowOf(screen).receiveResult(asked(screen, Intent.ACTION_PICK), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + System.nanoTime() + ".png")))));
        idle();
        Intent crop = asked(screen, "com.android.camera.action.CROP");
        if (crop != null) {
            picture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
            shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
        }
        until(shown);
    }

    /** The last screen started for a result with this action, or null; the others started so far are passed over. */
    private static Intent asked(Activity screen, String action) {
        Intent found = null;
        for (org.robolectric.shadows.ShadowActivity.IntentForResult asked; (asked = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            if (action.equals(asked.intent.getAction())) found = asked.intent;
        }
        return found;
    }

    private static File picture(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff3366cc);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
