/*
 * Base for Robolectric UI tests that drive the app's activities as a user would, against an
 * in-process stub server. Users are created directly in the server's user map and copied into
 * AppState, and calls can also be posted straight to the server over HTTP. Every activity started
 * through open is kept in a static stack, so next, backTo and destroyStarted can bring back or
 * tear down screens in order. Helpers run the main looper and poll until asynchronous answers
 * arrive. Others tap, type, grant permissions, simulate an album pick and crop, and read visible
 * texts, toasts and screenshots.
 */
package com.zalletia.edu;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.UserDataBean;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app's screens as a user does, against the server replacement that TestApp starts in-process.
 * Base of the start command and of the job tests.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Screens {
    /** Signs a user in as the server knows them: stored by the server, and kept by the app. */
    protected static UserDataBean signIn(String role, String nickName) {
        // The new id also forms the phone number: id "7" gives "13800000007". The id must parse as
        // an int, or parseInt throws.
        String id = server().newId();
        server().users.put(id, StubServer.bean("userId", id, "role", role, "nickName", nickName,
                "phone", String.format("138%08d", Integer.parseInt(id))));
        return actAs(id);
    }

    /** Makes the user the one the app acts for, as the server holds them now. */
    protected static UserDataBean actAs(String userId) {
        Gson gson = new Gson();
        // A JSON round trip copies the server's map into a UserDataBean. Later server-side changes
        // reach the app only through another actAs.
        UserDataBean user = gson.fromJson(gson.toJson(server().users.get(userId)), UserDataBean.class);
        AppState.setUser(user);
        return user;
    }

    /** A signed-in teacher whose real-name check has passed, so that they may create. */
    protected static UserDataBean teacher(String nickName) {
        String id = signIn("T", nickName).getUserId();
        // The status is changed on the server's record first, and actAs then reloads that record
        // so the app sees it too.
        server().users.get(id).put("authStatus", 2);
        return actAs(id);
    }

    /** The server's whole answer to a call made as the given user, as the app makes it: code, msg and datas. */
    protected static Map<String, Object> post(String userId, String call, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            // The form holds alternating names and values; an odd length throws on the last name.
            // Values are URL-encoded and names are not. For example, ("a","1","b","x y") gives
            // "a=1&b=x+y".
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            // The acting user is passed in the user_id query parameter.
            HttpURLConnection http = (HttpURLConnection) new URL(server().url() + "api/" + call + "?user_id=" + userId).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws an IOException for an HTTP error status, which the catch below
            // turns into an AssertionError.
            try (InputStream in = http.getInputStream()) {
                return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() {
                }.getType());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A call that must succeed: its datas. A refusal is an AssertionError with the server's message. */
    @SuppressWarnings("unchecked")
    protected static <T> T call(String userId, String call, String... form) {
        Map<String, Object> answer = post(userId, call, form);
        // Gson reads JSON numbers as Double, hence the Number cast. Any code other than 0 counts
        // as a refusal.
        if (((Number) answer.get("code")).intValue() != 0) throw new AssertionError(answer.get("msg"));
        // The cast is unchecked, so a wrong type fails where the caller uses the value.
        return (T) answer.get("datas");
    }

    protected static StubServer server() {
        return TestApp.server;
    }

    /**
     * The activities open() started in this test; finished and destroyed after it, as a user leaves them, so that the
     * app's shared fragment instances are free for the next test and keep no screen state.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyStarted() {
        // Passing -1 closes every started screen.
        closeAbove(-1);
    }

    /** Finishes and destroys the started screens above the given position, top first. */
    private static void closeAbove(int at) {
        // Example: with five screens started and at = 1, screens 4, 3 and 2 are closed, leaving 0
        // and 1.
        while (started.size() > at + 1) {
            ActivityController<?> top = started.remove(started.size() - 1);
            // finish marks the activity as finishing before its lifecycle is driven down, as a
            // user leaving would do.
            top.get().finish();
            top.pause().stop().destroy();
        }
    }

    /** Starts an activity with the intent another screen made, through its whole start-up. */
    protected static <T extends Activity> T open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            // The controller is added before setup, so the list holds it even if start-up throws.
            started.add(controller);
            // setup drives create, start, post-create, resume and visible; idle then drains the
            // work the screen posted.
            T activity = controller.setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The screen the given one opened last. A singleTask screen that is open already comes back instead, as Android brings
     * it: the screens above it go, and it gets the intent.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity consumes the intent, so each started screen is handed out once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
        for (ActivityController<?> controller : started) {
            Activity open = controller.get();
            // Only an unfinished screen of the same component whose manifest launch mode is
            // singleTask is reused; anything else opens a new instance.
            if (!open.isFinishing() && open.getComponentName().equals(intent.getComponent()) && singleTask(intent)) {
                backTo(open, intent);
                return (T) open;
            }
        }
        return open(intent);
    }

    private static boolean singleTask(Intent intent) {
        try {
            // The launch mode is read from the package manager's record of the activity.
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user goes back to the screen: those above it finish and go, and it starts again (it stopped when covered). */
    protected static void backTo(Activity screen) {
        backTo(screen, null);
    }

    private static void backTo(Activity screen, Intent intent) {
        int at = 0;
        while (started.get(at).get() != screen) at++;
        closeAbove(at);
        // The screen is paused and stopped first so that restart is a valid next lifecycle step.
        // The new intent, if any, arrives before it resumes.
        ActivityController<?> controller = started.get(at).pause().stop();
        if (intent != null) controller.newIntent(intent);
        controller.restart().resume();
        idle();
    }

    /** The screen the given one opens once the server has answered. */
    protected static <T extends Activity> T nextAnswered(Activity from) {
        // peek leaves the intent queued, so next can still take it.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** Grants what the activity asked for, as a user taps "allow". */
    protected static void grantAsked(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Nothing was asked, so there is nothing to grant.
        if (asked == null) return;
        // The grant is recorded in the shadow application before the callback runs, so a
        // permission check made inside the callback passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Answers only the latest request, with every permission granted, through the activity's
        // own callback.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        idle();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** A tap; the looper is run afterwards, as ButterKnife takes the next tap only then. */
    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** A tap; a view that takes no clicks passes it to its nearest parent that does. */
    protected static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /**
     * Picks a picture from the album as a file screen asks: the opener's dialog, the permission, the album and, if asked,
     * the crop, which writes its cut where it was asked to; then waits until the screen shows it (it is compressed off
     * the main thread).
     */
    protected static void pickImage(Activity screen, View opener, BooleanSupplier shown) throws IOException {
        // Clears the intents the screen had started before, so the searches below see only those
        // caused by the pick.
        started(screen, "");
        tap(opener);
        // The album entry is looked up in the latest dialog, which must be the one the opener
        // showed.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.albumSelect));
        grantAsked(screen);
        // nanoTime keeps the name of each picked file distinct within a run.
        File picked = picture(new File(screen.getCacheDir(), "picked" + System.nanoTime() + ".png"));
        // The pick intent is answered with the new file's URI.
        shadowOf(screen).receiveResult(started(screen, Intent.ACTION_PICK), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        Intent crop = started(screen, "com.android.camera.action.CROP");
        if (crop != null) {
            // A picture is written at the path the crop intent names in EXTRA_OUTPUT, and the crop
            // is then answered as done.
            picture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
            shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
        }
        until(shown);
    }

    /** The screen started last with this action, or null; the others started so far are passed over. */
    private static Intent started(Activity screen, String action) {
        Intent found = null;
        // Drains the queue completely, keeping the first intent that carries the action.
        for (Intent intent; (intent = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (found == null && action.equals(intent.getAction())) found = intent;
        }
        while (shadowOf(screen).getNextStartedActivityForResult() != null) ;
        return found;
    }

    private static File picture(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a 400 by 300 single-colour opaque PNG; the parent folder is created first if
            // needed.
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff3366cc);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The shown text view with this text within the view, or null. */
    protected static TextView find(View view, String text) {
        // Hidden subtrees are skipped, and matching uses the whole text. The first match in
        // depth-first order wins.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Hands the result the child screen finished with back to the screen that opened it. */
    protected static void returnTo(Activity parent, Activity child) {
        // Waits until the child calls finish, then delivers its result code and data against the
        // intent that started it.
        until(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    protected static void idle() {
        // Runs every task due on the main looper now; tasks scheduled later stay queued.
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the server's answer has arrived), at most 10 s. */
    protected static void until(BooleanSupplier condition) {
        // Uses the wall clock because the answer comes from a server thread, not from the looper's
        // clock.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            // The latest toast is included because the app reports failed input and calls through
            // toasts.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting; last toast: " + toast());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts a user sees on the screen, top to bottom. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            // An empty text falls back to the hint, so empty fields appear as their prompts. Views
            // with neither text nor hint are left out.
            if (t.length() == 0) t = ((TextView) view).getHint();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Saves a picture of the screen under target/. */
    protected static File png(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The size is at least 1 by 1, because createBitmap rejects a zero width or height, as on
        // a screen that is not laid out yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory the tests run in.
        File file = new File("target", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
