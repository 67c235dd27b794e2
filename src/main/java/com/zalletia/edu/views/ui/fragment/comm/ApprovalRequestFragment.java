/*
 * Shows the approval requests in a divided vertical list, one shared fragment at a time. initData
 * builds the list and its adapter with no rows and an empty-state view. initListeners then creates
 * the presenter and asks it for the requests, which arrive through showApplies and replace the
 * adapter's rows. The adapter must exist before that callback, so initData has to run before the
 * presenter answers.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.ApplyBean;
import com.zalletia.edu.presenter.ApplyPresenter;
import com.zalletia.edu.views.contract.ApplyListView;
import com.zalletia.edu.views.ui.adapter.ApplyAdapter;
import com.zalletia.edu.views.ui.base.BaseFragment;

import java.util.List;

public class ApprovalRequestFragment extends BaseFragment implements ApplyListView{

    @BindView(R.id.approvalRequestRecycler)
    RecyclerView approvalRequestRecycler;
    private ApplyAdapter adapter;
    private ApplyPresenter presenter;
    private static ApprovalRequestFragment instance;

    /**
     * Returns one shared instance, created on the first call and again once it has been destroyed.
     */
    public static ApprovalRequestFragment getInstance() {
        // Locking on the class keeps two callers from each creating an instance when both see null
        // at the same moment.
        synchronized (ApprovalRequestFragment.class) {
            if (instance == null) {
                instance = new ApprovalRequestFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_approval_request;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        approvalRequestRecycler.setLayoutManager(new LinearLayoutManager(hostContext));
        approvalRequestRecycler.addItemDecoration(new DividerItemDecoration(hostContext, DividerItemDecoration.VERTICAL));
        // Starts with null data; rows come only from showApplies.
        adapter = new ApplyAdapter(R.layout.recycler_item_apply, null);
        approvalRequestRecycler.setAdapter(adapter);
        adapter.setEmptyView(createEmptyView("您还没有审批请求", new int[]{R.drawable.ic_no_approval}));

    }

    @Override
    protected void initListeners() {
        presenter = new ApplyPresenter(this);
        presenter.loadApplies();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance goes with its screen, so the screen is not kept alive by it
        if (instance == this) instance = null;
    }

    @Override
    public void showApplies(List<ApplyBean> applies) {
        // Replaces every row with the new list instead of appending to it.
        adapter.setNewData(applies);
    }
}
