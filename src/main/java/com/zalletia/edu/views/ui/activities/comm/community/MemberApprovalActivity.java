/*
 * Lists a community's pending join requests and lets the viewer approve or refuse each one. The
 * community id comes from the "communityId" extra in initData and is exposed through
 * getCommunityId. initListeners starts presenter.loadUnreviewedMembers, and showMembers puts a
 * list into the adapter. onReviewed marks the community as changed and reloads the pending list.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.presenter.CommunityPresenter;
import com.zalletia.edu.util.DialogHelper;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.contract.MemberListView;
import com.zalletia.edu.views.ui.adapter.UnreviewedMemberAdapter;
import com.zalletia.edu.views.ui.base.BaseActivity;

import java.util.List;

public class MemberApprovalActivity extends BaseActivity implements MemberListView {
    @BindView(R.id.unReviewedMemberRecycler)
    RecyclerView unReviewedMemberRecycler;
    private UnreviewedMemberAdapter adapter;
    private CommunityPresenter presenter;
    private String communityId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_approval;
    }

    @Override
    protected void initViews() {
        unReviewedMemberRecycler.setLayoutManager(new LinearLayoutManager(hostContext));
        unReviewedMemberRecycler.addItemDecoration(new DividerItemDecoration(hostContext, DividerItemDecoration.VERTICAL));
        // The adapter starts with no data. Until showMembers supplies a non-empty list, the empty
        // view with its message is shown.
        adapter = new UnreviewedMemberAdapter(R.layout.recycler_item_unreviewed_member, null);
        adapter.setEmptyView(createEmptyView("现在还没有审批请求", R.drawable.ic_no_approval));
        unReviewedMemberRecycler.setAdapter(adapter);
        // The switch uses the clicked view's id. btnAgree approves at once with result 1;
        // btnRefuse first asks for confirmation and then sends 0.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            UserDataBean userBean = (UserDataBean) adapter1.getItem(position);
            switch (view.getId()) {
                case R.id.btnAgree:
                    presenter.reviewMember(userBean.getUserId(), 1);
                    break;
                case R.id.btnRefuse:
                    DialogHelper.showTwoButtonDialog(hostContext, "", "是否拒绝该成员的审批请求?", "拒绝",
                            (dialog, which) -> presenter.reviewMember(userBean.getUserId(), 0),
                            "我在想想", (dialog, which) -> dialog.dismiss());
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        // Must be set before initListeners starts loading, since getCommunityId returns this
        // value.
        communityId = getExtra("communityId");
    }

    @Override
    protected void initListeners() {
        // The presenter is created once, because onReviewed calls initListeners again to reload
        // after each review.
        if (presenter == null) {
            presenter = new CommunityPresenter(this);
        }
        presenter.loadUnreviewedMembers();
    }

    @Override
    public String getCommunityId() {
        return communityId;
    }

    @Override
    public String getTitleText() {
        return "成员审批";
    }

    @Override
    public void showMembers(List<UserDataBean> members) {
        // Replaces the whole list; an empty list brings the empty view back.
        adapter.setNewData(members);
    }

    @Override
    public void onReviewed() {
        // Flag the member list as changed, then reload the pending requests
        AppState.setCommunityChanged(true);
        initListeners();
    }
}
