package com.zalletia.edu.views.contract;

/**
 * Also inherits onUploaded and onUploadToken from DataView.
 */
public interface FormView extends DataView {
    String getCommunityId();
    String getContent();
    String getImagePaths();
    boolean hasImages();
    void onPosted();

}
