/*
 * Phone-and-code login: supplies both inputs, drives the countdown and reports success.
 */
package com.zalletia.edu.views.contract;

public interface LoginView extends RefreshView{
    String getPhone();
    String getVerifyCode();
    void resetCountdown();

    void startCountdown();

    void onLoginSuccess();
}
