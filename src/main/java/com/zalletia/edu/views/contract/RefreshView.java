package com.zalletia.edu.views.contract;

import com.zalletia.edu.views.contract.base.BaseView;

public interface RefreshView extends BaseView {
    /**
     * getTitle returns void, so this cannot be combined with views whose getTitle returns String.
     */
    void getTitle();
}
