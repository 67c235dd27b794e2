/*
 * Edits a lesson's description text and images, building on CourseDescActivity. A menu tap joins
 * the current image URLs. If any image is local, an upload is requested first: onUploadToken then
 * uploads the adapter's paths, and onImagesUploaded joins the returned URLs and sends the edit.
 * Otherwise the joined URLs are sent right away. showLesson confirms with a toast and closes the
 * screen.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.view.MenuItem;

import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.views.course.LessonView;

import java.util.LinkedHashMap;

public class EditLessonDescActivity extends CourseDescActivity implements LessonView {

    private StringBuffer imageUrlBuffer;
    private CoursePresenter presenter;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (presenter == null) {
            presenter = new CoursePresenter(this);
        }

        // Reassigned on every tap, and replaced again in onImagesUploaded when an upload runs.
        imageUrlBuffer = joinImageUrls();

        if (hasLocalImage) {
            presenter.uploadImages();
        } else {
            // Drops the buffer's last character only when it holds more than one. A buffer of
            // length 0 or 1 is sent unchanged.
            if(imageUrlBuffer.length() > 1)
                imageUrlBuffer.deleteCharAt(imageUrlBuffer.length() - 1);
            editLessonDesc(imageUrlBuffer.toString());
        }

        return true;
    }

    private void editLessonDesc(String imageUrls) {
        presenter.editLessonDesc(getContent(), imageUrls);
    }

    @Override
    public String getLessonId() {
        return AppState.getLesson().getLessonId();
    }

    @Override
    public void showLesson(LessonBean lesson) {
        showToastOnUiThread("修改成功");
        finish();
    }

    @Override
    public void onUploadToken(String token, String directory) {
        super.onUploadToken(token, directory);

        // Starts the upload only after the parent has handled the token.
        uploadImages(adapter.getImagePaths());
    }

    @Override
    public void onImagesUploaded(LinkedHashMap<String, String> imageUrls) {
        // Joins the URLs in the map's order. For example, values a and b become "a,b," and then
        // "a,b". At least one URL is expected, because the trailing comma is removed at index
        // length − 1.
        imageUrlBuffer = new StringBuffer();
        for (String value : imageUrls.values()) {
            imageUrlBuffer.append(value).append(",");
        }
        imageUrlBuffer.deleteCharAt(imageUrlBuffer.length() - 1);

        editLessonDesc(imageUrlBuffer.toString());
    }
}
