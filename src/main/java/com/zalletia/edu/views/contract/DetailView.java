package com.zalletia.edu.views.contract;

/**
 * Real-name verification form; the getters carry what submitAuth sends.
 */
public interface DetailView extends DataView {
    String getRealName();

    String getPaperworkType();

    String getPaperworkCode();

    String getForegroundImage();

    String getBackgroundImage();

    void onAuthSubmitted();
}
