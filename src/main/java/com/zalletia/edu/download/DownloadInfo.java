/*
 * DownloadManager makes one per download, sets the total once and adds each block's count; the
 * package-private mutators give code outside this package read-only access.
 */
package com.zalletia.edu.download;

/**
 * Progress of one download: the saved file's name and the bytes expected and received so far.
 */
public class DownloadInfo {
    private final String fileName;
    /**
     * Stays 0 until the headers arrive; it is -1 when the server sends no length.
     */
    private long totalLength;
    private long currentLength;

    public DownloadInfo(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public long getTotalLength() {
        return totalLength;
    }

    void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getCurrentLength() {
        return currentLength;
    }

    void addCurrentLength(long length) {
        currentLength += length;
    }
}
