package com.zalletia.edu.views.contract;

/**
 * onRetry returns String here, while FormView's returns void, so keep these types when
 * implementing.
 */
public interface DetailView extends DataView {
    String getTitle();

    String getSubtitle();

    String getHint();

    String isLoading();

    String onRetry();

    void onPurchase();
}
