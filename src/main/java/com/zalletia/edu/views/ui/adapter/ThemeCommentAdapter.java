/*
 * Binds comments to rows of a layout the caller supplies, showing each commenter's round avatar,
 * nickname, comment time and expandable text. The row reuses the view ids of the text theme
 * layout, with the like and comment bar hidden.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.entity.CommentBean;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.views.widgets.ExpandTextView;

import java.util.List;

public class ThemeCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {


    /**
     * layoutResId must contain the ids bindComment looks up. data may be null.
     */
    public ThemeCommentAdapter(int layoutResId, @Nullable List<CommentBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        bindComment(helper, item);
    }


    /**
     * Time is formatted from epoch milliseconds to the minute. The like and comment bar is hidden
     * on every bind, because comment rows have no likes or nested comments.
     */
    protected void bindComment(BaseViewHolder helper, CommentBean item) {
        ImageView head = helper.getView(R.id.textThemeHeadImage);

        // Unlike the theme header, this avatar load passes no placeholder drawable.
        VoleGlideModule.loadCircle(mContext, item.getCommentUserAvaUrl(), head);

        helper.setText(R.id.textThemeName, item.getCommentUserNickname());
        helper.setText(R.id.textThemeTime, DateUtil.formatMillis(item.getCommentTime(), "yyyy-MM-dd HH:mm"));
        ((ExpandTextView) helper.getView(R.id.textThemeContent)).setText(item.getCommentInfo());

        helper.getView(R.id.rootCommentAndLike).setVisibility(View.GONE);
    }


}
