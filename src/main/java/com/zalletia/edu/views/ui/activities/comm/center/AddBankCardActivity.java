/*
 * Screen that only gives the base activity its layout and title; its three init hooks are empty,
 * so what it shows comes from the layout and the base class.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class AddBankCardActivity extends BaseActivity {
    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public String getTitleText() {
        return "绑定银行卡";
    }
}
