/*
 * Provides the shared steps for the course tests. It creates users' courses and lessons through
 * server calls and uploads files with a hand-built multipart request. It builds a small PDF,
 * fetches served files, and drives the screens by finding text views, tapping them and typing key
 * by key. Navigation goes from home() to the course tab and into a lesson room, and each step
 * waits with until or idle before the next screen is read. The helpers that find, open and wait
 * (find, next, until, idle, call, post, server) come from Screens.
 */
package com.zalletia.edu.course;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalletia.edu.Screens;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The course jobs' steps: users and their courses and lessons made through the server, taps, typing and returns. */
abstract class CourseScreens extends Screens {

    /** Stores a file as the app's storage SDK does, in the user's upload folder: its URL. */
    static String upload(String userId, String name, byte[] content) {
        // The getQiNiuInfo answer supplies the folder key and the upload token for this user.
        Map<String, Object> where = call(userId, "getQiNiuInfo");
        // The stored name is the folder plus the file name. This key is what the method returns
        // and what tests pass on as the file.
        String key = where.get("key") + "/" + name;
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server().url() + "upload").openConnection();
            http.setDoOutput(true);
            // The boundary named here must match the delimiters written into the body below.
            http.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0undary");
            try (OutputStream out = http.getOutputStream()) {
                // Writes three form parts: key, token, then the file header. The file's bytes
                // follow the header raw, with no encoding.
                String head = "--b0undary\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\n" + key + "\r\n"
                        + "--b0undary\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + where.get("token") + "\r\n"
                        + "--b0undary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.UTF_8));
                out.write(content);
                // The closing delimiter ends with "--". The try-with-resources closes the body
                // before the response code is read, so the request is complete first.
                out.write("\r\n--b0undary--\r\n".getBytes(StandardCharsets.UTF_8));
            }
            // A non-200 reply fails the test. An IOException is rethrown as AssertionError so
            // callers need no throws clause.
            assertEquals(200, http.getResponseCode());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return key;
    }

    /** A one-page PDF: a black box on a 200 × 300 page. */
    static byte[] pdf() {
        // PDF drawing operators: set the fill colour to black, add a 160 × 260 rectangle at (20,
        // 20), and fill it. This leaves a 20-unit white margin on every side of the 200 × 300
        // page.
        String box = "0 0 0 rg 20 20 160 260 re f";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 300] /Contents 4 0 R >>",
                "<< /Length " + box.length() + " >>\nstream\n" + box + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        // The cross-reference table has five entries: the free object 0 and objects 1 to 4.
        StringBuilder xref = new StringBuilder("xref\n0 5\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // Each object's offset is recorded before the object is appended, padded to 10 digits.
            // Offsets are character counts, which equal byte counts in ASCII.
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // The table's own offset is what startxref must point to. For example, if the objects end
        // at offset 400, startxref is 400.
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 5 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A file as the server serves it. */
    static byte[] fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole body into memory. An IOException becomes an AssertionError.
            return in.readAllBytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A course the teacher made; price "0" makes it free. */
    static String course(String teacherId, String name, String price) {
        // Prices made only of zeros and points, such as "0", "0.00" or "", are sent as free (isFee
        // "0"). Anything else, such as "9.9", is sent as paid.
        Map<String, Object> c = call(teacherId, "createCourse", "courseName", name, "isFee", price.matches("[0.]*") ? "0" : "1",
                "multipleFee", price, "feeType", "0", "courseDesc", name + "的简介", "courseImg", "", "purchaseNotice", "购买后永久有效");
        return (String) c.get("courseId");
    }

    /** A lesson the teacher made, in the given course ("" for none); price "0" makes it free. Its id. */
    static String lesson(String teacherId, String name, String price, String courseId) {
        // Uses the same free-or-paid rule as course().
        boolean fee = !price.matches("[0.]*");
        // The poster points at the server's files/p.jpg. The start time is fixed, and fileType "0"
        // is used.
        call(teacherId, "createLesson", "className", name, "classPoster", server().url() + "files/p.jpg",
                "startTime", "1700000000000", "fileType", "0", "isFee", fee ? "1" : "0", "fee", price, "distribFlag", "0",
                "distribRatio", "0", "classDesc", name + "的介绍", "classImg", "", "purchaseNotice", "开课前可退", "courseId", courseId);
        // The id is looked up by name in the server's lesson map rather than read from the answer.
        // With two lessons of the same name, whichever comes first is returned. With no match,
        // get() throws NoSuchElementException.
        return server().lessons.values().stream().filter(l -> name.equals(l.get("className"))).findFirst().get().get("classId").toString();
    }

    /** Home, on its course tab. */
    static MainActivity home() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The course tab's content loads after the click, so idle() runs before the screen is
        // returned.
        main.findViewById(com.zalletia.edu.R.id.nav_course).performClick();
        idle();
        return main;
    }

    /** The lesson, opened from the course tab's lesson list. */
    static com.zalletia.edu.views.ui.activities.comm.LessonDetailActivity openLesson(String name) {
        // Opens a new home each time; use the other overload to stay on one MainActivity and go
        // back to it.
        return openLesson(home(), name);
    }

    static com.zalletia.edu.views.ui.activities.comm.LessonDetailActivity openLesson(MainActivity main, String name) {
        // Switches the course tab to its lesson list, waits for the lesson's name to appear, then
        // taps it.
        tap(main, "课堂");
        until(() -> texts(main).contains(name));
        tap(main, name);
        com.zalletia.edu.views.ui.activities.comm.LessonDetailActivity room = next(main);
        // The room's "查看学员互动" text is taken as the sign that the room has loaded.
        until(() -> texts(room).contains("查看学员互动"));
        return room;
    }

    /** The shown text view with this text. */
    static TextView view(Activity activity, String text) {
        // Searches the whole window. On failure, the error message lists every text on screen.
        TextView found = find(activity.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("no \"" + text + "\" in " + texts(activity));
        return found;
    }

    /** A tap where the text is: the nearest clickable view under it gets the click. */
    static void tap(Activity activity, String text) {
        tap(view(activity, text));
    }

    /** A tap on the text within the given part of a screen (a page of a pager, say). */
    static void tapIn(View part, String text) {
        // Searches only inside the given view, so identical text elsewhere on the screen is not
        // matched.
        TextView found = find(part, text);
        if (found == null) throw new AssertionError("no \"" + text + "\" there");
        tap(found);
    }

    /** A tap on the text in the dialog shown last. */
    static void tapInDialog(String text) {
        // Searches only the newest dialog. With no dialog shown, getLatestDialog has nothing to
        // search.
        TextView found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        tap(found);
    }

    /** Types key by key, so that the field's input filters see each key. */
    static void type(EditText field, String text) {
        field.requestFocus();
        // Inserts one character at a time at the cursor, so each one passes through the field's
        // filters as a separate key. This is how "99.999" becomes "99.99".
        for (char c : text.toCharArray()) field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        idle();
    }

    /** Clears the field, then types. */
    static void retype(EditText field, String text) {
        // Clearing first stops the new text from being appended to the old one.
        field.getText().clear();
        type(field, text);
    }

    /** Scrolls the list to its end, where the next page is asked for. */
    static void scrollToEnd(RecyclerView list) {
        // Moves to the last item. With an empty adapter, the position passed is -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
    }
}
