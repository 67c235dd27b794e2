/*
 * Lists members awaiting review, each with a round avatar, nickname, remark and agree and refuse
 * buttons. Each holder binds its views through ButterKnife when it is built. Both buttons forward
 * their taps to the adapter's item click with the holder's current layout position. The view
 * passed along is the tapped button, so a click listener tells agree from refuse by that view.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.entity.UserDataBean;

import java.util.List;

public class UnreviewedMemberAdapter extends BaseQuickAdapter<UserDataBean, UnreviewedMemberAdapter.UnReviewedHolder> {
    public UnreviewedMemberAdapter(int layoutResId, @Nullable List<UserDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(UnReviewedHolder helper, UserDataBean item) {
        bindMember(helper, item);
    }

    /**
     * The remark is shown after the label 备注:. The avatar falls back to the default head image.
     */
    protected void bindMember(UnReviewedHolder holder, UserDataBean item) {
            VoleGlideModule.loadCircle(mContext,item.getHeadUrl(),holder.unreviewedMemberHeader,R.drawable.ic_default_t_head);
            holder.unreviewedMemberNick.setText(item.getNickName());
            holder.unreviewedMemberRemarks.setText("备注:"+item.getRemark());
    }

    /**
     * Declared as an inner class rather than a static one, so the button handlers can call the
     * enclosing adapter's setOnItemClick.
     */
    class UnReviewedHolder extends BaseViewHolder {
        @BindView(R.id.unreviewedMemberHeader)
        ImageView unreviewedMemberHeader;
        @BindView(R.id.unreviewedMemberNick)
        TextView unreviewedMemberNick;
        @BindView(R.id.unreviewedMemberRemarks)
        TextView unreviewedMemberRemarks;
        @BindView(R.id.btnRefuse)
        Button btnRefuse;
        @BindView(R.id.btnAgree)
        Button btnAgree;
        public UnReviewedHolder(View view) {
            super(view);
            // Must run before the listeners below, because the button fields stay null until
            // ButterKnife fills them.
            ButterKnife.bind(this, view);

            // The position is read at tap time, so it follows the holder even after items move.
            btnAgree.setOnClickListener(v->setOnItemClick(v,getLayoutPosition()));
            btnRefuse.setOnClickListener(v->setOnItemClick(v,getLayoutPosition()));
        }
    }
}
