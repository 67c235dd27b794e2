/*
 * Base for download listeners: subclasses must supply onComplete, and onSubscribe and onError do
 * nothing unless overridden.
 */
package com.zalletia.edu.download;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives a download's progress (DownloadInfo events) and its end on the main thread. The latest
 * progress is kept in downloadInfo for onComplete.
 */
public abstract class DownloadObserver implements Observer<Object> {
    protected DownloadInfo downloadInfo;

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        // Assumes every event is a DownloadInfo, which is all DownloadManager emits.
        setDownloadInfo((DownloadInfo) o);
    }

    @Override
    public void onError(Throwable e) {
    }
}
