/*
 * Lets a teacher change a community's name, description and cover. The community arrives as an
 * intent extra, and the menu action calls CommunityPresenter.save() directly when no new cover was
 * picked, or update() otherwise. The CommunityDetailView getters supply the id, trimmed texts and
 * cover value. A picked image is shown locally and is uploaded once an upload token arrives; the
 * resulting key replaces the local path before save(). When the community comes back, it is marked
 * edited, stored in AppState, and the activity finishes with RESULT_OK.
 */
package com.zalletia.edu.views.ui.activities.teacher.community;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.zalletia.edu.views.contract.CommunityDetailView;
import com.zalletia.edu.views.ui.base.BaseFileSelectActivity;

public class CommunityEditActivity extends BaseFileSelectActivity implements CommunityDetailView {

    @BindView(R.id.imgEditCommunityCover)
    ImageView imgEditCommunityCover;
    @BindView(R.id.imgEditCommunityFlag)
    ImageView imgEditCommunityFlag;
    @BindView(R.id.editCommunityName)
    EditText editCommunityName;
    @BindView(R.id.editCommunityDesc)
    EditText editCommunityDesc;

    /**
     * Created on the first menu selection and reused after that.
     */
    private CommunityPresenter presenter;
    /**
     * Empty means no new cover was picked. onImageReady sets it to the local image, and
     * onUploaded replaces it with the uploaded value.
     */
    private String coverUrl = "";
    /**
     * Set true when an upload finishes and false when any request fails.
     */
    private boolean coverUploaded = false;
    private CommunityBean community;

    @Override
    protected void initViews() {

    }


    @OnClick(R.id.viewgroupEditCommunityCover)
    void onClicked(View view) {
        showFileSelectDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu selection is the first point that needs the presenter, so it is created here only
        // if missing.
        if (presenter == null) {
            presenter = new CommunityPresenter(this);
        }
        // An empty coverUrl means no new image, so save() runs immediately. Otherwise update() is
        // called, and when an upload later finishes, onUploaded calls save() with the key.
        if (TextUtils.isEmpty(coverUrl)) {
            presenter.save();
        }
        else {
            presenter.update();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_community_edit;
    }

    @Override
    protected void initData() {
        // The caller must pass a "community" extra, because initListeners reads it without a null
        // check.
        community = getExtra("community");
    }

    @Override
    protected void initListeners() {
        // Shows the existing cover, or the default cover drawable as the fallback.
        VoleGlideModule.loadBitmap(hostContext, community.getCommConverPath(), imgEditCommunityCover, R.drawable.bg_default_community_cover);
        // The current name is only a hint. getCommunityName() returns an empty string if the user
        // types nothing.
        editCommunityName.setHint(community.getCommName());
    }

    @Override
    public void onUploadToken(String token, String directory) {
        super.onUploadToken(token, directory);
        // After a result arrives, the image at coverUrl is uploaded. The upload's outcome comes
        // back through onUploaded or onRequestFailed.
        uploadImage(coverUrl);
    }

    @Override
    public void onUploaded(String key) {
        super.onUploaded(key);
        // The key is taken as the uploaded cover location. It replaces the local path before
        // save(), so getCommunityCover() then returns it.
        coverUploaded = true;
        coverUrl = key;
        presenter.save();
    }

    @Override
    public void onRequestFailed(ApiError error) {
        super.onRequestFailed(error);
        coverUploaded = false;
    }

    @Override
    public void onImageReady(String path) {
        coverUrl = path;
        // Hides the flag overlay once a local image is chosen. Nothing in this class shows it
        // again.
        imgEditCommunityFlag.setVisibility(View.GONE);
        VoleGlideModule.loadBitmap(hostContext, path, imgEditCommunityCover, R.drawable.bg_default_community_cover);
    }

    @Override
    public String getCommunityId() {
        return community.getCommId();
    }

    @Override
    public String getCommunityName() {
        // The text is trimmed, so a name made only of spaces becomes empty.
        return editCommunityName.getText().toString().trim();
    }

    @Override
    public String getCommunityCover() {
        return coverUrl;
    }

    @Override
    public String getCommunityDesc() {
        return editCommunityDesc.getText().toString().trim();
    }


    @Override
    public void showCommunity(CommunityBean community) {
        // The returned bean, not the field, is marked edited and placed in AppState. RESULT_OK
        // reports success to the activity that started this one.
        showToastOnUiThread("编辑成功");
        community.setEdited(true);
        AppState.setCommunity(community);
        setResult(RESULT_OK);
        finish();
    }
}
