/*
 * Turns a list of strings into image rows. For each row, convert passes the item string and the
 * row's demonstrateImg view to VoleGlideModule.load, so every string is used as an image source.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;

import java.util.List;

public class DemonstrateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        loadImage(helper, item);
    }

    public DemonstrateAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * The view is looked up by id on each bind, so the row layout must contain demonstrateImg.
     */
    protected void loadImage(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.demonstrateImg);
        VoleGlideModule.load(mContext, item, imageView);
    }
}
