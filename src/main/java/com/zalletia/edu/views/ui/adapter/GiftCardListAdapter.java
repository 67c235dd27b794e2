/*
 * Shows gift card rows whose look depends on one status value fixed at construction, not on the
 * item. Status 0 hides the flag icon and uses bg_unuse. Status 1 and status 2 show the ic_used or
 * ic_expired flag over the same bg_used background, each with its own status text.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;

import java.util.List;

public class GiftCardListAdapter extends BaseQuickAdapter<String, GiftCardListAdapter.GiftCardHolder> {
    /**
     * Applies to every row of this adapter. bindGiftCard never reads the item string itself.
     */
    private int status;

    @Override
    protected void convert(GiftCardHolder helper, String item) {
        bindGiftCard(helper, item);
    }

    public GiftCardListAdapter(int status, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.status = status;
    }

    protected void bindGiftCard(GiftCardHolder helper, String item) {
        // Each case sets the flag's visibility explicitly, because a recycled row may come from
        // another state. Any status other than 0, 1 or 2 changes nothing, so rows keep their
        // inflated look.
        switch (status) {
            case 0:
                helper.itemGiftUseFlag.setVisibility(View.GONE);
                helper.itemGiftStatus.setText("未使用");
                helper.itemGiftTop.setBackgroundResource(R.drawable.bg_unuse);
                break;

            case 1:
                helper.itemGiftUseFlag.setVisibility(View.VISIBLE);
                helper.itemGiftUseFlag.setImageResource(R.drawable.ic_used);
                helper.itemGiftStatus.setText("已使用");
                helper.itemGiftTop.setBackgroundResource(R.drawable.bg_used);
                break;

            case 2:
                helper.itemGiftUseFlag.setVisibility(View.VISIBLE);
                helper.itemGiftUseFlag.setImageResource(R.drawable.ic_expired);
                helper.itemGiftStatus.setText("已过期");
                helper.itemGiftTop.setBackgroundResource(R.drawable.bg_used);
                break;
        }
    }

    class GiftCardHolder extends BaseViewHolder {
        @BindView(R.id.itemGiftTop)
        ViewGroup itemGiftTop;
        @BindView(R.id.itemGiftUseFlag)
        ImageView itemGiftUseFlag;
        @BindView(R.id.itemGiftStatus)
        TextView itemGiftStatus;

        public GiftCardHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
