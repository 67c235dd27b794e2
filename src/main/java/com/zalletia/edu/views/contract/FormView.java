package com.zalletia.edu.views.contract;

/**
 * Also inherits showMessage and showResult from DataView.
 */
public interface FormView extends DataView {
    String getCommunityId();
    String getContent();
    String getImagePaths();
    boolean hasImages();
    void onPosted();

}
