/*
 * Streams one URL per call into a file on an io thread and hands every event to the observer on
 * the main thread. The same DownloadInfo object is emitted again and again, so an observer sees it
 * change between events and should copy any value it keeps.
 */
package com.zalletia.edu.download;

import com.zalletia.edu.util.FileNameUtils;
import com.zalletia.edu.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL into FileUtils.getTypeDirectory(typeDir), under the last segment of the URL.
 * The observer gets a DownloadInfo once the size is known and after every block, then onComplete.
 */
public class DownloadManager {
    /**
     * One shared instance, so every download reuses one OkHttpClient and its connection pool.
     */
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final OkHttpClient client = new OkHttpClient();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(String url, int typeDir, DownloadObserver observer) {
        // Nothing runs until the subscribe call below; execute() then blocks the io thread for the
        // whole download.
        Observable.create(emitter -> {
            DownloadInfo info = new DownloadInfo(FileNameUtils.getNameFromUrl(url));
            File file = new File(FileUtils.getFilePath(info.getFileName(), typeDir));
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // Any non-2xx status becomes an IOException, so it takes the same delete-and-error
                // path as a network failure.
                if (!response.isSuccessful()) {
                    throw new IOException("download failed: " + response.code());
                }
                info.setTotalLength(response.body().contentLength());
                emitter.onNext(info);
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        info.addCurrentLength(read);
                        // One event per read: a 1 MiB body read in full 8192-byte blocks gives 128
                        // progress events after the size event.
                        emitter.onNext(info);
                    }
                }
                emitter.onComplete();
            } catch (IOException e) {
                // A partial file would later pass for a finished download.
                file.delete();
                // Rethrown so that Observable.create delivers it to the observer's onError.
                throw e;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
