/*
 * Lists the likes the user has received. initData sets up a divided vertical list with an
 * empty-state view. initListeners creates an ApplyPresenter with this fragment as its LikeListView
 * and asks it to load likes. Results come back through showLikes, which replaces the list content.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.LikeBean;
import com.zalletia.edu.presenter.ApplyPresenter;
import com.zalletia.edu.views.contract.LikeListView;
import com.zalletia.edu.views.ui.adapter.ReceivedLikeAdapter;
import com.zalletia.edu.views.ui.base.BaseFragment;

import java.util.List;

public class LikeFragment extends BaseFragment implements LikeListView {

    /**
     * The one instance handed out by getInstance, created lazily under the class lock.
     */
    private static LikeFragment instance;

    private ApplyPresenter likePresenter;
    private ReceivedLikeAdapter likeAdapter;

    @BindView(R.id.likeRecycler) RecyclerView likeRecycler;

    public static LikeFragment getInstance(){
        synchronized (LikeFragment.class){
            if (instance == null){
                instance = new LikeFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_like;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        likeRecycler.setLayoutManager(new LinearLayoutManager(hostContext));
        likeRecycler.addItemDecoration(new DividerItemDecoration(hostContext, DividerItemDecoration.VERTICAL));
        likeAdapter = new ReceivedLikeAdapter(R.layout.recycler_item_received_like, null);
        likeRecycler.setAdapter(likeAdapter);
        // The empty view shows whenever the adapter holds no items, including before the first
        // load.
        likeAdapter.setEmptyView(createEmptyView("您还没有收到赞", R.drawable.ic_no_like));
    }

    @Override
    protected void initListeners() {
        // Passing this registers the fragment as the view that receives showLikes.
        likePresenter = new ApplyPresenter(this);
        likePresenter.loadLikes();
    }

    @Override
    public void showLikes(List<LikeBean> likes) {
        // setNewData replaces the items rather than appending, so only the latest delivery is
        // shown.
        likeAdapter.setNewData(likes);
    }
}
