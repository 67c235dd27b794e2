/*
 * Collects the fields for a new community, uploads a chosen cover image and submits the community
 * through CommunityPresenter, serving as the ProfileEditView the presenter reads its values from.
 * initListeners must run before anything else, since it creates the presenter and takes the shared
 * community object from AppState, which onImageReady and most getters use. A picked image is first
 * stored as a local path in that object. onUploadToken uploads it, onUploaded swaps in the
 * returned key and calls createCommunity, and onCreated broadcasts a status change and returns to
 * MainActivity. The coverUploaded and submitted flags decide whether a menu tap validates again or
 * submits directly.
 */
package com.zalletia.edu.views.ui.activities.teacher.community;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CommunityBean;
import com.zalletia.edu.model.network.ApiError;
import com.zalletia.edu.presenter.CommunityPresenter;
import com.zalletia.edu.views.contract.ProfileEditView;
import com.zalletia.edu.views.ui.activities.comm.MainActivity;
import com.zalletia.edu.views.ui.base.BaseFileSelectActivity;
import com.zalletia.edu.views.widgets.RoundAngleImageView;

public class CreateCommunityActivity extends BaseFileSelectActivity implements ProfileEditView {
    @BindView(R.id.communityImgCover)
    RoundAngleImageView mCommImgCover;
    @BindView(R.id.commUnityEdName)
    EditText mCommEdName;
    @BindView(R.id.communityTakeFlag)
    ImageView mCommTakeFlag;
    @BindView(R.id.communityTvDisc)
    EditText mCommEdDisc;
    @BindView(R.id.communityCBoxDefault)
    CheckBox mCommIsDefault;

    private CommunityPresenter presenter;
    /**
     * Price, charge, privacy and validity values are read from this shared object, not from views
     * on this screen. Its cover path starts as a local file path and is replaced by the uploaded
     * key.
     */
    private CommunityBean community;
    /**
     * True only after onUploaded has stored an uploaded cover path. Choosing a new image resets
     * it, so the new file is uploaded again.
     */
    private boolean coverUploaded = false;

    /**
     * Blocks repeat menu taps while a check or a submission is running. It becomes true when
     * checkInput returns true or a direct submit starts, and only onRequestFailed sets it back to
     * false.
     */
    private boolean submitted = false;

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_community;
    }

    @Override
    protected void initListeners() {
        presenter = new CommunityPresenter(this);
        community = AppState.getCommunity();
    }

    @Override
    public void onImageReady(String path) {
        // Cleared before the path changes, so the next menu tap goes through checkInput again
        // instead of submitting the key of an earlier image.
        coverUploaded = false;
        community.setCommConverPath(path);
        mCommTakeFlag.setVisibility(View.GONE);
        VoleGlideModule.loadBitmap(hostContext, path, mCommImgCover,
                R.drawable.bg_default_community_cover);
    }

    @Override
    public String getCommunityName() {
        return mCommEdName.getText().toString().trim();
    }

    @Override
    public String getCommunityCover() {
        return community.getCommConverPath();
    }

    @Override
    public String getCommunityDesc() {
        return mCommEdDisc.getText().toString().trim();
    }

    @Override
    public String getJoinFee() {
        return String.valueOf(community.getCommPrice());
    }

    @Override
    public String getChargeFlag() {
        // Returns "1" when charged and "0" otherwise. getValidityPeriod compares against this value.
        return community.isCharge() ? "1" : "0";
    }

    @Override
    public String getCommunityPriv() {
        // Mapped the opposite way to getChargeFlag: a private community sends "0" and a public one
        // "1".
        return community.isPrivate() ? "0" : "1";
    }

    @Override
    public String getDefaultFlag() {
        return mCommIsDefault.isChecked() ? "1" : "0";
    }

    @Override
    public void onUploadToken(String token, String directory) {
        super.onUploadToken(token, directory);
        // Uploads the path that onImageReady stored, which is still the local file path at this
        // point; onUploaded later replaces it with the returned key.
        uploadImage(community.getCommConverPath());
    }

    @Override
    public void onUploaded(String key) {
        // key is stored as the cover path and replaces the local path before createCommunity runs.
        // The flag lets the next menu tap skip the upload.
        coverUploaded = true;
        community.setCommConverPath(key);
        presenter.createCommunity();//完成创建
    }

    @Override
    public boolean isCoverUploaded() {
        return coverUploaded;
    }

    @Override
    public String getValidityPeriod() {
        // The validity period is sent only when getChargeFlag reports "1". Otherwise this returns an
        // empty string.
        return getChargeFlag().equals("1") ? String.valueOf(community.getCommValidityPeriod()) : "";
    }

    @Override
    public void onCreated() {
        showToastOnUiThread("社群创建成功");
        //发送状态改变的通知
        Intent userStatusChangeIntent = new Intent("userStatusChange");
        userStatusChangeIntent.putExtra("userStatusChange", 10101);
        sendBroadcast(userStatusChangeIntent);

        // MainActivity is opened before finish is called, so this screen closes once the next one
        // has been started.
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public boolean shouldCrop() {
        return false;
    }

    @Override
    public String getTitleText() {
        return "完成社群创建";
    }

    @Override
    public String isVerified() {
        return "";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Once submitted is true, further taps skip straight to the super call until
        // onRequestFailed clears the flag.
        if (!submitted) {
            //进行合法性校验
            if (!coverUploaded) {
                //若图片未上传
                submitted = presenter.checkInput();
            } else {
                // Set before createCommunity, so a tap made while the request is running is
                // ignored.
                submitted = true;
                presenter.createCommunity();//直接提交信息到后台
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestFailed(ApiError error) {
        super.onRequestFailed(error);
        // Clears the guard so the user can tap the menu again after a failed request.
        submitted = false;
    }

    @OnClick(R.id.communityImgCover)
    void clicked() {
        showFileSelectDialog();
    }

}
