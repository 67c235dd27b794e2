/*
 * Screen for editing the user's card name in a community. initData reads the community id, and
 * initListeners fills the field from the "carte" extra. Any options-menu tap saves through a
 * presenter that is created on first use. On success showCarte shows a toast, puts the trimmed
 * field text back into the launch intent under "carte", returns it with RESULT_OK and finishes.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.presenter.CommunityPresenter;
import com.zalletia.edu.views.contract.LoginFormView;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class CarteSettingActivity extends BaseActivity implements LoginFormView {
    @BindView(R.id.edCarte)
    EditText edCarte;
    private CommunityPresenter presenter;
    private String communityId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_carte_setting;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The presenter is created on the first menu tap rather than at startup, then reused for
        // later taps.
        if (presenter == null) {
            presenter = new CommunityPresenter(this);
        }
        // The item is not checked, so any options item, including the menu_complete one, triggers
        // a save.
        presenter.saveCarte();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        communityId = getExtra("communityId");
    }

    @Override
    protected void initListeners() {
        String carte = getExtra("carte");
        // A missing extra leaves the field with whatever setText makes of the absent value.
        edCarte.setText(carte);
    }

    @Override
    public String getTitleText() {
        return "我的名片";
    }

    @Override
    public String getCommunityId() {
        return communityId;
    }

    @Override
    public String getCarte() {
        // Trimmed, so leading and trailing spaces never reach the save or the returned result.
        return edCarte.getText().toString().trim();
    }

    @Override
    public void showCarte(String carte) {
        showToastOnUiThread("设置成功");
        Intent intent = getIntent();
        // The caller gets the field's text rather than the carte argument, under the same key it
        // passed in.
        intent.putExtra("carte", getCarte());
        setResult(RESULT_OK, intent);
        finish();
    }
}
