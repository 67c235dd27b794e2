/*
 * Fills rows of the other-messages list from OtherInfoBean items. The adapter is declared without
 * a type argument, so convert receives Object and casts it.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.model.entity.OtherInfoBean;

import java.util.List;

/**
 * describe: 其他消息列表Adapter
 */
public class OtherInfoAdapter extends BaseQuickAdapter {

    public OtherInfoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data list must be an OtherInfoBean, or this cast throws
        // ClassCastException.
        bindOtherInfo(helper, (OtherInfoBean) item);
    }

    protected void bindOtherInfo(BaseViewHolder holder, OtherInfoBean otherInfoBean) {
        String strName = otherInfoBean.getPushUserNickname();
        String pushMsg = otherInfoBean.getPushMsg();
        // The sender's nickname and the push message are joined directly, with no separator
        // between them.
        holder.setText(R.id.tvOtherName, strName + pushMsg);
        holder.setText(R.id.tvOtherTime, DateUtil.formatMillis(otherInfoBean.getPushTime(), "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.tvOtherInfo, otherInfoBean.getCommunityName());

        ImageView headImg = holder.getView(R.id.imgOtherHead);
        VoleGlideModule.loadCircle(mContext, otherInfoBean.getPushUserAvatar(), headImg);
    }
}
