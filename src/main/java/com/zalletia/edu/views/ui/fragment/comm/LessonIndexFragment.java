/*
 * Runs a lesson's conversation screen: a content list, a text input that may be hidden, a voice
 * recorder, and a paged list of interactive content behind a checkbox. A CoursePresenter created
 * in initListeners loads and sends content. It reads the lesson id and input text through this
 * fragment and delivers results to showContents and showContentPage. Both adapters built in
 * initData must exist before those results arrive. A voice clip goes from RecordDialog to an
 * upload-token request, then through VoleApplication's upload manager, and back to the presenter
 * as a voice message.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.Manifest;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleApplication;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.model.entity.LessonContentBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.util.FileUtils;
import com.zalletia.edu.views.contract.LessonContentView;
import com.zalletia.edu.views.ui.activities.comm.LessonDetailActivity;
import com.zalletia.edu.views.ui.adapter.InteractiveAdapter;
import com.zalletia.edu.views.ui.adapter.LessonContentAdapter;
import com.zalletia.edu.views.ui.base.BaseFragment;
import com.zalletia.edu.views.widgets.record.AudioPlayer;
import com.zalletia.edu.views.widgets.record.RecordDialog;
import com.zalletia.edu.views.widgets.record.recorder.RecordListener;

import java.io.File;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class LessonIndexFragment extends BaseFragment implements LessonContentView {
    /**
     * One shared instance, created lazily under the class lock and never cleared in this class.
     */
    private static LessonIndexFragment instance;

    @BindView(R.id.edConverInput)
    EditText edConverInput;
    @BindView(R.id.recyclerLessonContent)
    RecyclerView recyclerLessonContent;
    @BindView(R.id.llConversationInput)
    ViewGroup llConversationInput;
    @BindView(R.id.addPlug)
    ImageView imgConverAdd;

    @BindView(R.id.checkSpeak)
    CheckBox checkSpeak;
    @BindView(R.id.recyclerInteractive)
    RecyclerView recyclerInteractive;

    private LessonContentAdapter contentAdapter;
    private InteractiveAdapter interactiveAdapter;
    private CoursePresenter presenter;
    /**
     * Path of the latest finished recording, read by onUploadToken.
     */
    private String recordedFile;
    /**
     * Replaced on each recording start, so the callbacks always act on the latest dialog. The null
     * checks cover content arriving before any recording was started.
     */
    private RecordDialog recordDialog;

    /**
     * hasMore and page control only the interactive list. showContentPage sets hasMore from each
     * response, and the load-more listener advances page only while it is true.
     */
    private boolean hasMore = false;
    private int page = 0;


    public static LessonIndexFragment getInstance() {
        synchronized (LessonIndexFragment.class) {
            if (instance == null) {
                instance = new LessonIndexFragment();
            }
            return instance;
        }
    }

    @OnClick({R.id.btnConverSend, R.id.imgConverInputChange})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConverSend:
                // The presenter reads the text back through getInputText.
                presenter.sendTextContent();
                break;
            case R.id.imgConverInputChange:
                // This goes through the permissions dispatcher, so startRecording only runs once
                // RECORD_AUDIO is granted.
                LessonIndexFragmentPermissionsDispatcher.startRecordingWithCheck(this);
                break;
        }
    }

    @NeedsPermission({Manifest.permission.RECORD_AUDIO})
    public void startRecording() {
        // The voice flow is: file ready, then its path is stored and an upload token requested;
        // onUploadToken uploads it; the upload callback calls onUploaded, which sends the clip with
        // its duration.
        recordDialog = new RecordDialog(hostContext, new RecordListener() {
            @Override
            public void onFileReady(String file) {
                // This must be set before the token arrives, because onUploadToken uploads whatever
                // path is stored here.
                recordedFile = file;
                presenter.requestUploadToken();
            }

            @Override
            public void onVolume(double volume) {

            }

            @Override
            public void onTick(int seconds) {
                // Each elapsed-seconds tick is shown in the dialog.
                recordDialog.updateDuration(seconds);
            }
        });
        recordDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher call startRecording when the grant matches its
        // request code.
        LessonIndexFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        imgConverAdd.setVisibility(View.GONE);

        recyclerLessonContent.setLayoutManager(new LinearLayoutManager(hostContext));

        // Both adapters start empty. Presenter results fill them later through setNewData or
        // addData.
        contentAdapter = new LessonContentAdapter(null);
        recyclerLessonContent.setAdapter(contentAdapter);

        recyclerInteractive.setLayoutManager(new LinearLayoutManager(hostContext));

        interactiveAdapter = new InteractiveAdapter(R.layout.recycler_item_interactive, null);
        recyclerInteractive.setAdapter(interactiveAdapter);
        // A new list starts from the first page, not the last lesson's.
        page = 0;

        // Checking the box shows the interactive list. It loads the current page only while the
        // list holds no items, so toggling again does not reload. Unchecking only hides the list.
        checkSpeak.setOnCheckedChangeListener((btnView, isChecked) -> {
            if (isChecked) {
                if (interactiveAdapter.getData().size() == 0) {
                    presenter.loadInteractiveContents(page);
                }
                recyclerInteractive.setVisibility(View.VISIBLE);
            } else {
                recyclerInteractive.setVisibility(View.GONE);
            }
        });

        // While hasMore is true, each load-more raises page by one and requests it: after a full
        // page 0, page 1 is requested. Otherwise the adapter is told the data has ended.
        interactiveAdapter.setOnLoadMoreListener(() -> {
            if (hasMore) {
                page++;
                presenter.loadInteractiveContents(page);
            } else {
                interactiveAdapter.loadMoreEnd(true);
            }
        }, recyclerInteractive);
    }

    @Override
    protected void initListeners() {
        // The click, checkbox and load-more handlers all call presenter, so they depend on this
        // having run before they fire.
        presenter = new CoursePresenter(this);
        presenter.loadLessonContents();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lesson_index;
    }

    public void updateInputVisibility(LessonBean lesson) {
        // The input row is hidden only when shutUp is 1 and the user's role is not "T". Every
        // other combination shows it.
        if (lesson.getShutUp() == 1 && !"T".equals(AppState.getUser().getRole())) {
            llConversationInput.setVisibility(View.GONE);
        } else {
            llConversationInput.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getLessonId() {
        // Like the other lookups, this cast needs the host to be a LessonDetailActivity.
        return ((LessonDetailActivity)getActivity()).getLessonId();
    }

    @Override
    public String getInputText() {
        // Leading and trailing whitespace is trimmed, so an all-blank input yields an empty
        // string.
        return edConverInput.getText().toString().trim();
    }

    @Override
    public void showContents(List<LessonContentBean> contents) {
        // Every replacement of the content list also clears the input and, if a recorder exists,
        // resets its shown duration to 0.
        contentAdapter.setNewData(contents);
        edConverInput.setText("");
        if (recordDialog != null) {
            recordDialog.updateDuration(0);
        }
    }

    @Override
    public void showContentPage(List<LessonContentBean> contents, int pageIndex, int pageSize) {
        interactiveAdapter.loadMoreComplete();
        // hasMore is set when the response holds a full page of pageSize items; a shorter page
        // stops further loading.
        if (contents.size() >= pageSize) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        // Index 0 replaces the interactive list and any later index appends. With pageSize 10, a
        // page of 10 items keeps loading open, while a page of 4 closes it.
        if (pageIndex == 0) {
            interactiveAdapter.setNewData(contents);
        } else {
            interactiveAdapter.addData(contents);
        }
        edConverInput.setText("");
        if (recordDialog != null) {
            recordDialog.updateDuration(0);
        }
    }

    @Override
    public void onUploadToken(String token, String key) {
        // The stored object key is the given key, a separator and the recorded file's name: key
        // "k" and name "n" give "k/n" on Android, where File.separator is "/". The completion
        // lambda forwards the returned key to onUploaded.
        VoleApplication.getUploadManager().put(recordedFile, key + File.separator + FileUtils.getFileName(recordedFile), token,
                (k, info, res) -> {
                    onUploaded(k);
                }, null);
    }

    @Override
    public void onUploaded(String key) {
        // The duration is read from the current dialog before it is dismissed, and it is sent as a
        // string with the upload key.
        String duration = String.valueOf(recordDialog.getDuration());
        presenter.sendVoiceContent(key, duration);
        recordDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio playback follows the fragment's lifecycle: it pauses here, resumes in onResume and
        // is released in onDestroyView.
        AudioPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AudioPlayer.resume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AudioPlayer.release();
    }
}
