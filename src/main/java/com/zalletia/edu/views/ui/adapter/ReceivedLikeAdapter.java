/*
 * Lists received likes. Each row shows the liking user's round avatar, the user's nickname and the
 * community name from the LikeBean, and bindLike sets them from convert.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.entity.LikeBean;

import java.util.List;

/**
 * describe: 收到的点赞Adapter
 */
public class ReceivedLikeAdapter extends BaseQuickAdapter<LikeBean, BaseViewHolder> {

    public ReceivedLikeAdapter(int layoutResId, @Nullable List<LikeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeBean item) {
        bindLike(helper, item);
    }

    protected void bindLike(BaseViewHolder holder, LikeBean bean) {
        ImageView headImg = holder.getView(R.id.likeUserHead);
        // This loadCircle call passes no placeholder drawable, unlike the lesson, student and
        // teacher adapters, which pass ic_default_t_head.
        VoleGlideModule.loadCircle(mContext, bean.getThumbUserAvaUrl(), headImg);
        holder.setText(R.id.likeUserName, bean.getThumbUserNickname());
        holder.setText(R.id.likeContent, bean.getCommunityName());
    }

}
