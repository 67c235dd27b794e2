/*
 * Binds a feed of theme posts to a RecyclerView, choosing one of six row layouts by item type.
 * convert hands each item to a binder for its type, and every binder starts with bindHeader for
 * the author's name, post time and round avatar. Every type except the notice also binds a like
 * bar, a comment count and list, and a show/hide toggle for that list. Taps on the like count, the
 * comment count or a single comment go to the one OnCommentAndLikeListener the caller set, if any.
 * The like icons are loaded on the first bind and shared by all rows after that.
 */
package com.zalletia.edu.views.ui.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CommentBean;
import com.zalletia.edu.model.entity.LikeBean;
import com.zalletia.edu.model.entity.ThemeBean;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.util.DeviceInfoKt;
import com.zalletia.edu.views.widgets.ExpandTextView;
import com.zalletia.edu.views.widgets.record.AudioPlayer;

import java.util.List;

public class ThemeAdapter extends BaseMultiItemQuickAdapter<ThemeBean, BaseViewHolder> {

    /**
     * One listener for every row. While it is null, taps on likes and comments do nothing.
     */
    private OnCommentAndLikeListener commentAndLikeListener;
    /**
     * Unliked and liked icons. Both are loaded on the first bindLikes call and reused for every
     * later row.
     */
    private Drawable praiseDrawable;
    private Drawable praisedDrawable;
    /**
     * Replaced by a new CommentListAdapter each time a row with comments is bound, so it always
     * refers to the most recently bound one.
     */
    private CommentListAdapter commentAdapter;

    public void setOnCommentAndLikeListener(OnCommentAndLikeListener commentAndLikeListener) {
        this.commentAndLikeListener = commentAndLikeListener;
    }

    /**
     * Registers one layout per item type. The base adapter inflates the layout registered for each
     * item's getItemType() value.
     */
    public ThemeAdapter(List data) {
        super(data);
        addItemType(ThemeBean.THEME_TEXT, R.layout.theme_item_text);
        addItemType(ThemeBean.THEME_TEXT_IMAGE, R.layout.theme_item_text_image);
        addItemType(ThemeBean.THEME_VOICE, R.layout.theme_item_voice);
        addItemType(ThemeBean.THEME_NOTICE, R.layout.theme_item_notice);
        addItemType(ThemeBean.THEME_COURSE, R.layout.theme_item_course);
        addItemType(ThemeBean.THEME_ASK, R.layout.theme_item_ask);
    }

    /**
     * Called by the base adapter on each bind, including when a recycled holder gets a new item,
     * so every binder must overwrite whatever the previous item left behind.
     */
    @Override
    protected void convert(BaseViewHolder helper, ThemeBean item) {
        bindByItemType(helper, item);
    }

    /**
     * An item type with no case here binds nothing.
     */
    protected void bindByItemType(BaseViewHolder helper, ThemeBean item) {

        switch (item.getItemType()) {
            case ThemeBean.THEME_TEXT:
                bindTextTheme(helper, item);
                break;
            case ThemeBean.THEME_TEXT_IMAGE:
                bindTextImageTheme(helper, item);
                break;
            case ThemeBean.THEME_VOICE:
                bindVoiceTheme(helper, item);
                break;
            case ThemeBean.THEME_NOTICE:
                bindNoticeTheme(helper, item);
                break;
            case ThemeBean.THEME_ASK:
                bindAskTheme(helper, item);
                break;
            case ThemeBean.THEME_COURSE:
                bindCourseTheme(helper, item);
                break;
        }
    }

    /**
     * The price line uses the free wording when the fee is empty or parses to zero or less.
     * Otherwise it quotes the fee string exactly as given. For example, "" and "0" both give
     * 免费向…老师提问, while "9.9" gives 付费9.9元向…老师提问.
     */
    private void bindAskTheme(BaseViewHolder helper, ThemeBean item) {
        bindHeader(helper, R.id.askThemeName, R.id.askThemeTime, R.id.askThemeHeadImage, item, true);

        String fee = item.getQuestionFee();
        if (!TextUtils.isEmpty(fee)) {
            if (Double.valueOf(fee) <= 0) {
                helper.setText(R.id.askThemePrice, String.format("免费向%s老师提问",
                        item.getToUserNickname()));
            } else {
                helper.setText(R.id.askThemePrice, String.format("付费%s元向%s老师提问",
                        item.getQuestionFee(), item.getToUserNickname()));
            }
        } else {
            helper.setText(R.id.askThemePrice, String.format("免费向%s老师提问",
                    item.getToUserNickname()));
        }

        helper.setText(R.id.askThemeContent, item.getContentInfo());

    }

    /**
     * The course cover falls back to the default community cover while loading or on failure. The
     * price is getMultipleFee with a ¥ sign in front.
     */
    private void bindCourseTheme(BaseViewHolder helper, ThemeBean item) {
        bindHeader(helper, R.id.curseThemeName, R.id.courseThemeTime, R.id.courseThemeHeadImage, item, true);

        helper.setText(R.id.courseThemeCourseName, item.getCourseName());
        ImageView cover = helper.getView(R.id.courseThemeCourseCover);
        VoleGlideModule.loadBitmap(mContext, item.getCourseCover(), cover, R.drawable.bg_default_community_cover);

        helper.setText(R.id.courseThemeCoursePrice, "¥" + item.getMultipleFee());

    }

    /**
     * Passes hasComment as false, so notice rows get only the name, time, avatar and text, with no
     * like or comment binding.
     */
    private void bindNoticeTheme(BaseViewHolder helper, ThemeBean item) {
        bindHeader(helper, R.id.noticeThemeName, R.id.noticeThemeTime, R.id.noticeThemeHeadImg, item, false);

        helper.setText(R.id.noticeContent, item.getContentInfo());
    }

    private void bindVoiceTheme(BaseViewHolder helper, ThemeBean item) {
        bindHeader(helper, R.id.voiceThemeName, R.id.voiceThemeTime, R.id.voiceThemeHeadImg, item, true);

        // A tap plays the item's content info through AudioPlayer. The callback given to play
        // releases the player.
        helper.getView(R.id.voiceParent).setOnClickListener(v -> AudioPlayer.play(item.getContentInfo(), mp -> {
                    AudioPlayer.release();
                })

        );

        // The length is shown in seconds, for example "12" becomes "12s", and an empty value shows
        // "0s".
        if (TextUtils.isEmpty(item.getContentLength())) {
            helper.setText(R.id.voiceLength, "0s");
        } else {
            helper.setText(R.id.voiceLength, item.getContentLength() + "s");
        }


    }

    /**
     * The text goes into an expandable text view. The comma-separated image list then goes to
     * bindImages.
     */
    private void bindTextImageTheme(BaseViewHolder helper, ThemeBean item) {
        bindHeader(helper, R.id.textImgThemeName, R.id.textImgThemeTime, R.id.textImgThemeHeadImage, item, true);
        ((ExpandTextView) helper.getView(R.id.textImgThemeContent)).setText(item.getContentInfo());
        bindImages(helper, item.getContentImg());

    }

    /**
     * The list is comma-separated. The group is shown and cleared first because a recycled holder
     * still holds the previous item's images. Sizes are worked out inside post() so that the group
     * has been laid out and getWidth() is filled in. A post left from an earlier binding of the
     * holder adds nothing.
     */
    private void bindImages(BaseViewHolder helper, String imgs) {
        ViewGroup imageviewGroup = helper.getView(R.id.textImgThemeImages);
        imageviewGroup.setVisibility(View.VISIBLE);
        imageviewGroup.removeAllViews();
        Object binding = new Object();
        imageviewGroup.setTag(binding);
        // An entry with no comma is one image, sized to two thirds of the group's width and nine
        // tenths of half the width. For a 900 px group, the image is 600 by (int)(450 × 0.9) =
        // 405.
        if (!imgs.contains(",")) {
            imageviewGroup.post(() -> {
                if (imageviewGroup.getTag() != binding) return;
                int groupWidth = imageviewGroup.getWidth();
                ImageView view = new ImageView(mContext);
                int width = groupWidth * 2 / 3;
                int height = (int) (groupWidth / 2 * 0.9);
                view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                VoleGlideModule.loadBitmap(mContext, imgs, view, R.drawable.ic_default_image);
                imageviewGroup.addView(view);
            });

        } else {
            String[] split = imgs.split(",");
            // Only two or three entries add views. Any other count leaves the group empty after
            // the clear above.
            switch (split.length) {
                case 2:
                    // Two images share the width. For a 900 px group each half is 450, so each
                    // image is 448 wide and (int)(450 × 0.9) = 405 tall.
                    imageviewGroup.post(() -> {
                        if (imageviewGroup.getTag() != binding) return;
                        int groupWidth = imageviewGroup.getWidth();
                        groupWidth = groupWidth / 2;
                        int width = groupWidth - 2;
                        int height = (int) (groupWidth * 0.9);
                        ImageView view = new ImageView(mContext);
                        LinearLayout.LayoutParams viewLp = new LinearLayout.LayoutParams(width, height);
                        // Only the first image gets the 4 dp right margin, which makes the gap
                        // between the two.
                        viewLp.setMargins(0, 0, DeviceInfoKt.dip2px(mContext, 4f), 0);
                        view.setLayoutParams(viewLp);

                        ImageView view1 = new ImageView(mContext);
                        view1.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                        VoleGlideModule.loadBitmap(mContext, split[0], view, R.drawable.ic_default_image);
                        imageviewGroup.addView(view);
                        VoleGlideModule.loadBitmap(mContext, split[1], view1, R.drawable.ic_default_image);
                        imageviewGroup.addView(view1);
                    });
                    break;
                case 3:
                    // Three images share the width. For a 900 px group each third is 300, so each
                    // image is 296 wide and 270 tall. The first two images get a 4 dp right margin
                    // as gaps.
                    imageviewGroup.post(() -> {
                        if (imageviewGroup.getTag() != binding) return;
                        int groupWidth = imageviewGroup.getWidth();
                        groupWidth = groupWidth / 3;
                        int width = groupWidth - 4;
                        int height = (int) (groupWidth * 0.9);
                        ImageView view = new ImageView(mContext);
                        LinearLayout.LayoutParams viewLp = new LinearLayout.LayoutParams(width, height);

                        viewLp.setMargins(0, 0, DeviceInfoKt.dip2px(mContext, 4f), 0);
                        view.setLayoutParams(viewLp);

                        ImageView view1 = new ImageView(mContext);
                        LinearLayout.LayoutParams view1Lp = new LinearLayout.LayoutParams(width, height);
                        view1Lp.setMargins(0, 0, DeviceInfoKt.dip2px(mContext, 4f), 0);
                        view1.setLayoutParams(view1Lp);

                        ImageView view2 = new ImageView(mContext);
                        view2.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                        VoleGlideModule.loadBitmap(mContext, split[0], view, R.drawable.ic_default_image);
                        VoleGlideModule.loadBitmap(mContext, split[1], view1, R.drawable.ic_default_image);
                        VoleGlideModule.loadBitmap(mContext, split[2], view2, R.drawable.ic_default_image);

                        imageviewGroup.addView(view);
                        imageviewGroup.addView(view1);
                        imageviewGroup.addView(view2);
                    });
                    break;
            }
        }

    }

    /**
     * The content goes into an expandable text view. Like and comment binding happens inside
     * bindHeader.
     */
    private void bindTextTheme(BaseViewHolder helper, ThemeBean item) {
        bindHeader(helper, R.id.textThemeName, R.id.textThemeTime, R.id.textThemeHeadImage, item, true);
        ((ExpandTextView) helper.getView(R.id.textThemeContent)).setText(item.getContentInfo());


    }

    /**
     * Name, time and avatar are always bound. When hasComment is false the method returns before
     * touching the like or comment views, so callers must pass true only for layouts that contain
     * them.
     */
    private void bindHeader(BaseViewHolder helper, int nameId, int timeId, int headId, ThemeBean item, boolean hasComment) {
        helper.setText(nameId, item.getCreatedUserNickname());
        // createTime is treated as epoch milliseconds and shown to the minute.
        helper.setText(timeId, DateUtil.formatMillis(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        ImageView headView = helper.getView(headId);
        VoleGlideModule.loadCircle(mContext, item.getCreatedUserAvatar(), headView, R.drawable.ic_default_t_head);

        if (!hasComment) {
            return;
        }
        bindLikes(helper, item);

        bindComments(helper, item);

        RecyclerView recyclerview = helper.getView(R.id.recyclerComments);
        TextView textDisplayComment = helper.getView(R.id.textDisplayComment);
        // Each tap flips the comment list between shown and gone. The label then reads 收起评论 while
        // the list is shown and 展开评论 while it is hidden.
        textDisplayComment.setOnClickListener(v -> {
            if (recyclerview.getVisibility() == View.GONE) {
                recyclerview.setVisibility(View.VISIBLE);
                textDisplayComment.setText("收起评论");
            } else {
                recyclerview.setVisibility(View.GONE);
                textDisplayComment.setText("展开评论");
            }
        });

    }

    /**
     * The count falls back to "0" when comments are null or empty. In that case the list's adapter
     * is removed, so a recycled row drops the previous item's comments.
     */
    private void bindComments(BaseViewHolder helper, ThemeBean item) {
        List<CommentBean> comment = item.getComment();
        TextView tvCommentNum = helper.getView(R.id.tvCommentNum);
        RecyclerView recyclerComments = helper.getView(R.id.recyclerComments);
        // Every bind sets a fresh vertical LinearLayoutManager on the row's comment list.
        recyclerComments.setLayoutManager(new LinearLayoutManager(mContext));


        if (comment != null && comment.size() > 0) {
            tvCommentNum.setText(String.valueOf(comment.size()));
            // Each bind of a row with comments builds a new adapter for that row alone and also
            // stores it in the shared field.
            commentAdapter = new CommentListAdapter();
            commentAdapter.setOnCommentClickListener(commentId -> {
                if (commentAndLikeListener != null) {
                    // The listener gets a position one less than the holder's layout position. The
                    // tapped comment's id is passed as commentTo.
                    commentAndLikeListener.onCommentClick(helper.getLayoutPosition() - 1, item.getThemeId(),
                            item.getTheme(), "", commentId
                    );
                }
            });
            recyclerComments.setAdapter(commentAdapter);
            commentAdapter.setComments(comment);
        } else {
            tvCommentNum.setText("0");
            recyclerComments.setAdapter(null);
        }
        // Set on every bind whatever the count, so the count can be tapped even when it reads 0.
        tvCommentNum.setOnClickListener(v -> {
            if (commentAndLikeListener != null) {
                commentAndLikeListener.onCommentClick(helper.getLayoutPosition() - 1, item.getThemeId(),
                        item.getTheme(), "", ""
                );
            }

        });


    }

    private void bindLikes(BaseViewHolder helper, ThemeBean item) {
        // Checking only the unliked icon is enough, because both icons are always loaded together.
        if (praiseDrawable == null) {
            // From API 21 the context's own getDrawable is used. Older versions go through
            // Resources.getDrawable.
            if (Build.VERSION.SDK_INT >= 21) {
                praiseDrawable = mContext.getDrawable(R.drawable.ic_praise);
                praisedDrawable = mContext.getDrawable(R.drawable.ic_praised);
            } else {
                praiseDrawable = mContext.getResources().getDrawable(R.drawable.ic_praise);
                praisedDrawable = mContext.getResources().getDrawable(R.drawable.ic_praised);
            }
        }
        TextView tvLikeNum = helper.getView(R.id.tvLikeNum);
        // The tag is read at tap time. It is the current user's thumb id when that user has liked
        // the item, or "" otherwise, and it is passed as likeId.
        tvLikeNum.setOnClickListener(v -> {
            if (commentAndLikeListener != null) {
                commentAndLikeListener.onLikeClick(helper.getLayoutPosition() - 1, item.getThemeId(),
                        item.getTheme(), (String) tvLikeNum.getTag());
            }
        });

        TextView tvLikers = helper.getView(R.id.tvLikers);

        ViewGroup viewgroupLikes = helper.getView(R.id.viewgroupLikes);
        List<LikeBean> thumb = item.getThumb();
        // The count is the number of thumb entries, or "0" when the list is null.
        if (thumb != null) {
            tvLikeNum.setText(String.valueOf(thumb.size()));
        } else {
            tvLikeNum.setText("0");
        }
        if (thumb != null && thumb.size() > 0) {
            StringBuilder builder = new StringBuilder();
            LikeBean likeBean = null;
            boolean isLiked = false;
            // Each liker's nickname is joined with "、". If the current user appears more than
            // once, the last matching entry's thumb id is kept.
            for (LikeBean bean : thumb) {
                builder.append(bean.getThumbUserNickname())
                        .append("、");
                if (AppState.getUser().getUserId().equals(bean.getThumbUserId())) {
                    likeBean = bean;
                    isLiked = true;
                }
            }
            // Drops the trailing separator, so "A、B、" becomes "A、B". The list is known to be
            // non-empty here, so at least one separator exists.
            builder.deleteCharAt(builder.length() - 1);
            viewgroupLikes.setVisibility(View.VISIBLE);
            tvLikers.setText(builder.toString());
            // The icon and the tag together mark whether the current user has liked the item, and
            // bindLikes resets both on every bind.
            if (isLiked) {
                tvLikeNum.setCompoundDrawablesRelativeWithIntrinsicBounds(praisedDrawable, null, null, null);
                tvLikeNum.setTag(likeBean.getThumbId());
            } else {
                tvLikeNum.setCompoundDrawablesRelativeWithIntrinsicBounds(praiseDrawable, null, null, null);
                tvLikeNum.setTag("");
            }
        } else {
            // With no likes, the icon, tag and count return to the unliked state and the likers
            // line is hidden.
            tvLikeNum.setCompoundDrawablesRelativeWithIntrinsicBounds(praiseDrawable, null, null, null);
            tvLikeNum.setTag("");
            tvLikeNum.setText("0");
            viewgroupLikes.setVisibility(View.GONE);
        }
    }


    /**
     * position is one less than the holder's layout position. likeId is a thumb id or "".
     * commentTo is "" when the comment count is tapped.
     */
    public interface OnCommentAndLikeListener {

        void onLikeClick(int position, String themeId, String theme, String likeId);

        /**
         * Both calls in this adapter pass "" as ifCommented.
         */
        void onCommentClick(int position, String themeId, String theme, String ifCommented, String commentTo);
    }
}
