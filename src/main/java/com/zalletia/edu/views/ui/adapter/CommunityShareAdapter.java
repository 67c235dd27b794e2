/*
 * Shows a list of ready-made Bitmaps, one per row. convert hands each bitmap to showBitmap, which
 * sets it directly on the row's tempImg view with no loading step.
 */
package com.zalletia.edu.views.ui.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;

import java.util.List;

public class CommunityShareAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

    public CommunityShareAdapter(int layoutResId, @Nullable List<Bitmap> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Bitmap bitmap) {
        showBitmap(baseViewHolder,bitmap);
    }

    /**
     * The row layout must contain tempImg, the view that getView returns for the bitmap.
     */
    protected void showBitmap(BaseViewHolder helper,Bitmap bitmap){
        ImageView tempImg = helper.getView(R.id.tempImg);
        tempImg.setImageBitmap(bitmap);
    }
}
