/*
 * Shows one image full screen without a toolbar and closes on a tap.
 */
package com.zalletia.edu.views.ui.activities.comm;

import android.widget.ImageView;

import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.views.ui.base.BaseActivity;

/**
 * Description 图片预览：整张显示 openImagePreview 传来的 "url"，点击关闭
 */
public class ImagePreviewActivity extends BaseActivity {

    private ImageView imgPreview;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initViews() {
        imgPreview = findViewById(R.id.imgPreview);
    }

    @Override
    protected void initData() {
        String url = getExtra("url");
        // The url comes from the "url" extra; ic_default_image is given to VoleGlideModule.load as
        // the fallback drawable.
        VoleGlideModule.load(hostContext, url, imgPreview, R.drawable.ic_default_image);
    }

    @Override
    protected void initListeners() {
        imgPreview.setOnClickListener(v -> finish());
    }
}
