package com.zalletia.edu.views.base;

import com.zalletia.edu.model.network.ApiError;

public interface BaseView {

    /**
     * show the loading dialog.
     */
    void showLoading(String message);

    /**
     * Receives the failure object itself rather than only a message string.
     */
    void onRequestFailed(ApiError err);

    /**
     * show message.
     */
    void showToastOnUiThread(String message);

    /**
     * request finished.
     */
    void onFinish();

}
