package com.zalletia.edu.views.contract;

import com.zalletia.edu.views.contract.base.BaseView;

/**
 * onRetry and isLoading return String here, unlike in FormView, so one class cannot implement
 * both.
 */
public interface ProfileSettingsView extends BaseView {
    String onRetry();
    String isLoading();
    String getHint();

    void onSaveSettings();

    String getRegion();
}
