/*
 * Lists the other notices the user has received, in a divided vertical list with an empty-state
 * view. initData builds the list and its adapter. initListeners creates an ApplyPresenter and
 * hands it a callback that feeds each loaded list to the adapter. No view interface is given to
 * the presenter, so results come back only through that lambda.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.presenter.ApplyPresenter;
import com.zalletia.edu.views.ui.adapter.OtherInfoAdapter;
import com.zalletia.edu.views.ui.base.BaseFragment;

public class OtherFragment extends BaseFragment {

    /**
     * The shared fragment returned by getInstance, created on the first call.
     */
    private static OtherFragment instance;

    private ApplyPresenter infoLoader;
    private OtherInfoAdapter otherAdapter;

    @BindView(R.id.otherRecycler) RecyclerView otherRecycler;

    public static OtherFragment getInstance(){
        synchronized (OtherFragment.class){
            if (instance == null){
                instance = new OtherFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_other;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        otherRecycler.setLayoutManager(new LinearLayoutManager(hostContext));
        otherRecycler.addItemDecoration(new DividerItemDecoration(hostContext, DividerItemDecoration.VERTICAL));
        // Null data leaves the adapter empty until the callback delivers a list.
        otherAdapter = new OtherInfoAdapter(R.layout.recycler_item_other, null);
        otherRecycler.setAdapter(otherAdapter);
        // The empty view shows while the adapter has no items.
        otherAdapter.setEmptyView(createEmptyView("您还没有收到其他信息", R.drawable.ic_no_other));
    }

    @Override
    protected void initListeners() {
        infoLoader = new ApplyPresenter();
        // Each result replaces the adapter's data.
        infoLoader.loadOtherInfo(others -> otherAdapter.setNewData(others));
    }
}
