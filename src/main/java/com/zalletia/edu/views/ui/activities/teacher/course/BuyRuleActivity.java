/*
 * Lets the user edit the purchase notice text and hands it back to the calling screen as the
 * "buyRule" extra. initData fills the field from that same extra. A menu tap returns the trimmed
 * text with RESULT_OK, or shows a toast and keeps the screen open when the text is empty.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class BuyRuleActivity extends BaseActivity {

    @BindView(R.id.edBuyRule)
    public EditText edBuyRule;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item id is checked, so any selected menu item runs this validation. Text made only of
        // spaces is trimmed to empty and rejected.
        String content = getEnteredRule();
        if (TextUtils.isEmpty(content)) {
            showToastOnUiThread("请填写购买须知");
            return true;
        }

        // The launching intent is reused as the result, so its other extras also go back to the
        // caller.
        Intent resultIntent = getIntent();
        resultIntent.putExtra("buyRule", content);
        setResult(RESULT_OK, resultIntent);
        finish();

        // Sets no enter animation and R.anim.active_out as the exit animation for the closing
        // screen.
        overridePendingTransition(0, R.anim.active_out);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

        // The extra must be a String or null.
        String rule = getExtra("buyRule");
        if (!TextUtils.isEmpty(rule)) {
            edBuyRule.setText(rule);
        }
    }

    protected String getEnteredRule() {
        return edBuyRule.getText().toString().trim();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_buy_lesson_rule;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public String getTitleText() {
        return "购买须知";
    }
}
