package com.zalletia.edu.views.contract;

public interface LoginView extends RefreshView{
    String setUpContentView();
    String updateTitle();
    void getSubtitle();

    void onSubmit();

    void onLoginSuccess();
}
