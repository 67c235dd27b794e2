/*
 * Collects the remaining fields of a new lesson and creates it on the server. Taps open a date
 * picker, the file chooser for the cover, and child screens for the description, buy rule and
 * owning course; their results arrive in onActivityResult and are kept in fields. The menu action
 * checks the fields in order and, once they pass, asks for an upload token. onUploadToken uploads
 * the cover followed by the description images. onImagesUploaded maps each local path to its
 * uploaded key, builds the form and posts it. On success, the course list is flagged changed, a
 * local broadcast is sent and the screen closes.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.base.Result;
import com.zalletia.edu.model.net.ApiFacade;
import com.zalletia.edu.model.network.ResultObserver;
import com.zalletia.edu.presenter.UploadFilePresenter;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.views.ui.base.BaseFileSelectActivity;
import com.zalletia.edu.views.widgets.DecimalInputFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Creating a lesson, step two: cover, name, start time, price and distribution, description,
 * buy rule and the course it belongs to. The cover and description images are uploaded first.
 */
public class StepTwoActivity extends BaseFileSelectActivity {
    /**
     * These codes tell the three child screens apart in onActivityResult, so they must stay
     * distinct.
     */
    private static final int REQUEST_DESC = 1;
    private static final int REQUEST_BUY_RULE = 2;
    private static final int REQUEST_COURSE = 3;

    @BindView(R.id.createLessonCover)
    ImageView createLessonCover;
    @BindView(R.id.createLessonCamer)
    ViewGroup createLessonCamer;
    @BindView(R.id.createLessonName)
    EditText createLessonName;
    @BindView(R.id.lessonStartTime)
    TextView createLessonStartTime;
    @BindView(R.id.cbLessonCharge)
    CheckBox cbLessonCharge;
    @BindView(R.id.lessonPriceVg)
    ViewGroup lessonPriceVg;
    @BindView(R.id.createLessonPrice)
    EditText createLessonPrice;
    @BindView(R.id.lessonDistriVg)
    ViewGroup lessonDistriVg;
    @BindView(R.id.cbLessonDistriScale)
    CheckBox cbLessonDistriScale;
    @BindView(R.id.tvDistriScale)
    TextView tvDistriScale;
    @BindView(R.id.edLessonDistriScale)
    EditText edLessonDistriScale;
    @BindView(R.id.createLessonInCourse)
    TextView createLessonInCourse;
    @BindView(R.id.createLessonDescTV)
    TextView createLessonDescTV;
    @BindView(R.id.createLessonBuyRuleTv)
    TextView createLessonBuyRuleTv;

    /**
     * Courseware kind chosen in step one.
     */
    private String lessonWare;
    /**
     * Local path of the chosen cover. It also serves as the key for finding the cover's uploaded
     * URL.
     */
    private String coverPath;
    /**
     * Epoch milliseconds of the picked date. The value 0 means no date has been picked and blocks
     * submission.
     */
    private long startTime;
    /**
     * These start empty and are sent as empty strings if the child screens never answer, so the
     * form always has these keys.
     */
    private String descContent = "";
    private ArrayList<String> descImages = new ArrayList<>();
    private String buyRule = "";
    private String courseId = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_step_two;
    }

    @Override
    public String getTitleText() {
        return "创建课堂";
    }

    @Override
    protected void initViews() {
        // Only the price field gets the decimal filter; the distribution ratio field is left
        // unfiltered here.
        createLessonPrice.setFilters(new InputFilter[]{new DecimalInputFilter()});
    }

    @Override
    protected void initData() {
        // Set by StepOneActivity and later sent as fileType.
        lessonWare = getExtra("lessonWare");
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.createLessonCover, R.id.createLessonStartTimeVG, R.id.createLessonDesc,
            R.id.createLessonBuyRule, R.id.lessonAddToCoruse})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.createLessonCover:
                showFileSelectDialog();
                break;
            case R.id.createLessonStartTimeVG:
                DateUtil.showDatePicker(hostContext, (date, v) -> {
                    // Date.getTime gives the epoch milliseconds that are posted later as
                    // startTime.
                    startTime = date.getTime();
                    createLessonStartTime.setText(DateUtil.formatDateTime(date));
                });
                break;
            case R.id.createLessonDesc:
                // The description screen opens in lesson mode (descType 1), prefilled with what
                // was entered before, so reopening it edits the earlier input instead of starting
                // over.
                cacheExtra("descType", 1);
                cacheExtra("courseImgDesc", descImages);
                cacheExtra("courseDescContent", descContent);
                openActivityForResult(CourseDescActivity.class, REQUEST_DESC, 0);
                break;
            case R.id.createLessonBuyRule:
                cacheExtra("buyRule", buyRule);
                openActivityForResult(BuyRuleActivity.class, REQUEST_BUY_RULE, 0);
                break;
            case R.id.lessonAddToCoruse:
                // The chosen course's id and name come back in the result data.
                openActivityForResult(CourseSelectActivity.class, REQUEST_COURSE, 0);
                break;
        }
    }

    @OnCheckedChanged({R.id.cbLessonCharge, R.id.cbLessonDistriScale})
    void onCheckChanged(CheckBox checkBox, boolean isChecked) {
        // One visibility applies to both controls of the box that changed. Unchecking charge hides
        // the distribution group, but the distribution box keeps its checked state;
        // onImagesUploaded ignores that state while charge is off.
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        switch (checkBox.getId()) {
            case R.id.cbLessonCharge://收费才有价格和分销
                lessonPriceVg.setVisibility(visibility);
                lessonDistriVg.setVisibility(visibility);
                break;
            case R.id.cbLessonDistriScale:
                tvDistriScale.setVisibility(visibility);
                edLessonDistriScale.setVisibility(visibility);
                break;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen, or one that returns no data, leaves the previous values in
        // place.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_DESC:
                descContent = data.getStringExtra("courseDescContent");
                ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("courseImgDesc");
                // A missing list becomes an empty one, so the upload and URL steps can always
                // iterate over it.
                descImages = images == null ? new ArrayList<>() : images;
                createLessonDescTV.setText(descContent);
                break;
            case REQUEST_BUY_RULE:
                buyRule = data.getStringExtra("buyRule");
                createLessonBuyRuleTv.setText(buyRule);
                break;
            case REQUEST_COURSE:
                courseId = data.getStringExtra("courseId");
                createLessonInCourse.setText(data.getStringExtra("courseName"));
                break;
        }
    }

    @Override
    public void onImageReady(String path) {
        // The path is stored unchanged because the same string is used later to look up the
        // cover's uploaded URL.
        coverPath = path;
        // The camera placeholder is hidden once a cover exists.
        createLessonCamer.setVisibility(View.GONE);
        VoleGlideModule.loadBitmap(hostContext, path, createLessonCover, R.drawable.bg_default_community_cover);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The checks run in order, and only the first failing one is reported. Description, buy
        // rule and course are optional.
        if (TextUtils.isEmpty(coverPath)) {
            showToastOnUiThread("请选择课堂封面");
        } else if (TextUtils.isEmpty(textOf(createLessonName))) {
            showToastOnUiThread("请输入课堂名称");
        } else if (startTime == 0) {
            showToastOnUiThread("请选择开课时间");
        } else if (cbLessonCharge.isChecked() && TextUtils.isEmpty(textOf(createLessonPrice))) {
            showToastOnUiThread("请输入价格");
        } else if (cbLessonCharge.isChecked() && cbLessonDistriScale.isChecked()
                && TextUtils.isEmpty(textOf(edLessonDistriScale))) {
            showToastOnUiThread("请输入分销比例");
        } else {
            // The upload token arrives in onUploadToken
            new UploadFilePresenter(this).getQiNiuInfo();
        }
        return true;
    }

    @Override
    public void onUploadToken(String token, String directory) {
        super.onUploadToken(token, directory);
        // The cover goes first, then the description images. onImagesUploaded looks results up by
        // path, not by position.
        List<String> images = new ArrayList<>();
        images.add(coverPath);
        images.addAll(descImages);
        uploadImages(images);
    }

    /**
     * Maps each local path to its uploaded key; then the lesson is created.
     */
    @Override
    public void onImagesUploaded(LinkedHashMap<String, String> imageUrls) {
        // Example: descImages [a, b] with uploaded keys ka and kb gives "ka,kb". No images give an
        // empty string.
        StringBuilder descUrls = new StringBuilder();
        for (String path : descImages) {
            if (descUrls.length() > 0) descUrls.append(",");
            descUrls.append(imageUrls.get(path));
        }
        boolean charge = cbLessonCharge.isChecked();
        // Distribution counts only while charging, whatever the distribution box shows.
        boolean distribution = charge && cbLessonDistriScale.isChecked();
        HashMap<String, String> params = new HashMap<>();
        params.put("className", textOf(createLessonName));
        params.put("classPoster", imageUrls.get(coverPath));
        params.put("startTime", String.valueOf(startTime));
        params.put("fileType", lessonWare);
        params.put("isFee", charge ? "1" : "0");
        // Fee and ratio are sent as typed and trimmed when they apply, and as "0" otherwise.
        params.put("fee", charge ? textOf(createLessonPrice) : "0");
        params.put("distribFlag", distribution ? "1" : "0");
        params.put("distribRatio", distribution ? textOf(edLessonDistriScale) : "0");
        params.put("classDesc", descContent);
        params.put("classImg", descUrls.toString());
        params.put("purchaseNotice", buyRule);
        params.put("courseId", courseId);
        createLesson(params);
    }

    private void createLesson(HashMap<String, String> params) {
        // The request runs on the io scheduler, and the answer is delivered on the main thread,
        // where the UI is touched.
        ApiFacade.INSTANCE.createLessonApi(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Result>(this) {
                    @Override
                    public void onSuccess(Result result) {
                        showToastOnUiThread("课堂创建成功");
                        // the course's row counts one lesson more
                        AppState.setCourseListChanged(true);
                        // TeacherCourseFragment refreshes its lesson list on arg 1
                        Intent intent = new Intent("create_course_success");
                        intent.putExtra("arg", 1);
                        // LocalBroadcastManager delivers only within this app's process.
                        LocalBroadcastManager.getInstance(hostContext).sendBroadcast(intent);
                        finish();
                    }
                });
    }

    private String textOf(EditText editText) {
        // Trimmed, so a name made only of spaces counts as empty in the checks.
        return editText.getText().toString().trim();
    }
}
