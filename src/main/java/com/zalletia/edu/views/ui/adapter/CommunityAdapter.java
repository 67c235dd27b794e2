/*
 * Lists communities as a vertical chain of cards in one of two modes, fixed at construction.
 * MODE_BROWSE hides the check box and shows the in-flag image; MODE_SELECT shows a check box,
 * ticked only on the row at selectedPosition. Tapping any row stores its position through
 * setSelectedPosition, which redraws the whole list so the old tick clears. bindCommunity, reached
 * through convert, sets the mode views and hides connector images at the list's ends. It then
 * fills name, online count, privacy label and cover.
 */
package com.zalletia.edu.views.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.entity.CommunityBean;
import com.zalletia.edu.util.FileNameUtils;

import java.util.List;

public class CommunityAdapter extends BaseQuickAdapter<CommunityBean, CommunityAdapter.CommunityHolder> {

    /**
     * Values for mode; any other value matches neither case in bindCommunity, so the check box and
     * flag visibility are left unchanged.
     */
    public static final int MODE_BROWSE = 0;
    public static final int MODE_SELECT = 1;

    class CommunityHolder extends BaseViewHolder{
        @BindView(R.id.itemImgLinkTopLeft)
        ImageView linkTopLeft;
        @BindView(R.id.itemImgLinkTopRight)
        ImageView linkTopRight;
        @BindView(R.id.itemImgLinkBottomLeft)
        ImageView linkBottomLeft;
        @BindView(R.id.itemImgLinkBottomRight)
        ImageView linkBottomRight;
        @BindView(R.id.itemTvCommName)
        TextView tvCommName;
        @BindView(R.id.itemTvCommOnLineNum)
        TextView tvCommOnLineNum;
        @BindView(R.id.itemTvCommType)
        TextView tvCommType;
        @BindView(R.id.itemImgCommCover)
        ImageView imgCommCover;
        @BindView(R.id.itemCommunityCheck)
        CheckBox itemCommunityCheck;
        @BindView(R.id.itemImgCommInFlag)
        ImageView itemImgCommInFlag;
        @BindDrawable(R.drawable.ic_lock)
        Drawable drawableLock;
        @BindDrawable(R.drawable.ic_eye)
        Drawable drawablePublic;

        public CommunityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The click listener is set in both modes, so browsing also changes selectedPosition
            // even though no check box is shown.
            itemView.setOnClickListener(view->{
                setSelectedPosition(getLayoutPosition());
            });
        }
    }

    private int mode;

    /**
     * Starts at 0, so in MODE_SELECT the first row is checked before any tap.
     */
    private int selectedPosition = 0;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because both the old and the new selected row must be rebound,
        // and the old position is not kept.
        notifyDataSetChanged();
    }

    public CommunityAdapter(int layoutResId, @Nullable List<CommunityBean> list, int mode) {
        super(layoutResId, list);
        this.mode = mode;
    }


    @Override
    protected void convert(CommunityHolder baseViewHolder, CommunityBean community) {
        bindCommunity(baseViewHolder,community);
    }

    protected void bindCommunity(CommunityHolder helper,CommunityBean community){
        switch (mode){
            case MODE_BROWSE:
                helper.itemCommunityCheck.setVisibility(View.GONE);
                helper.itemImgCommInFlag.setVisibility(View.VISIBLE);
                break;
            case MODE_SELECT:
                helper.itemCommunityCheck.setVisibility(View.VISIBLE);
                helper.itemImgCommInFlag.setVisibility(View.INVISIBLE);
                // Both branches set the check state explicitly because holders are recycled and
                // would otherwise keep the previous row's tick.
                if(helper.getLayoutPosition() == selectedPosition){
                    helper.itemCommunityCheck.setChecked(true);
                }else{
                    helper.itemCommunityCheck.setChecked(false);
                }
                break;
        }
        updateLinkVisibility(helper,helper.getLayoutPosition());

        String commName = community.getCommName();
        String commConverPath = community.getCommConverPath();
        int onlineNumber = community.getOnlineNumber();
        int totalNumber = community.getTotalNumber();
        int communityPriv = community.getCommunityPriv();
        helper.tvCommName.setText(commName);
        // Shows online over total; for example, 3 online of 20 gives 在线人数：3/20.
        helper.tvCommOnLineNum.setText("在线人数："+onlineNumber+"/"+totalNumber);
        // Only privacy value 0 gets the lock icon, and every other value gets the eye icon. The
        // label text comes from FileNameUtils.getCommPrivate for the same value.
        if(communityPriv == 0){
            helper.tvCommType.setCompoundDrawablesWithIntrinsicBounds(helper.drawableLock,null,null,null);
        }else{
            helper.tvCommType.setCompoundDrawablesWithIntrinsicBounds(helper.drawablePublic,null,null,null);
        }
        helper.tvCommType.setText(FileNameUtils.getCommPrivate(communityPriv));

        VoleGlideModule.loadBitmap(mContext,commConverPath,helper.imgCommCover,R.drawable.bg_default_community_cover);
    }

    /**
     * Hides the top connectors on the first row and the bottom ones on the last row. For three
     * rows, row 0 shows only the bottom pair, row 1 shows both pairs, and row 2 shows only the top
     * pair; a single row hides all four.
     */
    private void updateLinkVisibility(CommunityHolder helper, int position) {
        if(position == 0){
            helper.linkTopLeft.setVisibility(View.GONE);
            helper.linkTopRight.setVisibility(View.GONE);
        }else{
            helper.linkTopLeft.setVisibility(View.VISIBLE);
            helper.linkTopRight.setVisibility(View.VISIBLE);
        }

        if(position == getData().size() - 1){
            helper.linkBottomLeft.setVisibility(View.GONE);
            helper.linkBottomRight.setVisibility(View.GONE);
        }else{
            helper.linkBottomLeft.setVisibility(View.VISIBLE);
            helper.linkBottomRight.setVisibility(View.VISIBLE);
        }
    }
}
