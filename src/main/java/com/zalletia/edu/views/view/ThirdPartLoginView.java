/*
 * View contract for third-party sign-in. The screen supplies the account token, uid and login
 * type, and is told about loading and success.
 */
package com.zalletia.edu.views.view;

import com.zalletia.edu.views.base.BaseView;

/**
 * Sign-in with a third-party account (WeChat).
 */
public interface ThirdPartLoginView extends BaseView {

    void showLoading(String msg);

    void onLoginSuccess();

    String getToken();

    String getUid();

    String getLoginType();
}
