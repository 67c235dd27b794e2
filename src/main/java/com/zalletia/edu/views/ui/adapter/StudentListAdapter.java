/*
 * Lists group members with an avatar, a nickname and a role label. A student shows no label, and
 * an admin or a teacher shows a visible tag. bindStudent works through the holder fields that
 * StudentListHolder binds from annotated ids in its constructor.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.entity.UserDataBean;

import java.util.List;

/**
 * describe: 学员列表Adapter
 */
public class StudentListAdapter extends BaseQuickAdapter<UserDataBean, StudentListAdapter.StudentListHolder> {
    public StudentListAdapter(int layoutResId, @Nullable List<UserDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(StudentListHolder helper, UserDataBean item) {
        bindStudent(helper, item);
    }

    protected void bindStudent(StudentListHolder holder, UserDataBean item) {
        // Passes ic_default_t_head as the drawable argument, as the lesson and teacher adapters do
        // for people's avatars.
        VoleGlideModule.loadCircle(mContext, item.getHeadUrl(), holder.studentListHeadImg, R.drawable.ic_default_t_head);
        holder.studentListNickname.setText(item.getNickName());
        String role = item.getRole();
        // Switching on a String needs role to be non-null. Codes other than S, M and T change
        // neither the label's text nor its visibility.
        switch (role) {
            case "S":// 学员
                // GONE, unlike INVISIBLE, hides the label so that it takes no space in the row.
                holder.studentListRole.setVisibility(View.GONE);
                break;
            case "M":// 管理员
                holder.studentListRole.setVisibility(View.VISIBLE);
                holder.studentListRole.setText("管理员");
                break;
            case "T":// 老师
                holder.studentListRole.setVisibility(View.VISIBLE);
                holder.studentListRole.setText("老师");
                break;
        }
    }

    class StudentListHolder extends BaseViewHolder {
        @BindView(R.id.memberHearImg)
        ImageView studentListHeadImg;
        @BindView(R.id.memberNickname)
        TextView studentListNickname;
        @BindView(R.id.memberRole)
        TextView studentListRole;


        public StudentListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
