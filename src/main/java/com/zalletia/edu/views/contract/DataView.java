package com.zalletia.edu.views.contract;

import com.zalletia.edu.views.contract.base.BaseView;

/**
 * Base for views that upload files: onUploadToken hands over the upload token and key directory,
 * and onUploaded the key of a finished upload.
 */
public interface DataView extends BaseView {

    void onUploaded(String key);

    void onUploadToken(String token, String directory);
}
