package com.zalletia.edu.views.ui.activities.teacher.course;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.model.entity.base.Result;
import com.zalletia.edu.model.net.ApiFacade;
import com.zalletia.edu.model.network.ResultObserver;
import com.zalletia.edu.presenter.UploadFilePresenter;
import com.zalletia.edu.views.ui.base.BaseFileSelectActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Creates a course from its name, price, description (text and images) and buy rule, each filled
 * in its own screen. Local description images are uploaded before the course is sent.
 */
public class CreateCourseActivity extends BaseFileSelectActivity implements View.OnClickListener {
    private static final int REQUEST_NAME = 1;
    private static final int REQUEST_PRICE = 2;
    private static final int REQUEST_DESC = 3;
    private static final int REQUEST_BUY_RULE = 4;

    private TextView createCourseNameTv;
    private TextView createCoursePriceTv;
    private TextView createCourseDescTv;
    private TextView createCourseBuyRuleTv;

    private String courseName = "";
    private String coursePrice = "";
    private int courseChargeType = 0;
    private String courseChargeDuration;
    private String descContent = "";
    private ArrayList<String> descImages = new ArrayList<>();
    private String buyRule = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_course;
    }

    @Override
    public String getTitleText() {
        return "创建课程";
    }

    @Override
    protected void initViews() {
        createCourseNameTv = findViewById(R.id.createCourseNameTv);
        createCoursePriceTv = findViewById(R.id.createCoursePriceTv);
        createCourseDescTv = findViewById(R.id.createCourseDescTv);
        createCourseBuyRuleTv = findViewById(R.id.createCourseBuyRuleTv);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        findViewById(R.id.createCourseName).setOnClickListener(this);
        findViewById(R.id.createCoursePrice).setOnClickListener(this);
        findViewById(R.id.createCourseDesc).setOnClickListener(this);
        findViewById(R.id.createCourseBuyRule).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.createCourseName:
                cacheExtra("couurseName", courseName);
                openActivityForResult(CourseNameActivity.class, REQUEST_NAME, 0);
                break;
            case R.id.createCoursePrice:
                cacheExtra("coursePrice", coursePrice);
                cacheExtra("courseChargeType", courseChargeType);
                cacheExtra("courseChargeDuration", courseChargeDuration);
                openActivityForResult(CoursePriceActivity.class, REQUEST_PRICE, 0);
                break;
            case R.id.createCourseDesc:
                cacheExtra("descType", 0);
                cacheExtra("courseImgDesc", descImages);
                cacheExtra("courseDescContent", descContent);
                openActivityForResult(CourseDescActivity.class, REQUEST_DESC, 0);
                break;
            case R.id.createCourseBuyRule:
                cacheExtra("buyRule", buyRule);
                openActivityForResult(BuyRuleActivity.class, REQUEST_BUY_RULE, 0);
                break;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_NAME:
                courseName = data.getStringExtra("couurseName");
                createCourseNameTv.setText(courseName);
                break;
            case REQUEST_PRICE:
                coursePrice = data.getStringExtra("coursePrice");
                courseChargeType = data.getIntExtra("courseChargeType", 0);
                courseChargeDuration = data.getStringExtra("courseChargeDuration");
                createCoursePriceTv.setText("¥" + coursePrice + (courseChargeType == 0 ? "/固定" : "/按时"));
                break;
            case REQUEST_DESC:
                descContent = data.getStringExtra("courseDescContent");
                ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("courseImgDesc");
                descImages = images == null ? new ArrayList<>() : images;
                createCourseDescTv.setText(descContent);
                break;
            case REQUEST_BUY_RULE:
                buyRule = data.getStringExtra("buyRule");
                createCourseBuyRuleTv.setText(buyRule);
                break;
        }
    }

    @Override
    public void onImageReady(String path) {
        // This screen picks no image itself; CourseDescActivity does
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (TextUtils.isEmpty(courseName)) {
            showToastOnUiThread("请填写课程名称");
        } else if (TextUtils.isEmpty(coursePrice)) {
            showToastOnUiThread("请设置课程价格");
        } else if (TextUtils.isEmpty(descContent)) {
            showToastOnUiThread("请填写课程简介");
        } else if (TextUtils.isEmpty(buyRule)) {
            showToastOnUiThread("请填写购买须知");
        } else if (descImages.isEmpty()) {
            createCourse("");
        } else {
            // The upload token arrives in onUploadToken
            new UploadFilePresenter(this).getQiNiuInfo();
        }
        return true;
    }

    @Override
    public void onUploadToken(String token, String directory) {
        super.onUploadToken(token, directory);
        uploadImages(descImages);
    }

    @Override
    public void onImagesUploaded(LinkedHashMap<String, String> imageUrls) {
        createCourse(TextUtils.join(",", imageUrls.values()));
    }

    private void createCourse(String imageUrls) {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseName", courseName);
        // A price of zero ("0", "0.00") makes the course free
        params.put("isFee", coursePrice.matches("[0.]*") ? "0" : "1");
        params.put("multipleFee", coursePrice);
        params.put("feeType", String.valueOf(courseChargeType));
        if (courseChargeType == 1) params.put("chargeTime", courseChargeDuration);
        params.put("courseDesc", descContent);
        params.put("courseImg", imageUrls);
        params.put("purchaseNotice", buyRule);
        ApiFacade.INSTANCE.createCourseApi(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Result.Data<CourseBean>>(this) {
                    @Override
                    public void onSuccess(Result.Data<CourseBean> result) {
                        // TeacherCourseFragment refreshes its course list on arg 0
                        Intent intent = new Intent("create_course_success");
                        intent.putExtra("arg", 0);
                        LocalBroadcastManager.getInstance(hostContext).sendBroadcast(intent);
                        openActivity(CompleteCretaCourseActivity.class);
                        finish();
                    }
                });
    }
}
