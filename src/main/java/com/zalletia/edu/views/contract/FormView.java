package com.zalletia.edu.views.contract;

/**
 * Also inherits showMessage and showResult from DataView. isLoading here returns boolean.
 */
public interface FormView extends DataView {
    String getCommunityId();
    String getSubtitle();
    String getHint();
    boolean isLoading();
    void onRetry();

}
