/*
 * Shows community search results. Each row has a round cover image, the community name, an ID line
 * and the owner's nickname, all taken from a CommunityBean.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.entity.CommunityBean;

import java.util.List;

/**
 * describe: 搜索群Adapter
 */
public class SearchCommunityAdapter extends BaseQuickAdapter<CommunityBean, BaseViewHolder> {

    public SearchCommunityAdapter(int layoutResId, @Nullable List<CommunityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityBean item) {
        bindCommunity(helper, item);
    }

    protected void bindCommunity(BaseViewHolder holder, CommunityBean bean) {
        ImageView iconView = holder.getView(R.id.searchCommunityImage);
        VoleGlideModule.loadCircle(mContext, bean.getCommConverPath(), iconView);
        holder.setText(R.id.searchCommunityName, bean.getCommName());
        // The ID line shows getOwnerId after an "ID:" prefix, so an owner id of 42 reads ID:42.
        holder.setText(R.id.searchCommunityID, "ID:" + bean.getOwnerId());
        holder.setText(R.id.searchCommunityOwnername, bean.getOwnerNickname());
    }
}
