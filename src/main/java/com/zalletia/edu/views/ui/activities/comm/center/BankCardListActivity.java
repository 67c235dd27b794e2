/*
 * Card list screen whose only behavior is an options menu that opens the add-card screen; its init
 * hooks are empty.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.view.Menu;
import android.view.MenuItem;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class BankCardListActivity extends BaseActivity {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item's id is not examined, so selecting any menu item opens AddBankCardActivity
        // before the base handler also runs.
        openActivity(AddBankCardActivity.class);
        return super.onOptionsItemSelected(item);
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
    protected int getLayoutResId() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    public String getTitleText() {
        return "卡包";
    }
}
