/*
 * Permission gate for BaseFileSelectActivity. Each request method runs the action at once if the
 * permission is already held; otherwise it asks the system. handlePermissionResult, called from
 * the activity's onRequestPermissionsResult, runs the action once every requested permission is
 * granted.
 */
package com.zalletia.edu.views.ui.base;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class FileSelectPermissions {
    private FileSelectPermissions() {
    }

    //拍照和图片选择权限
    private static final String[] STORAGE_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final String[] CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    /**
     * Request codes that tell storage and camera results apart in handlePermissionResult.
     */
    private static final int REQUEST_CODE_STORAGE = 0;
    private static final int REQUEST_CODE_CAMERA = 1;

    static void requestCameraPermission(BaseFileSelectActivity activity) {
        //检查权限
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            activity.openCamera();
        } else {
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA);
        }
    }

    static void requestStoragePermission(BaseFileSelectActivity activity) {
        //检查权限
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.pickImage();
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
        }
    }

    /**
     * A denied permission or an unknown request code does nothing, so no action runs.
     */
    static void handlePermissionResult(BaseFileSelectActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openCamera();
                }
                break;
            case REQUEST_CODE_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.pickImage();
                }
                break;
        }
    }
}
