/*
 * Lists gift cards for one status given as an argument. initViews reads the status, falling back
 * to unused, and initData hands it to the list adapter along with the entries from FileNameUtils.
 * initViews therefore has to run before initData for the status to apply.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.util.FileNameUtils;
import com.zalletia.edu.views.ui.adapter.GiftCardListAdapter;
import com.zalletia.edu.views.ui.base.BaseFragment;

public class GiftCardFragment extends BaseFragment {

    /**
     * These are the status values read from the giftCardStatus argument and passed to the adapter.
     */
    public static final int STATUS_UNUSED = 0, STATUS_USED = 1, STATUS_EXPIRED = 2;
    @BindView(R.id.giftCardList)
    RecyclerView mGiftCardList;
    private int status = STATUS_UNUSED;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_gift_card;
    }

    @Override
    protected void initData() {
        mGiftCardList.setLayoutManager(new LinearLayoutManager(hostContext));
        GiftCardListAdapter giftCardListAdapter = new GiftCardListAdapter(status, R.layout.recycler_item_giftcard, FileNameUtils.getStringList());
        mGiftCardList.setAdapter(giftCardListAdapter);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        status = bundle.getInt("giftCardStatus", STATUS_UNUSED);
    }

    @Override
    protected void initListeners() {

    }
}
