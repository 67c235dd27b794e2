package com.zalletia.edu.views.contract;

import com.zalletia.edu.views.contract.base.BaseView;

/**
 * Base for views that report text. showResult carries a result string alongside the message.
 */
public interface DataView extends BaseView {

    void showMessage(String msg);

    void showResult(String result, String msg);
}
