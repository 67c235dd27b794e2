/*
 * Pages through teachers in a ViewPager, building one page view per teacher on demand.
 * instantiateItem inflates the page layout, fills the name, authentication status, ID and avatar,
 * adds the view to the container and returns the view itself as the page key. isViewFromObject
 * then matches by identity, and destroyItem removes that same view. The list is held by reference
 * and exposed through getTeachers, and getCount reads its size on each call.
 */
package com.zalletia.edu.views.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.entity.TeacherBean;

import java.util.List;

/**
 * describe: 老师页面Adapter
 */
public class TeacherPageAdapter extends PagerAdapter {

    /**
     * Held by reference. A null list counts as zero pages.
     */
    private List<TeacherBean> teachers;
    private Context context;

    public List<TeacherBean> getTeachers() {
        return teachers;
    }

    public TeacherPageAdapter(Context context, List<TeacherBean> teachers) {
        this.context = context;
        this.teachers = teachers;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // After the list's contents change, the pager reads the new count only once
        // notifyDataSetChanged is called.
        return null == teachers ? 0 : teachers.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with a null parent and attached by hand below, because container.addView is
        // what puts the page into the pager.
        View contentView = LayoutInflater.from(context).inflate(R.layout.page_item_teacher, null, false);
        ImageView headImg = contentView.findViewById(R.id.pageItemHeadImg);
        TextView nameText = contentView.findViewById(R.id.pageItemName);
        TextView authStatus = contentView.findViewById(R.id.pageItemAuthStatus);
        TextView idText = contentView.findViewById(R.id.pageItemID);

        TeacherBean bean = teachers.get(position);
        String name = bean.getName();
        // The real name is shown when it is set. A null or empty name falls back to the nickname.
        nameText.setText(TextUtils.isEmpty(name) ? bean.getNickname() : name);
        bindAuthStatus(authStatus, bean.getAuthenStat());
        idText.setText("ID:" + bean.getTeacherId());
        VoleGlideModule.loadCircle(context, bean.getAvatarUrl(), headImg, R.drawable.ic_default_t_head);
        // The returned key is the page view itself. That is why destroyItem can cast it to View
        // and isViewFromObject can compare by identity.
        container.addView(contentView);
        return contentView;
    }

    /**
     * 绑定认证状态
     *
     * @param authStatus view
     * @param status     status
     */
    private void bindAuthStatus(TextView authStatus, int status) {
        // Statuses 0, 1 and 3 show the ic_unauth icon with their own texts, and only 2 gets
        // ic_authed. Any other value, such as -1, is shown as unauthenticated, like 0.
        switch (status) {
            case 0:// 未认证
                authStatus.setText("未认证");
                authStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_unauth, 0, 0, 0);
                break;
            case 1:// 审核中
                authStatus.setText("审核中");
                authStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_unauth, 0, 0, 0);
                break;
            case 2:// 已认证
                authStatus.setText("已认证");
                authStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_authed, 0, 0, 0);
                break;
            case 3:// 审核失败
                authStatus.setText("审核失败");
                authStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_unauth, 0, 0, 0);
                break;
            default:// 未认证
                authStatus.setText("未认证");
                authStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_unauth, 0, 0, 0);
                break;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
