package com.zalletia.edu.views.ui.activities.comm.community;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalletia.edu.R;
import com.zalletia.edu.model.network.ApiError;
import com.zalletia.edu.presenter.CommunityPresenter;
import com.zalletia.edu.views.contract.BaseView;
import com.zalletia.edu.views.ui.adapter.ImageListAdapter;
import com.zalletia.edu.views.ui.base.BaseFileSelectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Topic composer with text and a three-column image grid. onUploadToken starts the first upload, and
 * each onUploaded adds the returned path and starts the next. After the last upload, publishTopic
 * runs.
 */
public class AddTopicActivity extends BaseFileSelectActivity implements BaseView {

    @BindView(R.id.addTopicContent)
    EditText addTopicContent;
    @BindView(R.id.addTopicImageList)
    RecyclerView addTopicImageList;
    private CommunityPresenter presenter;
    private ImageListAdapter imageAdapter;
    private String communityId;
    /**
     * Grid position of the cell tapped last. onImageReady writes the picked image into that cell.
     */
    private int selectedIndex = 0;
    private List<String> uploadedPaths = new ArrayList<>();
    /**
     * Blocks resubmission while a send is in flight. Only a failure clears it.
     */
    private boolean submitting = false;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the first tap sends. Later taps are ignored until onUploadFailed resets the flag,
        // which a refusal before sending does at once.
        if(!submitting){
            submitting = true;
            presenter.sendTopic();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_topic;
    }

    @Override
    public void onRequestFailed(ApiError error) {
        super.onRequestFailed(error);
        // Request failures also reset the guard so sending can be tried again.
        onUploadFailed();
    }

    @Override
    public void onUploadFailed() {
        submitting = false;
    }

    @Override
    public boolean shouldCrop() {
        return false;
    }

    @Override
    protected void initViews() {
        addTopicImageList.setLayoutManager(new GridLayoutManager(hostContext, 3));
        imageAdapter = new ImageListAdapter(hostContext);
        addTopicImageList.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedIndex = position;
                showFileSelectDialog();
            }
        });
    }

    @Override
    protected void initData() {
        communityId = getExtra("communityId");
    }

    @Override
    protected void initListeners() {
        presenter = new CommunityPresenter(this);
    }

    @Override
    public String getTitleText() {
        return "帖子";
    }

    @Override
    public void onImageReady(String path) {
        imageAdapter.setImage(selectedIndex, path);
    }


    @Override
    public String getCommunityId() {
        return communityId;
    }

    @Override
    public String getContent() {
        String content = addTopicContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToastOnUiThread("请输入帖子内容");
            return null;
        }
        return content;
    }

    @Override
    public String getImagePaths() {
        // Returns an empty string, not null, when nothing has been uploaded.
        if (uploadedPaths.size() <= 0) return "";
        // Joins the paths with commas and drops the trailing one, e.g. ["a.jpg","b.jpg"] becomes
        // "a.jpg,b.jpg".
        StringBuffer sb = new StringBuffer();
        for (String item : uploadedPaths) {
            sb.append(item);
            sb.append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    @Override
    public boolean hasImages() {
        // True when at least one image is attached.
        return imageAdapter.getImages().size() > 0;
    }

    @Override
    public void onUploadToken(String token, String directory) {
        super.onUploadToken(token, directory);
        // A new send uploads every image again, so the paths of a failed one go
        uploadedPaths.clear();
        uploadImage(imageAdapter.getImages().get(0));
    }

    @Override
    public void onUploaded(String key) {
        // key holds an uploaded path. The number of paths collected is the index of the next
        // image, e.g. after 1 of 3 uploads index 1 goes next.
        uploadedPaths.add(key);
        // Upload the images one after another, then publish once all are done
        if (uploadedPaths.size() < imageAdapter.getImages().size()) {
            uploadImage(imageAdapter.getImages().get(uploadedPaths.size()));
        } else {
            presenter.publishTopic();
        }
    }

    @Override
    public void onPosted() {
        setResult(RESULT_OK);
        finish();
    }
}
