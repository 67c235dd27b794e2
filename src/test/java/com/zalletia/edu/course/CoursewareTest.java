package com.zalletia.edu.course;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.joanzapata.pdfview.PDFView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.views.ui.activities.comm.FileSelectActivity;
import com.zalletia.edu.views.ui.activities.comm.LessonDetailActivity;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.activities.teacher.course.PDFPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** Job 7: a lesson's courseware: upload a picked file, set the demonstration, delete one; a student downloads and opens a PDF. */
@RunWith(RobolectricTestRunner.class)
public class CoursewareTest extends CourseScreens {

    /** The device's media store, holding the PDFs the teacher has. */
    public static class Media extends ContentProvider {
        /**
         * The only files the provider lists. The test writes exactly these names into Download.
         */
        static final String[] NAMES = {"讲义.pdf", "习题.pdf"};

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Returns every file on every query, ignoring the selection. Ids and sizes are
            // strings, and the size of a missing file reads as 0.
            MatrixCursor files = new MatrixCursor(new String[]{"_id", "_data", "_size"});
            for (int i = 0; i < NAMES.length; i++) {
                File file = new File(Environment.getExternalStorageDirectory(), "Download/" + NAMES[i]);
                files.addRow(new Object[]{String.valueOf(i + 1), file.getPath(), String.valueOf(file.length())});
            }
            return files;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets the provider be created and used.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    /**
     * Opens the file picker from the room, picks one file, confirms, and hands the picker's result
     * back to the room.
     */
    private static void uploadPicked(LessonDetailActivity room, String name) {
        tap(room, "上传课件");
        FileSelectActivity files = next(room);
        until(() -> texts(files).contains(name));
        tap(files, name);
        tap(files, "完成");
        until(files::isFinishing);
        returnTo(room, files);
    }

    @Test
    public void theTeacherUploadsSetsTheDemonstrationAndDeletes() throws IOException {
        // Storage must read as mounted before files are written or listed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Each listed name gets a real PDF on disk, written before the provider is created.
        for (String name : Media.NAMES) {
            File file = new File(Environment.getExternalStorageDirectory(), "Download/" + name);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(pdf());
            }
        }
        // Registers the Media provider under the authority "media".
        Robolectric.buildContentProvider(Media.class).create("media");
        String me = teacher("王老师").getUserId();
        String id = lesson(me, "函数入门", "0", "");
        String other = lesson(me, "函数进阶", "0", "");
        // The second lesson gets one file through the server, so it has courseware but no
        // demonstration file.
        call(me, "courseware", "lessonId", other, "file", upload(me, "提纲.pdf", pdf()));
        MainActivity main = home();
        LessonDetailActivity room = openLesson(main, "函数入门");
        tap(room, "课件");
        // "暂无演示文件" is shown while the lesson has no demonstration file.
        until(() -> texts(room).contains("暂无演示文件"));
        uploadPicked(room, "讲义.pdf");
        uploadPicked(room, "习题.pdf");
        until(() -> texts(room).contains("习题.pdf"));
        // A courseware call with an empty file lists the lesson's files instead of adding one.
        List<Map<String, Object>> stored = call(me, "courseware", "lessonId", id, "file", "");
        assertEquals(2, stored.size());

        tap(room, "编辑");
        RecyclerView list = room.findViewById(R.id.recyclerDownloadableResources);
        // Row 1 holds the second upload, "习题.pdf", which is made the demonstration file. Row 0,
        // "讲义.pdf", is then deleted.
        tap(list.getChildAt(1).findViewById(R.id.coursewareSetting));
        tapInDialog("设为演示文件");
        tapInDialog("确定");
        until(() -> "设置成功".equals(toast()));
        tap(list.getChildAt(0).findViewById(R.id.coursewareSetting));
        tapInDialog("删除文件");
        tapInDialog("删除");
        until(() -> !texts(room).contains("讲义.pdf"));
        stored = call(me, "courseware", "lessonId", id, "file", "");
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).get("file").toString().endsWith("习题.pdf"));
        // isShow 1.0 marks the remaining file as the demonstration file.
        assertEquals(1.0, stored.get(0).get("isShow"));

        // opened again, each lesson shows its own demonstration, or none
        backTo(main);
        LessonDetailActivity again = openLesson(main, "函数入门");
        tap(again, "课件");
        until(() -> texts(again).contains("习题.pdf"));
        // The demonstration label replaces the empty-state text.
        assertFalse(texts(again).contains("暂无演示文件"));
        backTo(main);
        LessonDetailActivity next = openLesson(main, "函数进阶");
        tap(next, "课件");
        until(() -> texts(next).contains("提纲.pdf"));
        // The second lesson's own file is listed, while the first lesson's demonstration file does
        // not appear.
        assertTrue(texts(next).contains("暂无演示文件"));
        assertFalse(texts(next).contains("习题.pdf"));
    }

    @Test
    public void aStudentDownloadsTheCoursewareAndOpensThePdf() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String me = teacher("王老师").getUserId();
        String id = lesson(me, "函数入门", "0", "");
        call(me, "courseware", "lessonId", id, "file", upload(me, "讲义.pdf", pdf()));
        // Twelve extra files make 13 rows, more than fit on screen, so row views get recycled when
        // the list is scrolled.
        for (int i = 1; i <= 12; i++) call(me, "courseware", "lessonId", id, "file", upload(me, "习题" + i + ".pdf", pdf()));
        String student = signIn("S", "安安").getUserId();
        // The student joins the free lesson before opening it.
        call(student, "buyLesson", "lessonId", id, "payType", "WX_APP");
        LessonDetailActivity room = openLesson("函数入门");
        tap(room, "课件");
        until(() -> texts(room).contains("讲义.pdf"));
        // Students are not shown the upload button.
        assertFalse(texts(room).contains("上传课件"));

        RecyclerView list = room.findViewById(R.id.recyclerDownloadableResources);
        tap(list.getChildAt(0).findViewById(R.id.coursewareDownload));
        // The download ends with a "下载完成" toast.
        until(() -> "下载完成".equals(toast()));
        // scrolled away and back, the row still opens the downloaded file
        scrollToEnd(list);
        list.scrollToPosition(0);
        idle();
        // A second tap on a downloaded row opens the file and puts its name and path in the
        // AppState cache.
        tap(list.getChildAt(0).findViewById(R.id.coursewareDownload));
        assertEquals("讲义.pdf", AppState.getCache().get("fileName"));
        // The file on disk is byte-for-byte the uploaded PDF.
        assertArrayEquals(pdf(), Files.readAllBytes(new File((String) AppState.getCache().get("filePath")).toPath()));
        PDFPreviewActivity preview = next(room);
        PDFView pages = preview.findViewById(R.id.pdfView);
        assertEquals(1, pages.getAdapter().getCount());
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // The page is 200 × 300, so its height is 1.5 times its width, within one pixel.
        assertEquals(page.getWidth() * 3 / 2, page.getHeight(), 1);
        // The centre of the page falls inside the black box, and the corner falls in the 20-unit
        // white margin.
        assertEquals(Color.BLACK, page.getPixel(page.getWidth() / 2, page.getHeight() / 2));
        assertEquals(Color.WHITE, page.getPixel(2, 2));
    }
}
