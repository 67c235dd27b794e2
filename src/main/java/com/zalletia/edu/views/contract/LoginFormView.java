package com.zalletia.edu.views.contract;

import com.zalletia.edu.views.contract.base.BaseView;

/**
 * Same setUpContentView and updateTitle signatures as LoginView, but without RefreshView's void
 * getTitle().
 */
public interface LoginFormView extends BaseView {
    String setUpContentView();
    String updateTitle();

    void showTip(String tip);
}
