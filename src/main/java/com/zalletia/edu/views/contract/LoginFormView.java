/*
 * Supplies a community id and a carte value, and receives a carte back through showCarte.
 */
package com.zalletia.edu.views.contract;

import com.zalletia.edu.views.contract.base.BaseView;

public interface LoginFormView extends BaseView {
    String getCommunityId();
    String getCarte();

    void showCarte(String carte);
}
