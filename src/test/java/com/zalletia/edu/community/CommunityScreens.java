package com.zalletia.edu.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalletia.edu.R;
import com.zalletia.edu.Screens;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.UserDataBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Community screens: users, communities and members set up through the server's own calls, and the taps the jobs need. */
abstract class CommunityScreens extends Screens {

    /** A signed-in teacher whose real-name check has passed. */
    static UserDataBean teacher(String nickName) {
        UserDataBean user = signIn("T", nickName);
        server().users.get(user.getUserId()).put("authStatus", 2);
        return as(user);
    }

    /** Makes the given user the one the app acts for, as the server knows them now. */
    static UserDataBean as(UserDataBean user) {
        Gson gson = new Gson();
        UserDataBean now = gson.fromJson(gson.toJson(server().users.get(user.getUserId())), UserDataBean.class);
        AppState.setUser(now);
        return now;
    }

    /** Calls the server as the given user; the answer's datas, or an AssertionError with its message. */
    static Object call(UserDataBean user, String name, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            HttpURLConnection http = (HttpURLConnection) new URL(server().url() + "api/" + name + "?user_id=" + user.getUserId()).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            Map<String, Object> answer;
            try (InputStream in = http.getInputStream()) {
                answer = new Gson().fromJson(new String(readAll(in), StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() {
                }.getType());
            }
            if (((Number) answer.get("code")).intValue() != 0) throw new AssertionError(answer.get("msg"));
            return answer.get("datas");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates a free community of the teacher's (more form fields may follow) and returns its id. */
    static String community(UserDataBean owner, String name, String... more) {
        String[] form = {"communityName", name, "communityImg", server().url() + "files/cover.png", "communityDesc", name + "的简介",
                "isCharge", "0", "getJoinFee", "0.01", "communityPriv", "1", "isDefaultComm", "0"};
        String[] all = Arrays.copyOf(form, form.length + more.length);
        System.arraycopy(more, 0, all, form.length, more.length);
        call(owner, "createCommunity", all);
        return server().communities.values().stream().filter(c -> name.equals(c.get("communityName")))
                .map(c -> (String) c.get("communityId")).findFirst().get();
    }

    /** A member as the server stores them, or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> member(String communityId, UserDataBean user) {
        return ((Map<String, Map<String, Object>>) server().communities.get(communityId).get("members")).get(user.getUserId());
    }

    /** The community's themes as the server stores them. */
    static List<Map<String, Object>> themes(String communityId) {
        return server().themes.values().stream().filter(t -> communityId.equals(t.get("communityId")))
                .collect(Collectors.toList());
    }

    /** Waits for the toast a server's answer brings. */
    static void untilToast(String text) {
        try {
            until(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + toast() + "\", not \"" + text + "\"");
        }
    }

    /** The view of the given id in the dialog shown last that has one. */
    static <T extends View> T inDialog(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (!dialogs.get(i).isShowing()) continue;
            View decor = dialogs.get(i).getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            decor.layout(0, 0, 1080, decor.getMeasuredHeight());
            View view = decor.findViewById(id);
            if (view != null) return (T) view;
        }
        throw new AssertionError("no dialog shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /** The texts of the dialogs shown now. */
    static String dialogTexts() {
        StringBuilder out = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) collect(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Opens a screen as another screen would, with the extras it caches. */
    static <T extends Activity> T openWith(Class<T> screen, Object... extras) {
        for (int i = 0; i < extras.length; i += 2) AppState.getCache().put((String) extras[i], extras[i + 1]);
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen a clicked push (its custom content) opens through the start screen. */
    static <T extends Activity> T fromPush(String content) {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return next(open(launch.putExtra("xg.type", "clicked").putExtra("xg.custom_content", content)));
    }

    /** Taps the toolbar's action: the first item of the screen's menu. */
    static void menu(Activity activity) {
        menu(activity.getWindow().getDecorView());
    }

    /** Taps the action of the first toolbar with a menu in the view (a screen's or a tab's). */
    static void menu(View root) {
        idle();
        Toolbar bar = toolbar(root);
        if (bar == null) throw new AssertionError("no toolbar with a menu");
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        idle();
    }

    private static Toolbar toolbar(View view) {
        if (view instanceof Toolbar && ((Toolbar) view).getMenu().size() > 0) {
            return (Toolbar) view;
        }
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            Toolbar bar = toolbar(((ViewGroup) view).getChildAt(i));
            if (bar != null) return bar;
        }
        return null;
    }

    static void menu(Activity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    /** The row of the list's data at the position (after the header a list adapter may have), laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        boolean header = list.getAdapter().getItemViewType(0) == 0x10000111;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position + (header ? 1 : 0));
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /**
     * Picks a picture from the album on a file screen: the file dialog, the permission, the album's answer; then waits
     * until the screen shows it (it is compressed off the main thread).
     */
    static void pickImage(Activity activity, View opener, BooleanSupplier shown) throws IOException {
        tap(opener);
        tap(inDialog(R.id.albumSelect));
        grantAsked(activity);
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff3366cc);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        if (crop != null && "com.android.camera.action.CROP".equals(crop.intent.getAction())) {
            // the crop screen writes its square where it was asked to
            Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Files.copy(picture.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        }
        until(shown);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
