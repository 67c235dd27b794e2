/*
 * Gates SplashActivity's next-screen step on three runtime permissions: phone state, read external
 * storage and write external storage. requestPermissions proceeds at once if all three are held,
 * and otherwise asks the system with request code 4. handlePermissionResult proceeds only for that
 * code and only if every permission was granted, so a denial leaves the splash screen as it is.
 */
package com.zalletia.edu.views.ui.activities.comm;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SplashPermissions {
  private static final int PERMISSION_REQUEST_CODE = 4;
  private static final String[] PERMISSIONS = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  static void requestPermissions(SplashActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
      target.startNextActivity();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSIONS, PERMISSION_REQUEST_CODE);
    }
  }

  static void handlePermissionResult(SplashActivity target, int requestCode,
                                     int[] grantResults) {
    switch (requestCode) {
      case PERMISSION_REQUEST_CODE:
      // Any denied entry stops here and nothing else is done; another request happens only when
      // requestPermissions is called again.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startNextActivity();
      }
      break;
      default:
      break;
    }
  }

  private SplashPermissions() {
  }
}
