package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.util.FileNameUtils;

import java.util.List;

/**
 * describe: 我的订单栏目分类Adapter
 */
public class OrderSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderSortAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindSort(helper, item);
    }

    /**
     * 绑定item数据
     *
     * @param holder holder
     * @param sortName 栏目名称
     */
    protected void bindSort(BaseViewHolder holder, String sortName) {
        holder.setText(R.id.itemOrderSort, sortName);// 栏目名称
        ImageView img = holder.getView(R.id.itemOrderSortImg);
        // The icon is looked up by layout position in the list from getOrderSortDrawable. That list
        // must line up with the category names and hold at least as many entries as the data.
        img.setImageResource(FileNameUtils.getOrderSortDrawable().get(holder.getLayoutPosition()));
    }
}
