/*
 * Help and feedback chat screen that lists HelpBean messages and sends text or an image through
 * ApplyPresenter, which reports back through the HelpView callbacks. Creating the presenter in
 * initListeners also sends an empty message. Each showHelps call replaces the list, clears the
 * input box and scrolls to the end. An image takes three steps: onImageReady stores the path and
 * asks the presenter to prepare, onUploadToken uploads that path, and onUploaded sends the
 * returned key as an "img" message. Link items open the help document screen and image items open
 * a preview.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.HelpBean;
import com.zalletia.edu.model.entity.HelpLinkBean;
import com.zalletia.edu.presenter.ApplyPresenter;
import com.zalletia.edu.views.contract.HelpView;
import com.zalletia.edu.views.ui.adapter.HelpAdapter;
import com.zalletia.edu.views.ui.base.BaseFileSelectActivity;

import java.util.List;

public class FeedbackActivity extends BaseFileSelectActivity implements HelpView {

    @BindView(R.id.helpRecycler)
    RecyclerView helpRecycler;
    @BindView(R.id.addPlug)
    ImageView addPlug;
    @BindView(R.id.imgConverInputChange)
    ImageView imgConverInputChange;
    @BindView(R.id.edConverInput)
    EditText edConverInput;

    private ApplyPresenter presenter;
    private HelpAdapter helpAdapter;
    /**
     * Holds the chosen image's path from onImageReady until onUploadToken, because the upload can
     * only start once the token has arrived.
     */
    private String picPath;

    @OnClick({R.id.btnConverSend, R.id.imgConverInputChange})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConverSend:
                String content = edConverInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToastOnUiThread("请输入内容");
                    return;
                }
                presenter.sendMessage("text", content);
                break;
            case R.id.imgConverInputChange:
                showFileSelectDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        addPlug.setVisibility(View.GONE);
        helpRecycler.setLayoutManager(new LinearLayoutManager(hostContext));
        imgConverInputChange.setImageResource(R.drawable.ic_ci_img);
        // This constructor listener treats the clicked item as a HelpLinkBean and passes its link
        // to HelpDocActivity through the cached "helpUrl" extra.
        helpAdapter = new HelpAdapter(null, (adapter, view, position) -> {
            cacheExtra("helpUrl", ((HelpLinkBean) adapter.getItem(position)).getLinkUrl());
            openActivity(HelpDocActivity.class);
        });
        helpRecycler.setAdapter(helpAdapter);

        helpAdapter.setOnItemClickListener((adapter, view, position) -> {
            HelpBean item = (HelpBean) adapter.getItem(position);
            // Item type 5 holds a help page URL in its message info and type 4 holds what the
            // image preview opens; clicks on any other type do nothing.
            if (5 == item.getItemType()) {
                cacheExtra("helpUrl", item.getMsgInfo());
                openActivity(HelpDocActivity.class);
            } else if (4 == item.getItemType()) {
                openImagePreview(view, item.getMsgInfo());
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        presenter = new ApplyPresenter(this);
        // Sends an empty type and empty content as soon as the presenter exists, before any user
        // input.
        presenter.sendMessage("", "");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public String getTitleText() {
        return "帮助与反馈";
    }

    @Override
    public boolean shouldCrop() {
        return false;
    }

    @Override
    public void onImageReady(String path) {
        picPath = path;
        presenter.prepareImage();
    }

    @Override
    public void onUploadToken(String token, String directory) {
        super.onUploadToken(token, directory);
        // Runs the base handler first and then uploads the path saved by onImageReady.
        uploadImage(picPath);
    }

    @Override
    public void onUploaded(String key) {
        presenter.sendMessage("img",key);
    }

    @Override
    public void showHelps(List<HelpBean> helpBeans) {
        helpAdapter.setNewData(helpBeans);
        edConverInput.setText("");
        // Scrolls to the last item, which is the newest message; an empty list has none.
        if (!helpBeans.isEmpty()) {
            helpRecycler.smoothScrollToPosition(helpBeans.size() - 1);
        }
    }
}
