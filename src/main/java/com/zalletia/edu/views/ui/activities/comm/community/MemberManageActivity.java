/*
 * Lists a community's members, with the teacher in a header and the students below. For teachers
 * it opens a bottom sheet per tapped student to change manager status, blacklist the student or
 * remove them. The community id arrives as the "communityId" extra and is passed on to the
 * approval and blacklist screens; the tapped member's id is kept for getMemberId. Every change
 * callback leads to onManagerChanged, which closes the sheet and reloads. onResume also reloads
 * when another screen has set AppState's changed flag.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.presenter.CommunityPresenter;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.util.DialogHelper;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CommunityMemberBean;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.contract.CommunityMembersView;
import com.zalletia.edu.views.ui.adapter.StudentListAdapter;
import com.zalletia.edu.views.ui.base.BaseActivity;

import java.util.List;

public class MemberManageActivity extends BaseActivity implements CommunityMembersView {
    @BindView(R.id.recyclerStudentList)
    RecyclerView mRecyclerStudentList;
    private StudentListAdapter adapter;
    private ImageView headerImage;
    private TextView nicknameView;
    private TextView roleView;
    private String communityId;
    private CommunityPresenter presenter;
    /**
     * The most recently opened sheet; onManagerChanged closes it if it is still showing.
     */
    private BottomSheetDialog dialog;
    /**
     * Id of the member whose sheet was opened last. It stays after the sheet closes, until another
     * member is tapped.
     */
    private String userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_manage;
    }

    @Override
    protected void initViews() {
        mRecyclerStudentList.setLayoutManager(new LinearLayoutManager(hostContext));
        adapter = new StudentListAdapter(R.layout.recycler_item_student_list, null);
        mRecyclerStudentList.setAdapter(adapter);
        // Non-teachers get no item click, so they can view the list but never open the member
        // sheet.
        if (AppState.isTeacher()) {
            adapter.setOnItemClickListener((adapter1, view, position) -> showMemberSheet((UserDataBean) adapter1.getItem(position)));
        }
        // The header holds the teacher's row and the approval and blacklist entries. It is added
        // before any data arrives, so it sits above the student rows.
        View view = LayoutInflater.from(hostContext).inflate(R.layout.header_member_manage, null, false);
        adapter.addHeaderView(view);
        headerImage = view.findViewById(R.id.memberHearImg);
        nicknameView = view.findViewById(R.id.memberNickname);
        roleView = view.findViewById(R.id.memberRole);
        ViewGroup viewgroupApproval = view.findViewById(R.id.viewgroupApproval);
        viewgroupApproval.setOnClickListener(clickedView -> {
            // communityId is read when the row is clicked, not when the listener is made, so it
            // sees the value that initData sets.
            cacheExtra("communityId", communityId);
            openActivity(MemberApprovalActivity.class);
        });
        ViewGroup viewgroupBlacklist = view.findViewById(R.id.viewgroupBlacklist);
        viewgroupBlacklist.setOnClickListener(clickedView -> {
            cacheExtra("communityId", communityId);
            openActivity(BlackListActivity.class);
        });
        // Non-teachers also lose both entries, in line with having no member sheet.
        if (!AppState.isTeacher()) {
            viewgroupApproval.setVisibility(View.GONE);
            viewgroupBlacklist.setVisibility(View.GONE);
        }
    }

    /**
     * Remembers the tapped member's id, which getMemberId returns. The dialog field always
     * holds the latest sheet so onManagerChanged can close it.
     */
    private void showMemberSheet(UserDataBean userBean) {
        userId = userBean.getUserId();
        View sheetView = LayoutInflater.from(hostContext).inflate(R.layout.buttom_dialog_setting_permission, null, false);
        dialog = DialogHelper.createBottomSheet(hostContext, sheetView);
        ImageView header = sheetView.findViewById(R.id.imgHeader);
        VoleGlideModule.loadCircle(hostContext, userBean.getHeadUrl(), header);
        ((TextView) sheetView.findViewById(R.id.tvName)).setText(userBean.getNickName());
        ((TextView) sheetView.findViewById(R.id.tvJoinTime)).setText(DateUtil.formatMillis(userBean.getJoinTime(), "yyyy-MM-dd") + "加入");
        TextView setManagerView = sheetView.findViewById(R.id.tvSetManager);
        // The label depends on the member's role: "M" offers removing manager status, and any
        // other role offers granting it. Either way, the click calls toggleManager, which takes no
        // argument and so relies on getMemberId.
        if ("M".equals(userBean.getRole())) {
            setManagerView.setText("取消设置群管理");
        } else {
            setManagerView.setText("设置成为群管理");
        }
        setManagerView.setOnClickListener(clickedView -> presenter.toggleManager());
        sheetView.findViewById(R.id.setBlackList).setOnClickListener(clickedView -> presenter.addToBlacklist());
        // Deletion asks for confirmation first, while blacklisting and the manager toggle act on
        // the first tap.
        sheetView.findViewById(R.id.tvDelMember).setOnClickListener(clickedView -> DialogHelper.showConfirmDialog(hostContext, "", "是否删除该成员?", "删除", (dialog1, which) -> presenter.deleteMember()));
        sheetView.findViewById(R.id.tvCancel).setOnClickListener(clickedView -> dialog.dismiss());
        dialog.show();
    }

    @Override
    protected void initData() {
        communityId = getExtra("communityId");
    }

    @Override
    protected void initListeners() {
        // Created here, so onResume and the sheet's actions need initListeners to have run.
        presenter = new CommunityPresenter(this);
        presenter.loadMembers();
    }

    @Override
    public String getTitleText() {
        return "成员管理";
    }

    @Override
    public String getCommunityId() {
        return communityId;
    }

    @Override
    public void showMembers(List<UserDataBean> users) {

    }

    /**
     * Blacklisting and removal share onManagerChanged's close-and-reload.
     */
    @Override
    public void onBlacklistChanged() {
        onManagerChanged();
    }

    @Override
    public void onMemberRemoved() {
        onManagerChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload when another screen has flagged the member list as changed
        if (AppState.isCommunityChanged()) {
            presenter.loadMembers();
            // The flag is cleared once the reload has started, so the next resume does not reload
            // again.
            AppState.setCommunityChanged(false);
        }
    }

    @Override
    public String getMemberId() {
        return userId;
    }

    @Override
    public void showMember(CommunityMemberBean memberBean) {
        // The header always shows the teacher with a fixed role label, and the student list
        // replaces the adapter's data.
        UserDataBean teacher = memberBean.getTeacher();
        nicknameView.setText(teacher.getNickName());
        VoleGlideModule.loadCircle(hostContext, teacher.getHeadUrl(), headerImage, R.drawable.ic_default_t_head);
        roleView.setText("老师");
        adapter.setNewData(memberBean.getStudent());
    }

    @Override
    public void onManagerChanged() {
        // The dialog is null until a sheet has been opened, and it may already be dismissed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        presenter.loadMembers();
    }
}
