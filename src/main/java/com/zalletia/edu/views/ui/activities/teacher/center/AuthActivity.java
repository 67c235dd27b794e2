/*
 * Collects a real name, a paperwork type picked from a list, a paperwork number and front and back
 * photos, then submits them through ApplyPresenter, which reads the values back through the
 * DetailView getters. Picking a photo stores its local path and clears that side's done flag. A
 * submit with any flag cleared first asks the presenter to prepare an upload. onUploadToken then
 * starts the first pending upload, and onUploaded swaps each local path for the returned URL,
 * chains the back upload and finally calls submitAuth. presenter is created in initListeners and
 * must exist before clicked runs.
 */
package com.zalletia.edu.views.ui.activities.teacher.center;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.network.ApiError;
import com.zalletia.edu.presenter.ApplyPresenter;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.util.DeviceInfoKt;
import com.zalletia.edu.util.FileNameUtils;
import com.zalletia.edu.views.contract.DetailView;
import com.zalletia.edu.views.ui.base.BaseFileSelectActivity;

import java.util.List;

public class AuthActivity extends BaseFileSelectActivity implements DetailView {

    @BindView(R.id.authBackground)
    ViewGroup authBackground;
    @BindView(R.id.authForeground)
    ViewGroup authForeground;
    @BindView(R.id.authBtnSubmit)
    Button authBtnSubmit;
    @BindView(R.id.authEdName)
    EditText mAuthEdName;
    @BindView(R.id.authTvPaperwork)
    TextView mAuthTvPaperwork;
    @BindView(R.id.authEdPaperworkCode)
    EditText mAuthEdPaperworkCode;
    @BindView(R.id.authImgPaperworkForeground)
    ImageView mAuthImgPaperworkForeground;
    @BindView(R.id.authImgPaperworkBackground)
    ImageView mAuthImgPaperworkBackground;
    // 0 = front side of the paperwork, 1 = back side
    private int currentSide = 0;
    // whether the front / back image has already been uploaded (nothing to upload until one is picked)
    private boolean foregroundDone = true;
    private boolean backgroundDone = true;
    private ApplyPresenter presenter;
    /**
     * Holds the local file path after a pick and the uploaded URL after onUploaded; it stays an
     * empty string until a photo is picked, and getForegroundImage returns it as is (backgroundUrl
     * works the same way).
     */
    private String foregroundUrl = "";
    private String backgroundUrl = "";

    @OnClick({R.id.authTvPaperwork, R.id.authImgPaperworkForeground, R.id.authImgPaperworkBackground,
            R.id.authBtnSubmit})
    void clicked(View v) {
        // The two image cases set currentSide before opening the dialog because onImageReady reads
        // it later to decide which side gets the chosen path.
        switch (v.getId()) {
            case R.id.authTvPaperwork:
                showPaperworkPicker();
                break;
            case R.id.authImgPaperworkForeground:
                currentSide = 0;
                showFileSelectDialog();
                break;
            case R.id.authImgPaperworkBackground:
                currentSide = 1;
                showFileSelectDialog();
                break;
            case R.id.authBtnSubmit:
                // The button stays unclickable while uploads and the submit run; in this class
                // only onRequestFailed turns it back on, and onAuthSubmitted finishes the screen
                // instead.
                authBtnSubmit.setClickable(false);
                // If either image is still a local path, the upload chain runs first, and
                // onUploaded ends it with submitAuth().
                if (!foregroundDone || !backgroundDone) {
                    presenter.prepareUpload();
                } else {
                    presenter.submitAuth();
                }
                break;
        }
    }

    @Override
    public void onRequestFailed(ApiError e) {
        // Re-enables submit after any failed request, whether it was upload preparation, an upload
        // or the final submission, so the user can try again.
        super.onRequestFailed(e);
        authBtnSubmit.setClickable(true);
    }

    private void showPaperworkPicker() {
        // The keyboard is hidden using the name field's window token, and the navigation bar is
        // hidden before the picker is shown.
        InputMethodManager imm = DeviceInfoKt.getImm(hostContext);
        imm.hideSoftInputFromWindow(mAuthEdName.getWindowToken(), 0);
        DeviceInfoKt.hideNavigation((Activity) hostContext);
        final List<String> types = FileNameUtils.getPaperwork();
        // The callback uses only the first-column index options1 to copy the chosen entry of types
        // into mAuthTvPaperwork; getPaperworkType later reads that text back.
        OptionsPickerView<String> picker = DateUtil.createOptionsPicker(hostContext, (options1, options2, options3, v) ->
            mAuthTvPaperwork.setText(types.get(options1)));
        picker.setPicker(types);
        picker.show();
    }

    @Override
    protected void initListeners() {
        presenter = new ApplyPresenter(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onImageReady(String path) {
        // A new pick replaces the stored value and clears the done flag, so re-picking a side that
        // was already uploaded uploads it again on the next submit; any currentSide other than 0
        // or 1 is ignored.
        switch (currentSide) {
            case 0:
                foregroundDone = false;
                this.foregroundUrl = path;
                VoleGlideModule.load(hostContext, path, mAuthImgPaperworkForeground);
                authForeground.setVisibility(View.GONE);
                break;
            case 1:
                backgroundDone = false;
                this.backgroundUrl = path;
                VoleGlideModule.load(hostContext, path, mAuthImgPaperworkBackground);
                authBackground.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public String getRealName() {
        // Both text getters trim surrounding whitespace, so a field holding only spaces yields an
        // empty string.
        return mAuthEdName.getText().toString().trim();
    }

    @Override
    public String getPaperworkCode() {
        return mAuthEdPaperworkCode.getText().toString().trim();
    }

    @Override
    public String getForegroundImage() {
        return foregroundUrl;
    }

    @Override
    public String getBackgroundImage() {
        return backgroundUrl;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_auth;
    }

    @Override
    public void onAuthSubmitted() {
        // Sends a "userStatusChange" broadcast whose extra of the same name is 10102, and only
        // then closes the screen.
        sendBroadcast(new Intent("userStatusChange").putExtra("userStatusChange", 10102));
        finish();
    }

    @Override
    public void onUploadToken(String token, String directory) {
        super.onUploadToken(token, directory);
        // Only one upload is started here. onUploaded starts the back upload when the front
        // finishes.
        if (!foregroundDone) {
            uploadImage(foregroundUrl);
        } else if (!backgroundDone) {
            uploadImage(backgroundUrl);
        }
    }

    @Override
    public void onUploaded(String url) {
        super.onUploaded(url);
        // Which side the returned url belongs to is inferred from the flags, not from the
        // response. With both sides picked, the first call stores the front URL and starts the
        // back upload, and the second stores the back URL and submits. With only the back picked,
        // the first call takes the else branch.
        if (!foregroundDone) {
            foregroundDone = true;
            this.foregroundUrl = url;
            if (!backgroundDone) {
                uploadImage(backgroundUrl);
            } else {
                presenter.submitAuth();
            }
        } else {
            if (!backgroundDone) {
                backgroundDone = true;
                this.backgroundUrl = url;
            }
            presenter.submitAuth();
        }
    }

    @Override
    public String getTitleText() {
        return "实名认证";
    }

    @Override
    public String getPaperworkType() {
        // Unlike the other getters this is not trimmed, and it returns whatever text the label
        // shows if no choice was made.
        return mAuthTvPaperwork.getText().toString();
    }
}
