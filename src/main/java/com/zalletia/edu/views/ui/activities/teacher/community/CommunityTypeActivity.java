/*
 * First step of creating a community. Two pairs of checkboxes choose paid or free and private or
 * public, and the next menu item builds a new CommunityBean from those two flags. A paid community
 * first asks for a price and continues to CommunityDurationActivity; a free one goes straight to
 * CreateCommunityActivity. In both cases the bean is handed on through AppState.
 */
package com.zalletia.edu.views.ui.activities.teacher.community;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CommunityBean;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.ui.dialogs.PriceDialog;

public class CommunityTypeActivity extends BaseActivity {

    @BindView(R.id.commCBCharge)
    CheckBox mCommCBCharge;
    @BindView(R.id.commCBFree)
    CheckBox mCommCBFree;
    @BindView(R.id.commCBPrivate)
    CheckBox mCommCBPrivate;
    @BindView(R.id.commCBPublic)
    CheckBox mCommCBPublic;

    /**
     * Both start false and change only in onChecked.
     */
    private boolean charge = false;
    private boolean privateCommunity = false;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_community_type;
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
        return "选择社群属性";
    }

    @OnCheckedChanged({R.id.commCBCharge, R.id.commCBFree, R.id.commCBPrivate, R.id.commCBPublic})
    void onChecked(CheckBox checkbox, boolean isChecked) {
        // Each pair acts like a radio group that cannot be emptied: unchecking one box checks the
        // other. For example, checking Charge sets charge to true and unchecks Free. Free's
        // listener then runs with false, sets charge to true, and calls setChecked(true) on
        // Charge. Charge is already checked, so no further event fires and the chain stops.
        switch (checkbox.getId()) {
            case R.id.commCBCharge:
                if (isChecked) {
                    charge = true;
                    mCommCBFree.setChecked(false);
                } else {
                    // Free's listener runs inside this call and sets charge to false; the next
                    // line sets the same value again.
                    mCommCBFree.setChecked(true);
                    charge = false;
                }
                break;
            case R.id.commCBFree:
                if (isChecked) {
                    charge = false;
                    mCommCBCharge.setChecked(false);
                } else {
                    charge = true;
                    mCommCBCharge.setChecked(true);
                }
                break;
            case R.id.commCBPrivate:
                if (isChecked) {
                    privateCommunity = true;
                    mCommCBPublic.setChecked(false);
                } else {
                    // Private and public follow the same pattern as charge and free, with
                    // privateCommunity as the single flag.
                    privateCommunity = false;
                    mCommCBPublic.setChecked(true);
                }
                break;
            case R.id.commCBPublic:
                if (isChecked) {
                    privateCommunity = false;
                    mCommCBPrivate.setChecked(false);
                } else {
                    privateCommunity = true;
                    mCommCBPrivate.setChecked(true);
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_next) {
            // A new bean is built on every press, so an earlier choice is never carried over.
            final CommunityBean bean = new CommunityBean();
            bean.setCharge(charge);
            bean.setPrivate(privateCommunity);
            if (charge) {
                PriceDialog dialog = new PriceDialog(hostContext);
                // For a paid community, the bean is stored in AppState only once the dialog
                // returns a price.
                dialog.showPriceDialog(price -> {
                    AppState.setCommunity(bean);
                    bean.setCommPrice(price);
                    openActivity(CommunityDurationActivity.class);
                });
            } else {
                // The free path skips the duration screen, so no validity period is set on this
                // bean.
                AppState.setCommunity(bean);
                openActivity(CreateCommunityActivity.class);
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
