/*
 * Static helper the fragment uses in two places. It calls startRecordingWithCheck instead of
 * starting a recording directly, and it passes its own permission results to
 * onRequestPermissionsResult, so a grant that arrives later still leads to startRecording.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import permissions.dispatcher.PermissionUtils;

/**
 * Checks for RECORD_AUDIO on behalf of LessonIndexFragment and requests it if needed. Recording
 * starts at once if the permission is held, otherwise after it is granted.
 */
final class LessonIndexFragmentPermissionsDispatcher {

  /**
   * onRequestPermissionsResult matches on this request code, so it must differ from any other
   * request codes the fragment uses.
   */
  private static final int REQUEST_RECORD_AUDIO = 3;

  private static final String[] RECORD_AUDIO_PERMISSIONS = new String[] {"android.permission.RECORD_AUDIO"};

  private LessonIndexFragmentPermissionsDispatcher() {
  }

  static void startRecordingWithCheck(LessonIndexFragment target) {
    // The check is made against the fragment's host activity.
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), RECORD_AUDIO_PERMISSIONS)) {
      target.startRecording();
    } else {
      // The request goes through the fragment, so the answer arrives in the fragment's own
      // onRequestPermissionsResult, which must forward it here.
      target.requestPermissions(RECORD_AUDIO_PERMISSIONS, REQUEST_RECORD_AUDIO);
    }
  }

  /**
   * Other request codes are ignored, and a denial does nothing.
   */
  static void onRequestPermissionsResult(LessonIndexFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_RECORD_AUDIO:
        // Recording starts only when verifyPermissions accepts the grant results.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startRecording();
        }
        break;
      default:
        break;
    }
  }
}
