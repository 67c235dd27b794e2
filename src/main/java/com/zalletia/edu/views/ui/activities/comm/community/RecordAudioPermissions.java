package com.zalletia.edu.views.ui.activities.comm.community;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Makes sure RECORD_AUDIO is granted before CommunityDetailActivity starts recording a voice post.
 */
final class RecordAudioPermissions {

    /**
     * Ties the permission result back to this request, so it must not clash with other request
     * codes of the activity.
     */
    private static final int REQUEST_RECORD_AUDIO = 2;

    private static final String[] PERMISSIONS = new String[]{"android.permission.RECORD_AUDIO"};

    private RecordAudioPermissions() {

    }

    static void requestRecordAudio(CommunityDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.startVoiceRecording();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_RECORD_AUDIO);
        }
    }

    /**
     * The activity must forward its permission results here. Other request codes are ignored, and
     * on denial nothing is recorded.
     */
    static void onRequestPermissionsResult(CommunityDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_RECORD_AUDIO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startVoiceRecording();
                }
                break;
        }
    }

}
