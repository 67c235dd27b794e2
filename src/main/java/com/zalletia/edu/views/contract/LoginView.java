package com.zalletia.edu.views.contract;

/**
 * Extends RefreshView, so implementers also supply its void getTitle().
 */
public interface LoginView extends RefreshView{
    String setUpContentView();
    String updateTitle();
    void getSubtitle();

    void onSubmit();
}
