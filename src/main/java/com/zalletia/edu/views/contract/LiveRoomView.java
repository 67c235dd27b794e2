/*
 * Supplies a room's text fields, start and end times, and flags such as isLive, isCompleted and
 * isLocked, plus a video URL. onEnter is the one callback beyond DataView's.
 */
package com.zalletia.edu.views.contract;

/**
 * getHint returns an int here, not a String.
 */
public interface LiveRoomView extends DataView {
    String getTitle();

    String getSubtitle();

    int getHint();

    String isLoading();

    String onRetry();

    String getStartTime();

    String getEndTime();

    boolean isLive();

    boolean isCompleted();

    String getDuration();

    String getLocation();

    String getNotes();

    String getVideoUrl();

    boolean isLocked();

    void onEnter();
}
