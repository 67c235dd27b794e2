/*
 * Drives a teacher's lesson screen under Robolectric against the test server and helpers from
 * CourseScreens. The first test posts text and then a recorded voice clip, and plays the clip
 * back. A fake microphone writes every byte it hands the recorder into heard, and that buffer is
 * what the stored WAV is compared against. The second test seeds eleven student posts and checks
 * three things: the paged talk list, the details and students tabs, and that reopening the lesson
 * starts the talk over from page one.
 */
package com.zalletia.edu.course;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.AudioRecord;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletia.edu.R;
import com.zalletia.edu.util.FileUtils;
import com.zalletia.edu.views.ui.activities.comm.LessonDetailActivity;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Job 6: a teacher runs a lesson: text and voice posts and playing them back, the students' talk paged,
 * the lesson's facts and its students. The host has no microphone: a 440 Hz tone at the recorder's
 * 16 kHz mono stands in for one, delivered at the pace a microphone gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonRoomTest extends CourseScreens {

    @Test
    public void theTeacherPostsTextAndARecordedVoiceAndPlaysItBack() throws Exception {
        String me = teacher("王老师").getUserId();
        String id = lesson(me, "函数入门", "0", "");
        // The text post reaches the server before the room opens, so the content list should hold
        // exactly one item on arrival.
        call(me, "sendLessonContent", "lessonId", id, "contentType", "text", "content", "上课了", "lecturesLength", "");
        LessonDetailActivity room = openLesson("函数入门");
        RecyclerView contents = room.findViewById(R.id.recyclerLessonContent);
        // the lecture so far has arrived: a post sent before that would be replaced by it
        until(() -> contents.getChildCount() == 1);
        type(room.findViewById(R.id.edConverInput), "大家好");
        tap(room, "发送");
        until(() -> contents.getChildCount() == 2);
        // A successful send clears the input field.
        assertEquals("", ((EditText) room.findViewById(R.id.edConverInput)).getText().toString());
        assertTrue(texts(room).containsAll(Arrays.asList("王老师", "大家好")));

        // External storage must read as mounted before recording starts; the clip checked below is
        // read from the path FileUtils.getWavFilePath gives.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ByteArrayOutputStream heard = new ByteArrayOutputStream();
        // a read fills at the microphone's pace and, as a real one, ends with what it has when the recorder stops
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            // frame counts samples across all reads, so the sine keeps its phase from one read to
            // the next instead of restarting at zero.
            private long frame;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int n = 0;
                // Writes two bytes per sample while at least two bytes are left and the recorder
                // is still recording. An odd last byte stays unwritten, and once recording stops
                // the read returns only what it wrote, possibly 0.
                for (; n + 1 < size && record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING; n += 2, frame++) {
                    // The amplitude is 8000 out of 32767. For example, frame 4 gives
                    // sin(2π·440·4/16000) = sin(0.691) ≈ 0.637, so the sample is 5099 after the
                    // cast truncates.
                    short sample = (short) (8000 * Math.sin(2 * Math.PI * 440 * frame / 16000.0));
                    // Low byte first, then high byte: little-endian 16-bit PCM, the byte order a
                    // WAV file holds.
                    data[offset + n] = (byte) sample;
                    data[offset + n + 1] = (byte) (sample >> 8);
                    // Sixteen samples per millisecond is 16 kHz, so a 1 ms sleep after every 16th
                    // sample keeps delivery near real time (slightly slower, since a sleep lasts
                    // at least its time).
                    if (frame % 16 == 15) pause(1);
                }
                // Only the bytes actually returned are recorded, which keeps heard equal to what
                // the recorder received.
                heard.write(data, offset, n);
                return n;
            }
        });
        tap(room.findViewById(R.id.imgConverInputChange));
        grantAsked(room);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.recordController));
        until(() -> heard.size() > 0);
        // backing out of the dialog while it records frees the microphone
        ShadowDialog.getLatestDialog().onBackPressed();
        idle();
        // If reads went on after the dialog closed, heard would grow during the 600 ms wait.
        int heardThen = heard.size();
        pause(600);
        assertEquals(heardThen, heard.size());

        // Cleared so the second recording is compared on its own.
        heard.reset();
        tap(room.findViewById(R.id.imgConverInputChange));
        View controller = ShadowDialog.getLatestDialog().findViewById(R.id.recordController);
        tap(controller);
        // Reaching 00:01 means at least a second has been captured, about 32000 bytes at 16000
        // samples of 2 bytes each.
        until(() -> "00:01".equals(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.recordDuration)).getText().toString()));
        tap(controller);
        tapInDialog("发送");
        until(() -> voiceOf(id) != null);
        String url = (String) voiceOf(id).get("lectures");
        // MP3 frames as the recording's WAV header gives it: MPEG-2 layer III at 16 kHz; over half a second at 64 kbit/s
        byte[] mp3 = fetch(url);
        assertEquals(0xFF, mp3[0] & 0xFF);
        assertEquals(0xF2, mp3[1] & 0xFE);
        assertEquals(2, mp3[2] >> 2 & 3);
        assertTrue(mp3.length > 4000);
        // the clip holds just what the microphone gave, to the end
        String clip = FileUtils.getWavFilePath(url.substring(url.lastIndexOf('/') + 1).replace(".mp3", ""));
        byte[] wav = Files.readAllBytes(Paths.get(clip));
        // Skips the 44-byte WAV header; every remaining byte must equal what the source produced,
        // to the last partial read.
        assertArrayEquals(heard.toByteArray(), Arrays.copyOfRange(wav, 44, wav.length));

        until(() -> contents.getChildCount() == 3);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Gives the URL a 1000 ms duration and no preparation delay, so the shadow player can
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Collects each created player's shadow, so players.get(0) is the one the tap made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        tap(contents.getChildAt(2).findViewById(R.id.lessonVoiceContent));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }

    private Map<String, Object> voiceOf(String lessonId) {
        // Sends sendLessonContent as the lesson's teacher with an empty content type and content.
        // It then returns the first returned item whose lecturesType is voice, or null, so until
        // can poll it.
        List<Map<String, Object>> posted = call(server().lessons.get(lessonId).get("teacherId").toString(), "sendLessonContent",
                "lessonId", lessonId, "contentType", "", "content", "", "lecturesLength", "");
        return posted.stream().filter(c -> "voice".equals(c.get("lecturesType"))).findFirst().orElse(null);
    }

    @Test
    public void theStudentsTalkIsPagedAndTheFactsAndStudentsShow() {
        String me = teacher("王老师").getUserId();
        String id = lesson(me, "函数入门", "0", "");
        String ann = signIn("S", "安安").getUserId();
        String bo = signIn("S", "博博").getUserId();
        call(ann, "buyLesson", "lessonId", id, "payType", "WX_APP");
        call(bo, "buyLesson", "lessonId", id, "payType", "WX_APP");
        // Eleven posts is one more than a page of ten, so scrolling to the end should add exactly
        // one.
        for (int i = 1; i <= 11; i++) {
            call(ann, "sendLessonContent", "lessonId", id, "contentType", "text", "content", "问题" + i, "lecturesLength", "");
        }
        actAs(me);
        MainActivity main = home();
        LessonDetailActivity room = openLesson(main, "函数入门");
        tap(room, "查看学员互动");
        RecyclerView talk = room.findViewById(R.id.recyclerInteractive);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) talk.getAdapter();
        until(() -> adapter.getData().size() == 10);
        scrollToEnd(talk);
        until(() -> adapter.getData().size() == 11);

        tap(room, "详情");
        assertTrue(texts(room).containsAll(Arrays.asList("函数入门", "免费", "无", "公开")));
        tap(room, "学员");
        // "2" is the student count shown beside the two buyers' names.
        until(() -> texts(room).containsAll(Arrays.asList("2", "安安", "博博")));

        // opened again, the talk starts from its first page
        backTo(main);
        LessonDetailActivity again = openLesson(main, "函数入门");
        tap(again, "查看学员互动");
        BaseQuickAdapter<?, ?> talkAgain = (BaseQuickAdapter<?, ?>) ((RecyclerView) again.findViewById(R.id.recyclerInteractive)).getAdapter();
        until(() -> talkAgain.getData().size() == 10);
    }
}
