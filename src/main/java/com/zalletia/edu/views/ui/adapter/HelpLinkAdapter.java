/*
 * Shows each HelpLinkBean's link name as underlined text in the itemLink view of the row layout.
 */
package com.zalletia.edu.views.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.HelpLinkBean;

import java.util.List;

public class HelpLinkAdapter extends BaseQuickAdapter<HelpLinkBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, HelpLinkBean item) {
        bindLink(helper, item);
    }

    public HelpLinkAdapter(int layoutResId, @Nullable List<HelpLinkBean> data) {
        super(layoutResId, data);
    }

    protected void bindLink(BaseViewHolder helper, HelpLinkBean item) {
        //设置下划线
        TextView link = helper.getView(R.id.itemLink);
        // setFlags replaces all paint flags with the underline flag alone, which is why
        // antialiasing is switched back on in the next step.
        link.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        link.getPaint().setAntiAlias(true);

        link.setText(item.getLinkName());
    }
}
