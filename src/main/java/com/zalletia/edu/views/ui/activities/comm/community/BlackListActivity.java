/*
 * Lists a community's blacklisted members and lets the user unblock or remove one. initData reads
 * the community id, and initListeners creates the presenter and requests the blacklist.
 * showMembers then fills the adapter. Tapping a row records the member's id and opens a bottom
 * sheet with their avatar, name and join date. The sheet's buttons call presenter.unblock, or
 * presenter.removeMember after a confirmation dialog. Both results end in onBlacklistChanged,
 * which closes the sheet, reloads the list and marks community data as changed in AppState.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CommunityMemberBean;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.presenter.CommunityPresenter;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.util.DialogHelper;
import com.zalletia.edu.views.contract.CommunityMembersView;
import com.zalletia.edu.views.ui.adapter.StudentListAdapter;
import com.zalletia.edu.views.ui.base.BaseActivity;

import java.util.List;

public class BlackListActivity extends BaseActivity implements CommunityMembersView {
    @BindView(R.id.blackListRecycler)
    RecyclerView blackListRecycler;
    private StudentListAdapter studentAdapter;
    CommunityPresenter presenter;
    private String communityId;
    /**
     * Id of the member whose sheet was opened last. It stays set after the sheet closes and is
     * replaced on the next row tap.
     */
    private String selectedUserId;
    /**
     * A new sheet is built on every row tap. Only the most recent one is tracked for dismissal.
     */
    private BottomSheetDialog memberDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void initViews() {
        blackListRecycler.setLayoutManager(new LinearLayoutManager(hostContext));
        // Starts with no data. Until showMembers supplies a list, the empty view below is shown.
        studentAdapter = new StudentListAdapter(R.layout.recycler_item_student_list, null);
        studentAdapter.setEmptyView(createEmptyView("现在还没有成员被加入黑名单", new int[]{R.drawable.ic_no_black_list}));
        blackListRecycler.setAdapter(studentAdapter);
        studentAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserDataBean data = (UserDataBean) adapter.getItem(position);
            // Stored before any sheet button can fire. getMemberId returns it.
            selectedUserId = data.getUserId();
            View dialogView = LayoutInflater.from(hostContext).inflate(R.layout.buttom_dialog_setting_permission, null, false);
            memberDialog = DialogHelper.createBottomSheetDialog(hostContext, dialogView);
            ImageView imgHeader = dialogView.findViewById(R.id.imgHeader);
            VoleGlideModule.loadCircle(hostContext, data.getHeadUrl(), imgHeader);
            TextView nickNameView = dialogView.findViewById(R.id.tvName);
            nickNameView.setText(data.getNickName());
            TextView joinTime = dialogView.findViewById(R.id.tvJoinTime);
            // The join time is in milliseconds and is formatted as year-month-day, followed by a
            // suffix.
            joinTime.setText(DateUtil.formatMillis(data.getJoinTime(), "yyyy-MM-dd") + "加入");
            View setManager = dialogView.findViewById(R.id.tvSetManager);
            // The manager option from the shared sheet layout does not apply to blacklisted
            // members, so it is hidden.
            setManager.setVisibility(View.GONE);
            TextView blockView = dialogView.findViewById(R.id.setBlackList);
            // The same sheet layout is reused, with its blacklist button relabelled and rewired to
            // undo the block.
            blockView.setText("解除拉黑");
            blockView.setOnClickListener(v -> presenter.unblock());
            View delView = dialogView.findViewById(R.id.tvDelMember);
            delView.setOnClickListener(v -> {
                // The member is removed only if the user confirms. Cancelling the dialog leaves
                // the sheet open.
                DialogHelper.showConfirmDialog(hostContext, "", "是否删除该成员",
                        "删除", (DialogInterface dialog, int which) -> presenter.removeMember());
            });
            View dialogCancel = dialogView.findViewById(R.id.tvCancel);
            // Closing the sheet does not clear selectedUserId.
            dialogCancel.setOnClickListener(v -> memberDialog.dismiss());
        });
    }

    @Override
    protected void initData() {
        communityId = getExtra("communityId");
    }

    @Override
    protected void initListeners() {
        presenter = new CommunityPresenter(this);
        // The presenter must exist before the request is made, so it is created first.
        presenter.loadBlackList();
    }

    @Override
    public String getMemberId() {
        return selectedUserId;
    }

    @Override
    public void onBlacklistChanged() {
        // The sheet is null if no row has been tapped yet, and may already be closed. The reload
        // happens in either case.
        if (memberDialog != null && memberDialog.isShowing()) {
            memberDialog.dismiss();
        }
        presenter.loadBlackList();
        // Records in AppState that community data changed after an unblock or a removal.
        AppState.setCommunityChanged(true);
    }

    @Override
    public void onMemberRemoved() {
        // A removal is handled like a blacklist change: it closes the sheet and reloads.
        onBlacklistChanged();
    }

    @Override
    public String getTitleText() {
        return "黑名单";
    }

    @Override
    public void showMember(CommunityMemberBean member) {
    }

    @Override
    public void showMembers(List<UserDataBean> members) {
        // Replaces the whole list on each reload. An empty result shows the empty view set in
        // initViews.
        studentAdapter.setNewData(members);
    }

    @Override
    public void onManagerChanged() {

    }

    @Override
    public String getCommunityId() {
        return communityId;
    }
}
