package com.zalletia.edu.views.widgets.record.recorder;

/**
 * Callbacks a recorder reports: volume, elapsed seconds and the finished file path.
 */
public interface RecordListener {
    void onVolume(double db);

    void onTick(int second);

    void onFileReady(String filePath);
}
