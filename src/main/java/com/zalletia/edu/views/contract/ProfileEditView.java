package com.zalletia.edu.views.contract;

/**
 * isVerified returns String while isNotifyEnabled returns boolean, so keep each type when
 * implementing.
 */
public interface ProfileEditView extends DataView {
    String getCommunityName();

    String getSubtitle();

    String getHint();

    String isLoading();

    String onRetry();

    String getPhone();

    void onSave();

    boolean isNotifyEnabled();

    String getGrade();

    String getClassName();

    String isVerified();
}
