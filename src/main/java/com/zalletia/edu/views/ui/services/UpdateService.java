/*
 * Started service that downloads the APK named in its start intent into the temp folder. It then
 * hands the file to the package installer through a FileProvider content URI and stops itself. A
 * failed download just stops the service.
 */
package com.zalletia.edu.views.ui.services;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.zalletia.edu.download.DownloadManager;
import com.zalletia.edu.download.DownloadObserver;
import com.zalletia.edu.util.FileUtils;

import java.io.File;

/**
 * Downloads the new APK from the "appDownUrl" extra and opens the installer, then stops.
 */
public class UpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command begins its own download, and the first completion or error stops the
        // whole service.
        DownloadManager.getInstance().download(intent.getStringExtra("appDownUrl"), FileUtils.TYPE_TMP,
                new DownloadObserver() {
                    @Override
                    public void onComplete() {
                        File apk = new File(FileUtils.getFilePath(downloadInfo.getFileName(), FileUtils.TYPE_TMP));
                        // A content URI with a read grant is passed instead of a file path. The
                        // authority string must match the provider the app declares.
                        Uri uri = FileProvider.getUriForFile(UpdateService.this, "com.zalletia.edu.FileProvider", apk);
                        Intent install = new Intent(Intent.ACTION_VIEW)
                                .setDataAndType(uri, "application/vnd.android.package-archive")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(install);
                        stopSelf();
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopSelf();
                    }
                });
        // Not sticky: if the process is killed, the download is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
