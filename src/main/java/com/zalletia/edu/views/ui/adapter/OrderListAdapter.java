/*
 * Shows one order per row: the description, the price text, the order date, the product type name
 * and the buyer's round avatar. bindOrder sets all of these from convert.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.model.entity.OrderBean;

import java.util.List;

/**
 * describe: 订单Adapter
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderListAdapter(int layoutResId, @Nullable List<OrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        bindOrder(helper, item);
    }

    protected void bindOrder(BaseViewHolder holder, OrderBean bean) {
        holder.setText(R.id.orderName, bean.getOrderDesc());
        TextView tvPrice = holder.getView(R.id.orderPrice);
        // getOrderPrice is set on the view as it is, with no formatting or currency sign added
        // here.
        tvPrice.setText(bean.getOrderPrice());
        // The order time is formatted to the day with yyyy-MM-dd. The other message list uses
        // minute precision instead.
        holder.setText(R.id.orderTime, DateUtil.formatMillis(bean.getOrderTime(), "yyyy-MM-dd"));
        holder.setText(R.id.orderType, bean.getProductTypeName());

        ImageView imgHead = holder.getView(R.id.orderUserHead);
        VoleGlideModule.loadCircle(mContext, bean.getUserAvaUrl(), imgHead);
    }
}
