/*
 * Shared helpers for the community tests, built on Screens. One group sets up communities through
 * the server call and reads back what server() stored. The other drives screens under Robolectric:
 * finding views in shown dialogs, collecting dialog texts, tapping toolbar menus, opening screens
 * with cached extras or from a push, and laying out list rows. Dialogs and lists are measured and
 * laid out here at a width of 1080, so their views and rows exist before they are searched. Menu
 * taps are wrapped in idle() so that queued work runs first.
 */
package com.zalletia.edu.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalletia.edu.Screens;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.UserDataBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Community screens: users, communities and members set up through the server's own calls, and the taps the jobs need. */
abstract class CommunityScreens extends Screens {

    /** Creates a free community of the teacher's (more form fields may follow) and returns its id. */
    static String community(UserDataBean owner, String name, String... more) {
        // The defaults set isCharge to "0". The cover URL points at the test server's files path.
        String[] form = {"communityName", name, "communityImg", server().url() + "files/cover.png", "communityDesc", name + "的简介",
                "isCharge", "0", "getJoinFee", "0.01", "communityPriv", "1", "isDefaultComm", "0"};
        // Extra pairs are appended after the 14 defaults. The paid community in JoinCommunityTest
        // sends 14 + 6 = 20 strings, so a key given again in more appears twice in the form.
        String[] all = Arrays.copyOf(form, form.length + more.length);
        System.arraycopy(more, 0, all, form.length, more.length);
        call(owner.getUserId(), "createCommunity", all);
        // The id is found by name among all stored communities, so two communities of the same
        // name give whichever the map yields first. findFirst().get() throws if nothing of that
        // name was stored.
        return server().communities.values().stream().filter(c -> name.equals(c.get("communityName")))
                .map(c -> (String) c.get("communityId")).findFirst().get();
    }

    /** A member as the server stores them, or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> member(String communityId, UserDataBean user) {
        // Returns null when the user has no member entry, but throws a NullPointerException when
        // the community id itself is unknown.
        return ((Map<String, Map<String, Object>>) server().communities.get(communityId).get("members")).get(user.getUserId());
    }

    /** The community's themes as the server stores them. */
    static List<Map<String, Object>> themes(String communityId) {
        // Scans every stored theme and keeps those whose communityId matches, in the map's
        // iteration order.
        return server().themes.values().stream().filter(t -> communityId.equals(t.get("communityId")))
                .collect(Collectors.toList());
    }

    /** Waits for the toast a server's answer brings. */
    static void untilToast(String text) {
        try {
            // On timeout, rethrows with the toast actually shown, so a failure names both texts.
            until(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + toast() + "\", not \"" + text + "\"");
        }
    }

    /** The view of the given id in the dialog shown last that has one. */
    static <T extends View> T inDialog(int id) {
        // Walks from the most recently shown dialog back and skips dismissed ones, so a newer
        // dialog wins when two contain the same id.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (!dialogs.get(i).isShowing()) continue;
            View decor = dialogs.get(i).getWindow().getDecorView();
            // Measures and lays out each decor view at 1080 wide and at most 1920 tall before the
            // lookup, so the found views have sizes when tapped.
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
        // Appends every TextView's text, each followed by a newline, from all dialogs still
        // showing, in the order they were shown. Callers test the result with contains.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) collect(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    /**
     * Depth-first: a view is visited before its children, and the children are visited in index
     * order.
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Opens a screen as another screen would, with the extras it caches. */
    static <T extends Activity> T openWith(Class<T> screen, Object... extras) {
        // Extras go into the app cache rather than the Intent and are read as key, value pairs. An
        // odd count throws ArrayIndexOutOfBoundsException, and a key that is not a String throws
        // ClassCastException.
        for (int i = 0; i < extras.length; i += 2) AppState.getCache().put((String) extras[i], extras[i + 1]);
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen a clicked push (its custom content) opens through the start screen. */
    static <T extends Activity> T fromPush(String content) {
        // Starts the package's launch screen with the extras of a clicked push, then returns the
        // screen that screen opens next.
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
        // Idles first so that a menu inflated by posted work exists, and idles again afterwards so
        // the action's work has run before the caller checks.
        idle();
        Toolbar bar = toolbar(root);
        if (bar == null) throw new AssertionError("no toolbar with a menu");
        // Always taps item 0. A toolbar with an empty menu is never returned by toolbar(), so
        // getItem(0) exists here.
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        idle();
    }

    private static Toolbar toolbar(View view) {
        // Depth-first search. A toolbar with an empty menu is passed over, but its children are
        // still searched, since a Toolbar is a ViewGroup.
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

    /**
     * Clicks a menu item by id through the Robolectric shadow instead of searching for a toolbar.
     */
    static void menu(Activity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    /** The row of the list's data at the position (after the header a list adapter may have), laid out. */
    static View row(RecyclerView list, int position) {
        // Lays the list out up to 20000 tall so that rows far down are bound and can be found by
        // position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // If the adapter's first item has this fixed view type, data positions shift by one.
        // row(list, 0) then reads the holder at adapter position 1.
        boolean header = list.getAdapter().getItemViewType(0) == 0x10000111;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position + (header ? 1 : 0));
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }
}
