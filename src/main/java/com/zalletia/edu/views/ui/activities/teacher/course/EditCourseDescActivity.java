/*
 * Saves an edited course description to the server. When the menu action is chosen, the text is
 * checked first. If every image already has a URL, the joined URLs are sent at once. If any image
 * is still local, an upload token is fetched, all the adapter's images are uploaded, and the
 * uploaded keys are sent instead. The server's updated course then replaces the one in AppState,
 * the changed flag is raised and the screen closes. The presenter is created on the first save and
 * reused after that.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.text.TextUtils;
import android.view.MenuItem;

import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.presenter.UploadFilePresenter;
import com.zalletia.edu.views.course.CourseInfoView;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Edits the description (text and images) of a course on the server (opened from
 * CourseSettingActivity, which caches the text, the images and "courseId"). Local images are
 * uploaded first.
 */
public class EditCourseDescActivity extends CourseDescActivity implements CourseInfoView {

    private CoursePresenter presenter;
    private String courseId;

    @Override
    protected void initData() {
        super.initData();
        // Kept only to be returned from getCourseId.
        courseId = getExtra("courseId");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (TextUtils.isEmpty(getContent())) {
            showToastOnUiThread("请输入内容");
            return true;
        }
        if (presenter == null) {
            presenter = new CoursePresenter(this);
        }
        StringBuffer imageUrls = joinImageUrls();
        if (hasLocalImage) {
            // The upload token arrives in onUploadToken
            new UploadFilePresenter(this).getQiNiuInfo();
        } else {
            // joinImageUrls leaves a trailing comma
            if (imageUrls.length() > 0) imageUrls.deleteCharAt(imageUrls.length() - 1);
            editCourseDesc(imageUrls.toString());
        }
        return true;
    }

    @Override
    public void onUploadToken(String token, String directory) {
        super.onUploadToken(token, directory);
        // Every path in the adapter is uploaded, not only the local ones.
        uploadImages(adapter.getImagePaths());
    }

    @Override
    public void onImagesUploaded(LinkedHashMap<String, String> imageUrls) {
        // The LinkedHashMap keeps insertion order, so the images keep the order they were uploaded
        // in within the joined string.
        editCourseDesc(TextUtils.join(",", imageUrls.values()));
    }

    private void editCourseDesc(String imageUrls) {
        // Only the text and the images go in this map; the course id is not part of it.
        HashMap<String, String> params = new HashMap<>(4);
        params.put("courseDesc", getContent());
        params.put("courseImg", imageUrls);
        presenter.editCourse(params);
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    @Override
    public void showCourseDetail(CourseBean courseBean) {
        // The server's copy of the course replaces the cached one, so screens below see the new
        // description.
        AppState.setCourse(courseBean);
        AppState.setCourseChanged(true);
        finish();
    }
}
