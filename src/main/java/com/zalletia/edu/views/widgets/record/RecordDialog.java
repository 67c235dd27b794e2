/*
 * Shows a full-screen dialog for recording a voice message of up to maxDuration seconds. The
 * controller button starts recording through the shared RecorderManager and, tapped again, pauses
 * it. The dialog then switches to an operation panel whose buttons resume, discard, preview the
 * last segment, or merge and send. updateDuration and showVolume are public hooks for progress:
 * updateDuration stops the recording at the limit, and showVolume hands a level to a Handler that
 * swaps the level image.
 */
package com.zalletia.edu.views.widgets.record;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.views.widgets.record.recorder.RecordListener;
import com.zalletia.edu.views.widgets.record.recorder.RecorderManager;

public class RecordDialog extends Dialog {
    /**
     * Limit in the same unit as updateDuration's argument; reaching it shows "01:00".
     */
    private static final int maxDuration = 60;
    @BindView(R.id.recordControllerView) ViewGroup recordControllerView;
    @BindView(R.id.recordOperationView) ViewGroup recordOperationView;
    @BindView(R.id.recordController) ImageView recordController;
    @BindView(R.id.recordDuration) TextView recordDuration;
    @BindView(R.id.id_recorder_dialog_voice) ImageView recorderDBFlag;
    @BindView(R.id.recorderLevelParent) ViewGroup recorderLevelParent;
    @BindView(R.id.recordedLength) TextView recordedLength;
    /**
     * Null means no recording has begun: the first controller tap sets it and the reset button
     * clears it again.
     */
    RecorderManager recorder = null;
    private int duration;
    private Context context;
    private RecordListener listener;
    /**
     * Created with no Looper argument, so it binds to the thread that builds the dialog.
     * showVolume can therefore post from any thread, and the image change runs on that thread.
     */
    private LevelHandler handler = new LevelHandler();

    public RecordDialog(@NonNull Context context, RecordListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Formats the value as 00:SS, so 7 becomes "00:07" and 42 becomes "00:42". At or past the
     * limit it stops the recorder and shows the send panel instead, so recorder must already be
     * set by then.
     */
    public void updateDuration(int duration) {
        this.duration = duration;
        if (duration >= maxDuration) {
            recordDuration.setText("01:00");
            recorder.stopRecord();
            showSendState();
            return;
        }

        if (duration < 10) {
            recordDuration.setText("00:0" +duration);
        } else {
            recordDuration.setText("00:" + duration);
        }
    }

    /**
     * 获取录音时间
     * @return 返回时间
     */
    public int getDuration() {
        return duration;
    }

    /**
     * Zeroes the counter and stops the recorder unless it was never initialised; recorder must be
     * non-null, as the dismiss listener checks.
     */
    public void reset() {
        duration = 0;
        if (recorder.getStatus() != RecorderManager.RecordStatus.STATUS_NO_READY) {
            recorder.stopRecord();
        }
    }

    private void setLevelVisibility(int visibility) {
        recorderLevelParent.setVisibility(visibility);
    }
    /**
     * 声音级别
     * @param volume 范围 10-70
     */
    public void showVolume(double volume){
        // Maps the volume to an image level from 1 to 7. For example, 55 gives 55 / 10 = 5, and 85
        // gives 8, capped to 7. Anything up to 39 ends at 1, so only 1, 4, 5, 6 and 7 occur.
        if(!isShowing()) return;

        int level = 1;
        if(volume > 10){
            level = (int) volume / 10;
        }
        if (level > 7) {
            level = 7;
        }

        if (level <= 3) {
            level = 1;
        }
        // The level travels in obj; LevelHandler turns it into the drawable name "v" + level.
        Message message = new Message();
        message.obj = level;
        handler.sendMessage(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView, or the platform throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.dialog_record, null);
        setContentView(v);
        ButterKnife.bind(this, v);

        // A transparent window background plus a match-parent layout lets the inflated layout fill
        // the screen without the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);

        // Dismissing stops a recording still running, which frees the microphone, and clears the
        // segment names. The recorder field and the singleton stay as they are.
        setOnDismissListener(dialog -> {
            if (recorder != null) {
               reset();
               recorder.clearSegments();
            }
        });
    }

    @OnClick({R.id.recordReset, R.id.recordKeep, R.id.recordAudition, R.id.recordController, R.id.recordSend})
    void onClicked(View button) {
        switch (button.getId()) {
            // The first tap creates the recorder with a timestamp as the base file name and starts
            // recording. Every later tap pauses and switches to the send panel.
            case R.id.recordController:
                if (recorder == null) {
                    recordController.setImageResource(R.drawable.ic_recording);
                    recorder = RecorderManager.getInstance();
                    recorder.initDefaultRecorder(String.valueOf(System.currentTimeMillis()));
                    recorder.startRecord(listener);
                    setLevelVisibility(View.GONE);
                } else {
                    recorder.pauseRecord();
                    showSendState();
                }
                break;
            // Stops the recorder and drops the reference, so the next controller tap initialises
            // again with a new timestamp name.
            case R.id.recordReset:
                setLevelVisibility(View.GONE);
                recordDuration.setText("点击按钮开始录音");
                recorder.stopRecord();
                recorder = null;
                recordOperationView.setVisibility(View.GONE);
                recordControllerView.setVisibility(View.VISIBLE);
                recordController.setImageResource(R.drawable.ic_click_record);
                break;
            case R.id.recordKeep:
                // A recording that has reached maxDuration cannot be resumed.
                if (getDuration() >= maxDuration) {
                    Toast.makeText(this.context, "录音时长已达上线", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Resuming after a pause makes recordLoop open a new segment whose name ends in
                // the current segment count.
                setLevelVisibility(View.GONE);
                recorder.startRecord(listener);
                recordOperationView.setVisibility(View.GONE);
                recordControllerView.setVisibility(View.VISIBLE);
                break;
            // Previews only the most recent segment, converted to MP3 and played through
            // AudioPlayer.
            case R.id.recordAudition:
                setLevelVisibility(View.GONE);
                recorder.audition();
                break;
            // Merges every segment into one file; the result arrives later through the listener's
            // onFileReady.
            case R.id.recordSend:
                setLevelVisibility(View.GONE);
                recorder.finishRecording();
                break;
        }
    }

    /**
     * Swaps the controller panel for the operation panel and shows the seconds recorded so far.
     */
    private void showSendState() {
        recordControllerView.setVisibility(View.GONE);
        recordOperationView.setVisibility(View.VISIBLE);
        setLevelVisibility(View.GONE);
        recordedLength.setText(getDuration() + "秒录音可以发送");
    }
    private class LevelHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Looks up the drawable named "v" + level at run time; getIdentifier returns 0 when no
            // such drawable exists.
            int resId = context.getResources().getIdentifier("v"+msg.obj, "drawable", context.getPackageName());
            recorderDBFlag.setImageResource(resId);
        }
    }
}
