package com.zalletia.edu.views.contract;

/**
 * getHint returns int here, unlike FormView's String hint, so one class cannot implement both.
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
