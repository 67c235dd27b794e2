/*
 * Edits a course's pricing: free or charged, a fixed or timed fee, and an optional distribution
 * ratio. initData takes the course from AppState, and initListeners fills the form from it through
 * showPriceInfo. The check boxes work as exclusive pairs through onCheckedChanged. A menu
 * selection validates the form in collectPriceParams and, when that returns a map, passes it to
 * CoursePresenter.updateCoursePrice. showCourseDetail stores the course it receives in AppState,
 * raises the course-changed flag and closes the screen.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.views.course.CourseInfoView;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.widgets.DecimalInputFilter;

import java.util.HashMap;

public class CoursePriceManageActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, CourseInfoView {

    @BindView(R.id.priceManageFree)
    CheckBox priceManageFree;

    @BindView(R.id.priceManageCharge)
    CheckBox priceManageCharge;

    @BindView(R.id.priceManagePriceParent)
    ViewGroup priceManagePriceParent;

    @BindView(R.id.priceManagePrice)
    EditText priceManagePrice;

    @BindView(R.id.priceManageFix)
    CheckBox priceManageFix;

    @BindView(R.id.priceManageTiming)
    CheckBox priceManageTiming;

    @BindView(R.id.priceManageTimeEdit)
    EditText priceManageTimeEdit;

    @BindView(R.id.priceManageShowDistrbut)
    ViewGroup priceManageShowDistrbut;

    @BindView(R.id.priceManageIsDistribut)
    CheckBox priceManageIsDistribut;

    @BindView(R.id.distributRatioParent)
    ViewGroup distributRatioParent;

    @BindView(R.id.priceManageDistributRatio)
    EditText priceManageDistributRatio;

    private CoursePresenter presenter;
    /**
     * The course being edited, read from AppState in initData. showPriceInfo and getCourseId
     * dereference it, so it must be set before either runs.
     */
    private CourseBean course;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_price_manage;
    }

    @Override
    protected void initViews() {

        // Price and ratio both go through DecimalInputFilter, so only decimal-shaped text reaches
        // collectPriceParams.
        priceManagePrice.setFilters(new InputFilter[]{new DecimalInputFilter()});
        priceManageDistributRatio.setFilters(new InputFilter[]{new DecimalInputFilter()});

        // One listener serves all five boxes, and onCheckedChanged tells them apart by view id.
        priceManageFree.setOnCheckedChangeListener(this);
        priceManageCharge.setOnCheckedChangeListener(this);
        priceManageFix.setOnCheckedChangeListener(this);
        priceManageTiming.setOnCheckedChangeListener(this);
        priceManageIsDistribut.setOnCheckedChangeListener(this);
    }

    /**
     * Maps the stored codes onto the boxes: isCharge 0 checks Free and 1 checks Charge, and
     * chargeType 0 checks Fix and 1 checks Timing. Any other code leaves that pair unchecked. If
     * the listeners are already registered, each box checked here also runs onCheckedChanged, so
     * the pair logic and section visibility follow.
     */
    private void showPriceInfo(CourseBean course) {
        switch (course.getIsCharge()) {
            case 0:
                priceManageFree.setChecked(true);
                break;

            case 1:
                priceManageCharge.setChecked(true);
                break;
        }
        // The price applies to both fee types; only a timed fee fills the duration.
        priceManagePrice.setText(String.valueOf(course.getCoursePrice()));
        switch (course.getCourseChargeType()) {
            case 0:
                priceManageFix.setChecked(true);
                break;

            case 1:
                priceManageTiming.setChecked(true);
                priceManageTimeEdit.setText(course.getChargeTime());
                break;
        }

        // The distribution views are shown only when distribution is on; otherwise they keep their
        // layout visibility.
        if (course.getIsDistrib() == 1) {
            priceManageShowDistrbut.setVisibility(View.VISIBLE);
            priceManageDistributRatio.setVisibility(View.VISIBLE);

            priceManageIsDistribut.setChecked(true);
            priceManageDistributRatio.setText(String.valueOf(course.getDistribScale()));
        }
    }

    @Override
    protected void initData() {
        course = AppState.getCourse();
    }

    @Override
    protected void initListeners() {
        showPriceInfo(course);
    }

    @Override
    public String getTitleText() {
        return "价格管理";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every selected item runs the save. collectPriceParams is called once as a check and again to
     * build the map that is sent. When a required field is empty, the first call shows its prompt
     * and returns null, so no request is made.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The presenter is built on first use only.
        if (presenter == null) {
            presenter = new CoursePresenter(this);
        }
        if (collectPriceParams() != null)
            presenter.updateCoursePrice(collectPriceParams());
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.priceManageFree:
                if (isChecked) {
                    // Free hides the distribution section, and collectPriceParams sends
                    // distribFlag 0 unless Charge is checked.
                    priceManageShowDistrbut.setVisibility(View.GONE);
                    priceManageCharge.setChecked(false);
                    priceManagePriceParent.setVisibility(View.GONE);
                }
                break;
            case R.id.priceManageCharge:
                if (isChecked) {
                    priceManageShowDistrbut.setVisibility(View.VISIBLE);
                    priceManageFree.setChecked(false);
                    priceManagePriceParent.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.priceManageFix:
                if (isChecked)
                    priceManageTiming.setChecked(false);
                break;
            case R.id.priceManageTiming:
                if (isChecked)
                    priceManageFix.setChecked(false);
                break;
            // Unlike the pairs, this box acts on both states: the ratio row is shown while checked
            // and hidden when unchecked.
            case R.id.priceManageIsDistribut:
                if (isChecked)
                    distributRatioParent.setVisibility(View.VISIBLE);
                else
                    distributRatioParent.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public String getCourseId() {
        return course.getCourseId();
    }

    @Override
    public void showCourseDetail(CourseBean courseBean) {
        AppState.setCourse(courseBean);
        AppState.setCourseChanged(true);
        finish();
    }

    // Collects the price settings; returns null after prompting when a required field is empty.
    private HashMap<String, String> collectPriceParams() {
        HashMap<String, String> params = new HashMap<>(16);
        if (priceManageFree.isChecked())
            params.put("isFee", "0");
        else {
            params.put("isFee", "1");
            // The price is read only when Free is unchecked, so for free courses the hidden price
            // field is ignored.
            String price = priceManagePrice.getText().toString().trim();
            if (TextUtils.isEmpty(price)) {
                showToastOnUiThread("请输入价格");
                return null;
            }
            params.put("multipleFee", price);
        }
        if (priceManageFix.isChecked())
            params.put("feeType", "0");
        else {
            params.put("feeType", "1");
            String time = priceManageTimeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(time)) {
                showToastOnUiThread("请输入时长");
                return null;
            }
            params.put("chargeTime", time);
        }
        // Distribution needs Charge to be checked explicitly. With neither Free nor Charge
        // checked, the course is sent as charged but distribFlag is still 0.
        if (priceManageCharge.isChecked() && priceManageIsDistribut.isChecked()) {
            String ratio = priceManageDistributRatio.getText().toString().trim();
            if (TextUtils.isEmpty(ratio)) {
                showToastOnUiThread("请输入分销比例");
                return null;
            }
            params.put("distribFlag", "1");
            params.put("distribRatio", ratio);
        } else {
            params.put("distribFlag", "0");
        }
        return params;
    }
}
