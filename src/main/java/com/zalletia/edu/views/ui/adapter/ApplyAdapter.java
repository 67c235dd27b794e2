/*
 * Fills each row of a list of join applications from an ApplyBean. BaseQuickAdapter calls convert
 * for every bound row, and convert delegates to bindApply, which sets the avatar, description,
 * join date and remark views.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.entity.ApplyBean;
import com.zalletia.edu.util.DateUtil;

import java.util.List;

public class ApplyAdapter extends BaseQuickAdapter<ApplyBean, BaseViewHolder> {

    public ApplyAdapter(int layoutResId, @Nullable List<ApplyBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ApplyBean apply) {
        bindApply(baseViewHolder, apply);
    }

    protected void bindApply(BaseViewHolder helper, ApplyBean apply) {
        ImageView imgApplicant = helper.getView(R.id.applyUserHead);
        VoleGlideModule.loadCircle(mContext,apply.getAvatarUrl(),imgApplicant);
        // The text is built by plain concatenation, so a null nickname or community name shows as
        // the word null. The same holds for the remark two lines below.
        helper.setText(R.id.applyDesc,apply.getNickname() + "申请加入" + apply.getCommunityName());
        // The join time in milliseconds is shown to the day with the pattern yyyy-MM-dd.
        helper.setText(R.id.applyTime, DateUtil.formatMillis(apply.getJoinTime(),"yyyy-MM-dd"));
        helper.setText(R.id.applyRemark,"备注:"+apply.getRemark());
    }
}
