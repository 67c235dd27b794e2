/*
 * Community creation form. Every input is a String, including the fee, the flags and isVerified.
 * isCoverUploaded is the only boolean, and onCreated reports creation.
 */
package com.zalletia.edu.views.contract;

public interface ProfileEditView extends DataView {
    String getCommunityName();

    String getCommunityCover();

    String getCommunityDesc();

    String getJoinFee();

    String getChargeFlag();

    String getValidityPeriod();

    void onCreated();

    boolean isCoverUploaded();

    String getCommunityPriv();

    String getDefaultFlag();

    String isVerified();
}
