/*
 * Edits a course price and a charge type, then returns them to the caller as extras. The two
 * checkboxes work as a pair: checking one unchecks the other. Choosing the time charge also
 * requires a duration. initData restores the price, type and duration from the same extras, so the
 * screen reopens with the caller's earlier values.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.widgets.DecimalInputFilter;

public class CoursePriceActivity extends BaseActivity {

    @BindView(R.id.edCoursePrice)
    EditText edCoursePrice;
    @BindView(R.id.cbFixedPrice)
    CheckBox cbFixedPrice;
    @BindView(R.id.cbTimeCharge)
    CheckBox cbTimeCharge;
    @BindView(R.id.edDuration)
    EditText edDuration;

    @Override
    protected void initViews() {
        // DecimalInputFilter controls what can be typed into the price box; on submit the text is
        // only checked for being empty.
        edCoursePrice.setFilters(new InputFilter[]{new DecimalInputFilter()});
    }

    @OnCheckedChanged({R.id.cbFixedPrice, R.id.cbTimeCharge})
    void onChanged(CheckBox checkBox, boolean isChecked) {
        switch (checkBox.getId()) {
            case R.id.cbFixedPrice:
                if (isChecked) {
                    cbTimeCharge.setChecked(false);
                }
                break;
            case R.id.cbTimeCharge:
                if (isChecked) {
                    cbFixedPrice.setChecked(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The price is sent as typed, without trimming; only an empty box is rejected.
        String price = edCoursePrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            showToastOnUiThread("请填写价格");
            return true;
        }
        String duration = null;
        // 0 means a fixed price and 1 a time charge. The duration extra stays null unless the
        // time-charge box is checked.
        int chargeType = 0;
        if (cbTimeCharge.isChecked()) {
            duration = edDuration.getText().toString().trim();
            chargeType = 1;
            if (TextUtils.isEmpty(duration)) {
                showToastOnUiThread("请输入有效期");
                return true;
            }
        }
        Intent resultIntent = getIntent();
        resultIntent.putExtra("coursePrice", price);
        resultIntent.putExtra("courseChargeType", chargeType);
        resultIntent.putExtra("courseChargeDuration", duration);
        setResult(RESULT_OK, resultIntent);
        finish();

        overridePendingTransition(0, R.anim.active_out);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {

        String price = getExtra("coursePrice");
        if (!TextUtils.isEmpty(price)) {
            edCoursePrice.setText(price);
        }
        // Unboxes the extra, so it must be a non-null Integer. Example: 1 checks the time-charge
        // box and fills in the duration, while 0 or any other value checks the fixed-price box.
        switch ((int) getExtra("courseChargeType")) {
            case 0:
                cbFixedPrice.setChecked(true);
                break;
            case 1:
                cbTimeCharge.setChecked(true);
                String duration = getExtra("courseChargeDuration");
                edDuration.setText(duration);
                break;
            default:
                cbFixedPrice.setChecked(true);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_price;
    }

    @Override
    protected void initListeners() {

    }
}
