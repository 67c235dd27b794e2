/*
 * Shows the wallet detail layout with its title text, and sets up no views, data or listeners in
 * code.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class WalletDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet_detail;
    }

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
    public String getTitleText() {
        return "明细";
    }
}
