/*
 * Shows saved entries with their name, a save time formatted from milliseconds, and an image
 * loaded from the entry's URL with ic_default_image passed along.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.model.entity.KeepBean;

import java.util.List;

public class KeepAdapter extends BaseQuickAdapter<KeepBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, KeepBean item) {
        bindKeep(helper, item);
    }

    public KeepAdapter(int layoutResId, @Nullable List<KeepBean> data) {
        super(layoutResId, data);
    }

    protected void bindKeep(BaseViewHolder helper, KeepBean item) {
        helper.setText(R.id.keepName, item.getKeepName());
        // Uses a 24-hour minute pattern, so the time shows as year-month-day hour:minute.
        helper.setText(R.id.keepTime, DateUtil.formatMillis(item.getKeepTime(), "yyyy-MM-dd HH:mm"));
        ImageView imageView = helper.getView(R.id.keepImg);
        VoleGlideModule.loadBitmap(mContext, item.getKeepUrl(), imageView, R.drawable.ic_default_image);
    }
}
