/*
 * Shows a lesson's courseware: one item marked for demonstration sits in its own panel, and the
 * rest fill a divided list with delete and show actions. A CoursePresenter created in
 * initListeners loads the list and carries out deletes and show requests. It calls back
 * showCoursewareList, onDelete and onFileShown. Teachers also get an edit toggle and an upload
 * button that opens FileSelectActivity, and the list returned from it goes through the same
 * showCoursewareList path. selectedPosition carries a row index from a delete request to its
 * onDelete callback.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CoursewareBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.util.FileNameUtils;
import com.zalletia.edu.util.FileUtils;
import com.zalletia.edu.views.contract.CoursewareView;
import com.zalletia.edu.views.ui.activities.comm.FileSelectActivity;
import com.zalletia.edu.views.ui.activities.comm.LessonDetailActivity;
import com.zalletia.edu.views.ui.adapter.CoursewareAdapter;
import com.zalletia.edu.views.ui.base.BaseFragment;
import com.zalletia.edu.views.ui.dialogs.CoursewareDialog;

import java.util.List;

public class LessonResourcesFragment extends BaseFragment implements CoursewareView {
    private static LessonResourcesFragment instance;
    /**
     * Request code that onActivityResult checks to recognise the file-selection result.
     */
    private static final int REQUEST_FILE_SELECT = 0x0c;

    @BindView(R.id.imgDemonstrationType)
    ImageView imgDemonstrationType;
    @BindView(R.id.coursewareEdit)
    TextView coursewareEdit;
    @BindView(R.id.tvDemonstrationName)
    TextView tvDemonstrationName;
    @BindView(R.id.tvDemonstrationNon)
    TextView tvDemonstrationNon;
    @BindView(R.id.tvDemonstrationTime)
    TextView tvDemonstrationTime;
    @BindView(R.id.viewGroupDemonstration)
    ViewGroup viewGroupDemonstration;
    @BindView(R.id.recyclerDownloadableResources)
    RecyclerView recyclerDownloadableResources;
    @BindView(R.id.lessonBtnUpload)
    Button lessonBtnUpload;

    private CoursewareAdapter adapter;
    private CoursePresenter presenter;
    /**
     * The item in the demonstration panel, or null when no item is flagged.
     */
    CoursewareBean demonstration;
    /**
     * Written by onDeleteFile before each delete request and read by onDelete when that request
     * completes.
     */
    private int selectedPosition;

    public static LessonResourcesFragment getInstance() {
        synchronized (LessonResourcesFragment.class) {
            if (instance == null) {
                instance = new LessonResourcesFragment();
            }
            return instance;
        }
    }

    @OnClick({R.id.coursewareEdit, R.id.lessonBtnUpload})
    void onClicked(View v) {
        switch (v.getId()) {
            case R.id.coursewareEdit:
                // Edit switches the adapter's setting mode. Upload caches the lesson id and waits
                // for a result under REQUEST_FILE_SELECT.
                adapter.toggleSettingMode();
                break;
            case R.id.lessonBtnUpload:
                cacheExtra("lessonId", getLessonId());
                startActivityForResult(new Intent(hostContext, FileSelectActivity.class), REQUEST_FILE_SELECT);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result that carries data is handled. Its extra is cast to a list of
        // CoursewareBean and shown as the new full list, demonstration item included.
        if (requestCode == REQUEST_FILE_SELECT && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<CoursewareBean> coursewares = (List<CoursewareBean>)data.getSerializableExtra("courseWareSuccess");
                showCoursewareList(coursewares);
            }
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // The edit toggle and upload button are visible only to teachers.
        if (AppState.isTeacher()) {
            coursewareEdit.setVisibility(View.VISIBLE);
            lessonBtnUpload.setVisibility(View.VISIBLE);
        } else {
            coursewareEdit.setVisibility(View.GONE);
            lessonBtnUpload.setVisibility(View.GONE);
        }

        recyclerDownloadableResources.setLayoutManager(new LinearLayoutManager(hostContext));
        recyclerDownloadableResources.addItemDecoration(new DividerItemDecoration(hostContext, DividerItemDecoration.VERTICAL));

        // The adapter also gets the local files that FileUtils.queryFilesByPattern returns for the
        // pdf, ppt and pptx patterns, queried once when the view is set up.
        adapter = new CoursewareAdapter(hostContext, null,
                FileUtils.queryFilesByPattern(hostContext, new String[]{"%.pdf", "%.ppt", "%.pptx"}), new CoursewareDialog.CoursewareListener() {
            @Override
            public void onDeleteFile(int position, String fileId) {
                // The position is kept so that onDelete removes the same row once the presenter
                // reports the delete.
                selectedPosition = position;
                presenter.deleteCourseware(fileId);
            }

            @Override
            public void onShowFile(String fileId) {
                presenter.showCourseware(fileId);
            }
        });
        recyclerDownloadableResources.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        presenter = new CoursePresenter(this);
        presenter.loadCoursewares();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lesson_resources;
    }

    @Override
    public String getLessonId() {
        return ((LessonDetailActivity)getActivity()).getLessonId();
    }

    @Override
    public String getLessonName() {
        return null;
    }

    @Override
    public void showCoursewareList(List<CoursewareBean> coursewares) {
        // The first item flagged isShow == 1 moves into the demonstration slot and out of the
        // list. The break is required, because removing during a for-each and then continuing
        // would throw ConcurrentModificationException. Each list starts with no demonstration.
        demonstration = null;
        // For items flagged 0, 1, 1, the second becomes the demonstration and the first and third
        // stay in the list. The caller's list is changed in place.
        for (CoursewareBean courseware : coursewares) {
            if (courseware.getIsShow() == 1) {
                demonstration = courseware;
                coursewares.remove(courseware);
                break;
            }
        }

        // The demonstration panel replaces the "none" text while a demonstration item is set.
        if (demonstration != null) {
            tvDemonstrationNon.setVisibility(View.GONE);
            viewGroupDemonstration.setVisibility(View.VISIBLE);
            // The panel shows the file name taken from the item's URL and its creation time as
            // formatted by DateUtil.formatSlashDate.
            String name = FileNameUtils.getNameFromUrl(demonstration.getFile());
            tvDemonstrationName.setText(name);
            tvDemonstrationTime.setText(DateUtil.formatSlashDate(demonstration.getCreateTime()));
        } else {
            tvDemonstrationNon.setVisibility(View.VISIBLE);
            viewGroupDemonstration.setVisibility(View.GONE);
        }

        // The adapter receives the list without the demonstration item.
        adapter.setCoursewares(coursewares);
    }

    @Override
    public void onDelete() {
        // Removes the row recorded by the latest onDeleteFile call.
        adapter.removeCourseware(selectedPosition);
    }

    @Override
    public void onFileShown() {
        showShortToast("设置成功");
    }

    /**
     * The next lesson screen gets a new instance; this one goes with its screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only while it still points to this fragment, so
        // destroying an older instance leaves a newer one in place.
        if (instance == this) instance = null;
    }
}
