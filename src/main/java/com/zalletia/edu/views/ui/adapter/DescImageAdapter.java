/*
 * Shows one image per string item, using a holder type whose descImage field ButterKnife fills
 * when the holder is built. convert hands each string to VoleGlideModule.loadBitmap along with the
 * ic_default_image drawable.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;

import java.util.List;

public class DescImageAdapter extends BaseQuickAdapter<String, DescImageAdapter.ImageHolder> {
    @Override
    protected void convert(ImageHolder helper, String item) {
        loadDescImage(helper, item);
    }

    public DescImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    protected void loadDescImage(ImageHolder helper, String item) {
        VoleGlideModule.loadBitmap(mContext, item, helper.descImage,R.drawable.ic_default_image);
    }

    /**
     * Binding runs in the constructor, so descImage is set before convert first reads it. A layout
     * without descImage fails there, inside findRequiredViewAsType.
     */
    class ImageHolder extends BaseViewHolder {
        @BindView(R.id.descImage)
        ImageView descImage;

        public ImageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
