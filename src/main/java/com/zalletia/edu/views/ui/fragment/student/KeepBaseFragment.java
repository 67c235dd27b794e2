/*
 * Shared base for the favourites lists. It sets up a RecyclerView with a KeepAdapter and creates
 * the two presenters, while subclasses decide which list to load and where a tapped item leads.
 * Every PaymentView and KeepListView callback gets an empty or null body here, so a subclass
 * overrides only the ones its presenters call. The tapped item is held in selectedKeep and read
 * back when a presenter calls getProductId or showJoinStatus.
 */
package com.zalletia.edu.views.ui.fragment.student;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.presenter.ApplyPresenter;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.model.entity.KeepBean;
import com.zalletia.edu.model.entity.PayBean;
import com.zalletia.edu.views.contract.KeepListView;
import com.zalletia.edu.views.contract.PaymentView;
import com.zalletia.edu.views.ui.adapter.KeepAdapter;
import com.zalletia.edu.views.ui.base.BaseFragment;

import java.util.List;

/**
 * 收藏公共Fragment
 */

public abstract class KeepBaseFragment extends BaseFragment
        implements PaymentView, KeepListView {
    protected ApplyPresenter presenter;
    protected KeepAdapter keepAdapter;
    protected CoursePresenter joinPresenter;
    /**
     * The item last tapped in the list. It must be set before getProductId or showJoinStatus runs,
     * because both read it directly.
     */
    protected KeepBean selectedKeep;

    // UI Bindings
    @BindView(R.id.recyclerKeep)
    RecyclerView recyclerKeep;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_keep_base;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        recyclerKeep.setLayoutManager(new LinearLayoutManager(hostContext));
        recyclerKeep.addItemDecoration(new DividerItemDecoration(hostContext, DividerItemDecoration.VERTICAL));
        // The adapter starts with no data, and the list is filled when a subclass's load result
        // arrives.
        keepAdapter = new KeepAdapter(R.layout.recycler_item_keep, null);
        recyclerKeep.setAdapter(keepAdapter);
    }

    @Override
    protected void initListeners() {
        // The null checks let a repeated initListeners call reuse the existing presenters instead
        // of creating new ones.
        if (presenter == null) {
            presenter = new ApplyPresenter(this);
        }
        if (joinPresenter == null) {
            joinPresenter = new CoursePresenter(this);
        }
    }

    @Override
    public void appendKeeps(List<KeepBean> list) {

    }

    @Override
    public void showKeeps(List<KeepBean> list) {

    }

    @Override
    public void showCourse(CourseBean course) {

    }

    @Override
    public void showPayInfo(PayBean info) {

    }

    @Override
    public String getCourseIdentifier() {
        // The favourites lists supply no course identifier.
        return null;
    }

    @Override
    public String getProductId() {
        // The product is the selected keep.
        return selectedKeep.getKeepId();
    }

    @Override
    public void onShared() {

    }

    @Override
    public void showKept() {

    }
}
