/*
 * Screen for posting a text-only notice to a community. initData reads the community id from the
 * launch extras, and initListeners creates the presenter. The send button then calls
 * presenter.sendNotice. The view methods report the id, the trimmed text, no image paths and no
 * images. onPosted returns RESULT_OK and closes the screen.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.presenter.CommunityPresenter;
import com.zalletia.edu.views.contract.BaseView;
import com.zalletia.edu.views.ui.base.BaseFileSelectActivity;

public class AddNoticeActivity extends BaseFileSelectActivity implements BaseView {

    private CommunityPresenter presenter;
    @BindView(R.id.addNoticeContent)
    EditText noticeContent;
    private String communityId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_notice;
    }

    @Override
    protected void initViews() {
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
        return "通知";
    }

    @OnClick(R.id.addNoticeBtnSend)
    void onClick(View view) {
        presenter.sendNotice();
    }

    @Override
    public String getCommunityId() {
        return communityId;
    }

    @Override
    public String getContent() {
        String content = noticeContent.getText().toString().trim();
        // Whitespace-only input trims to empty, so "   " shows a toast and yields null instead of
        // a blank notice.
        if (TextUtils.isEmpty(content)) {
            showToastOnUiThread("请输入通知内容");
            return null;
        }
        return content;
    }

    @Override
    public void onImageReady(String path) {
    }

    @Override
    public String getImagePaths() {
        // Notices carry no images, matching hasImages returning false.
        return null;
    }

    @Override
    public boolean hasImages() {
        return false;
    }

    @Override
    public void onPosted() {
        // RESULT_OK tells the launching screen that a notice was actually posted.
        setResult(RESULT_OK);
        finish();
    }
}
