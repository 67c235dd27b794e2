/*
 * Drives image selection for a screen. The selection dialog reports camera or album,
 * FileSelectPermissions checks the runtime permission and calls openCamera or pickImage, and
 * onActivityResult sends the result through an optional crop. compressAndUpload then shrinks the
 * file and gives its path to the subclass via onImageReady. Uploading is a separate step the
 * subclass starts with uploadImage or uploadImages, and onUploadToken must have supplied a token
 * and directory first. photoPath carries the file name across the camera, pick and crop results.
 */
package com.zalletia.edu.views.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zalletia.edu.app.VoleApplication;
import com.zalletia.edu.util.CameraIntents;
import com.zalletia.edu.util.FileUtils;
import com.zalletia.edu.util.LogUtil;
import com.zalletia.edu.views.contract.DataView;
import com.zalletia.edu.views.ui.dialogs.FileSelectDiaog;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 选择图片（拍照或相册），可选裁剪，压缩后上传到七牛
 */
@RuntimePermissions
public abstract class BaseFileSelectActivity extends BaseActivity implements DataView, FileSelectDiaog.FileSelectListener {
    /**
     * Activity-result codes. They are separate from the permission request codes in
     * FileSelectPermissions.
     */
    public static final int REQUEST_CAMERA = 1000;
    public static final int REQUEST_PICK_IMAGE = 1001;
    public static final int REQUEST_CROP = 1002;

    private CameraIntents imageIntentFactory;
    /**
     * A bare file name (millisecond time plus .jpg). FileUtils.getFilePath resolves it into the
     * image directory.
     */
    private String photoPath;
    private String uploadToken;
    private String uploadDirectory;
    /**
     * Progress of the current uploadImages batch, updated from upload callbacks.
     */
    int uploadedCount = 0;
    /**
     * Keeps the order of the input list, mapping each local path to its remote key.
     */
    LinkedHashMap<String, String> uploadedUrls = new LinkedHashMap<>(16);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, which has already run initViews and initData, so those
        // hooks must not open the camera.
        imageIntentFactory = new CameraIntents();
    }

    public void showFileSelectDialog() {
        FileSelectDiaog fileSelectDialog = new FileSelectDiaog(hostContext, this);
        fileSelectDialog.show();
    }

    @Override
    public void onTakePicture() {
        // Opens the camera at once if permitted. Otherwise the answer comes back through
        // onRequestPermissionsResult.
        FileSelectPermissions.requestCameraPermission(this);
    }

    @NeedsPermission({Manifest.permission.CAMERA})
    public void openCamera() {
        // A fresh name for each capture. The crop and compress steps find the file by this name.
        photoPath = System.currentTimeMillis() + ".jpg";
        Intent imageCaptureIntent = imageIntentFactory.createImageCaptureIntent(VoleApplication.getContext(), photoPath);
        startActivityForResult(imageCaptureIntent, REQUEST_CAMERA);
    }

    @Override
    public void onAlbumSelect() {
        FileSelectPermissions.requestStoragePermission(this);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void pickImage() {
        Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhotoIntent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and photoPath is left as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                String targetFilePath = FileUtils.getFilePath(photoPath, FileUtils.TYPE_IMAGE);
                if (shouldCrop()) {
                    // Crops the camera file by name (null uri). Input and output are the same
                    // path.
                    Intent cropIntent = imageIntentFactory.createCropIntent(VoleApplication.getContext(), null, REQUEST_CAMERA,
                            photoPath, targetFilePath, getCropAspectX(), getCropAspectY(), getCropOutputX(), getCropOutputY());
                    startActivityForResult(cropIntent, REQUEST_CROP);
                } else {
                    compressAndUpload(targetFilePath);
                }
                break;
            case REQUEST_PICK_IMAGE:
                // A new name for the crop output of a picked image.
                photoPath = System.currentTimeMillis() + ".jpg";
                // A pick result with no data does nothing.
                if (data != null) {
                    if (shouldCrop()) {
                        Intent cropIntent =
                                imageIntentFactory.createCropIntent(VoleApplication.getContext(), data.getData(), REQUEST_PICK_IMAGE,
                                        photoPath, "", getCropAspectX(), getCropAspectY(), getCropOutputX(), getCropOutputY());
                        startActivityForResult(cropIntent, REQUEST_CROP);
                    } else {
                        compressPickedUri(data.getData());
                    }
                }
                break;
            case REQUEST_CROP:
                // The crop output is read back by photoPath, so photoPath must not change between
                // starting the crop and its result.
                compressCroppedImage();
                break;
        }
    }

    private void compressCroppedImage() {
        String cropFilePath = FileUtils.getFilePath(photoPath, FileUtils.TYPE_IMAGE);
        compressAndUpload(cropFilePath);
    }

    private void compressPickedUri(Uri uri) {
        // Turns the content uri into a file path the compressor can load.
        String path = FileUtils.getPathFromUri(hostContext, uri);
        compressAndUpload(path);
    }

    /**
     * Despite the name, nothing is uploaded here. Luban writes a compressed copy to the image
     * directory, skipping files under 50 KB, and onImageReady gets the resulting path.
     */
    private void compressAndUpload(String path) {
        Luban.with(hostContext)
                .load(path)
                .ignoreBy(50)
                .setTargetDir(FileUtils.getTypeDirectory(FileUtils.TYPE_IMAGE))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        LogUtil.logDebug("");
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtil.logDebug("");
                        LogUtil.logDebug("" + file.getPath());
                        onImageReady(file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.logDebug("");
                        // Sent through the handler so the toast shows on the main thread.
                        showToastOnUiThread("图片处理失败");
                    }
                }).launch();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result so the camera or album action can continue.
        FileSelectPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * The remote key is uploadDirectory/file name. Success passes that key to onUploaded; failure
     * shows a toast and calls onUploadFailed.
     */
    public void uploadImage(String path) {
        VoleApplication.getUploadManager().put(path,
                uploadDirectory + File.separator + FileUtils.getFileName(path),
                uploadToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        LogUtil.logDebug("" + key);
                        if (info.isOK()) {
                            onUploaded(key);
                        } else {
                            showToastOnUiThread("图片上传失败");
                            onUploadFailed();
                        }
                    }
                }, null);
    }

    public void uploadImages(List<String> images) {
        // Each batch counts and maps its own images, so a retry starts afresh
        uploadedCount = 0;
        uploadedUrls.clear();
        for (String path : images) {
            uploadedUrls.put(path, path);
        }
        // Paths starting with http count as already uploaded and map to themselves. Example:
        // [remote R, local L]. R brings the count to 1, and L's success brings it to 2, equal to
        // size, so onImagesUploaded gets R→R and L→its key.
        for (String path : images) {
            if (path.startsWith("http")) {
                uploadedCount++;
                LogUtil.logDebug("" + uploadedCount);
                if (uploadedCount == images.size()) {
                    onImagesUploaded(uploadedUrls);
                }
            } else {
                VoleApplication.getUploadManager().put(path,
                        uploadDirectory + File.separator + FileUtils.getFileName(path),
                        uploadToken,
                        (key, info, response) -> {
                            LogUtil.logDebug("" + key);
                            if (info.isOK()) {
                                uploadedCount++;
                                uploadedUrls.put(path, key);
                                // Completion is judged by count, not by map size. With a repeated
                                // path the map holds fewer entries than the count.
                                if (uploadedCount == images.size()) {
                                    onImagesUploaded(uploadedUrls);
                                }
                            } else {
                                // A failed image leaves the count short, so onImagesUploaded is
                                // not called for this batch. An empty list never calls it either.
                                showToastOnUiThread("图片上传失败");
                            }
                        }, null);
            }
        }
    }

    /**
     * Default crop is a 4:3 aspect with 400×300 output. Override these four together to keep the
     * ratio consistent.
     */
    protected int getCropAspectX() {
        return 4;
    }

    protected int getCropAspectY() {
        return 3;
    }

    protected int getCropOutputX() {
        return 400;
    }

    protected int getCropOutputY() {
        return 300;
    }

    @Override
    public void onUploadToken(String token, String directory) {
        this.uploadToken = token;
        this.uploadDirectory = directory;
    }

    @Override
    public void onUploaded(String msg) {

    }

    /**
     * Gets the compressed local path. The subclass decides whether and when to upload it.
     */
    public abstract void onImageReady(String path);

    /**
     * Return false to send camera and album results straight to compression.
     */
    public boolean shouldCrop() {
        return true;
    }

    public void onUploadFailed() {

    }

    public void onImagesUploaded(LinkedHashMap<String, String> lists) {

    }
}
