/*
 * Edits a lesson's privacy, fee and distribution settings and submits them through
 * CoursePresenter. initListeners reads the current lesson from AppState and checks the matching
 * radio buttons. For a paid lesson it also fills in the price and, when distribution is on, the
 * ratio. The check listeners show or hide the price and ratio groups. Tapping the menu gathers the
 * flags into a string map and sends it with editLessonAttr. The presenter answers through
 * showLessonDetail, which shows a toast and closes the screen. The presenter identifies the lesson
 * through getLessonId.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.views.course.LessonDetailView;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.widgets.DecimalInputFilter;

import java.util.HashMap;

public class EditLessonAttrActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, LessonDetailView {

    @BindView(R.id.radioGroupLessonPrivate)
    RadioGroup radioGroupLessonPrivate;
    @BindView(R.id.radioButtonLessonPrivate)
    RadioButton radioButtonLessonPrivate;
    @BindView(R.id.radioButtonLessonPublic)
    RadioButton radioButtonLessonPublic;
    @BindView(R.id.radioGroupLessonFee)
    RadioGroup radioGroupLessonFee;
    @BindView(R.id.radioButtonLessonFee)
    RadioButton radioButtonLessonFee;
    @BindView(R.id.radioButtonLessonCharge)
    RadioButton radioButtonLessonCharge;
    @BindView(R.id.viewgroupEditLessonPrice)
    ViewGroup viewgroupEditLessonPrice;
    @BindView(R.id.editLessonAttrPrice)
    EditText editLessonAttrPrice;
    @BindView(R.id.editLessonIsDistribution)
    CheckBox editLessonIsDistribution;
    @BindView(R.id.viewgroupEditLessonDistrbution)
    ViewGroup viewgroupEditLessonDistrbution;
    @BindView(R.id.editLessonDistrbutionScale)
    EditText editLessonDistrbutionScale;

    /**
     * Created the first time a menu item is tapped, so nothing is requested before the user
     * submits.
     */
    private CoursePresenter presenter;

    /**
     * Set from AppState in initListeners. getLessonId reads it, so the presenter must not ask for
     * the id before that has run.
     */
    private LessonBean lesson;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_lesson_attr;
    }

    @Override
    protected void initViews() {
        // Only the price field gets DecimalInputFilter. The distribution ratio field is not
        // filtered here.
        editLessonAttrPrice.setFilters(
                new InputFilter[]{
                        new DecimalInputFilter()
                }
        );

        // Both radio groups share one listener. onCheckedChanged(RadioGroup) checks the group id,
        // so only the fee group changes any visibility.
        radioGroupLessonPrivate.setOnCheckedChangeListener(this);
        radioGroupLessonFee.setOnCheckedChangeListener(this);

        // The checkbox uses the CompoundButton overload, which toggles the ratio group.
        editLessonIsDistribution.setOnCheckedChangeListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu whose tap submits the form.
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (presenter == null) {
            presenter = new CoursePresenter(this);
        }
        // Builds the form values for editLessonAttr. Privacy and fee flags are always put as "0"
        // or "1". For example, public and free gives classPriv "1", isFee "0", distribFlag "0" and
        // distribRatio "0", with no fee key.
        HashMap<String, String> params = new HashMap<>(16);
        // "0" is sent only when the private radio is checked. Any other state, public or none
        // checked, sends "1".
        if (radioButtonLessonPrivate.isChecked()) {
            params.put("classPriv", "0");
        } else {
            params.put("classPriv", "1");
        }
        if (radioButtonLessonFee.isChecked()) {
            params.put("isFee", "0");
        } else {
            params.put("isFee", "1");
        }
        // A price is required only for the charge option. When it is empty, a toast is shown and
        // true is returned before any request, so the screen stays open.
        if (radioButtonLessonCharge.isChecked()) {
            String price = editLessonAttrPrice.getText().toString().trim();
            if (TextUtils.isEmpty(price)) {
                showToastOnUiThread("请输入价格");
                return true;
            }
            params.put("fee", price);
        }
        // Distribution counts only when the lesson is charged. A checked box on a free lesson
        // still sends distribFlag "0" and distribRatio "0".
        if (radioButtonLessonCharge.isChecked() && editLessonIsDistribution.isChecked()) {
            params.put("distribFlag", "1");

            String distributionScale = editLessonDistrbutionScale.getText().toString().trim();
            // An empty ratio stops the submit the same way an empty price does.
            if (TextUtils.isEmpty(distributionScale)) {
                showToastOnUiThread("请输入分销比例");
                return true;
            }
            params.put("distribRatio", distributionScale);

        } else {
            params.put("distribFlag", "0");
            params.put("distribRatio", "0");
        }
        // The request is sent only after every check above has passed.
        presenter.editLessonAttr(params);

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        lesson = AppState.getLesson();
        // 0 maps to private and 1 to public, the same codes onOptionsItemSelected sends. Any other
        // value leaves both radios as the layout set them.
        switch (lesson.getClassPriv()) {
            case 0:
                radioButtonLessonPrivate.setChecked(true);
                break;
            case 1:
                radioButtonLessonPublic.setChecked(true);
                break;
        }

        switch (lesson.getIsFee()) {
            case 0:
                radioButtonLessonFee.setChecked(true);
                break;
            // Price and ratio are filled in only for a paid lesson, and the ratio only when
            // getIsDistri is 1.
            case 1:
                radioButtonLessonCharge.setChecked(true);
                editLessonAttrPrice.setText(lesson.getLessonPrice());
                if (lesson.getIsDistri() == 1) {
                    editLessonIsDistribution.setChecked(true);
                    editLessonDistrbutionScale.setText(String.valueOf(lesson.getDistriScale()));
                }
                break;
        }


    }

    @Override
    public String getTitleText() {
        return "私密与付费";
    }

    /**
     * Only the distribution checkbox registers this listener, so the ratio group follows that box
     * alone.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            viewgroupEditLessonDistrbution.setVisibility(View.VISIBLE);
        } else {
            viewgroupEditLessonDistrbution.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The privacy group also reaches this method but changes nothing.
        if (group.getId() == R.id.radioGroupLessonFee) {
            switch (checkedId) {
                case R.id.radioButtonLessonCharge:
                    viewgroupEditLessonPrice.setVisibility(View.VISIBLE);
                    break;
                case R.id.radioButtonLessonFee:
                    viewgroupEditLessonPrice.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public String getLessonId() {
        return lesson.getLessonId();
    }


    /**
     * The success callback. It ignores the returned lesson and only shows a toast and finishes.
     */
    @Override
    public void showLessonDetail(LessonBean lesson) {
        showToastOnUiThread("修改成功");
        finish();
    }
}
