/*
 * Shows one community post with its likes and comments, and lets the user comment, reply, answer,
 * like, report and share it. initListeners creates a CommunityPresenter and asks for the post by
 * themeId. Results come back through the CommunityDetailView methods: showTheme stores the post
 * and renderTheme draws it into the list header, while showLikes and showComments refresh the like
 * line and the comment list. Sending either posts a comment, possibly as a reply to a tapped
 * comment, or answers a question when the input carries a tag; refreshCommunity then shows the
 * answer.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.share.ShareManager;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CommentBean;
import com.zalletia.edu.model.entity.CommunityBean;
import com.zalletia.edu.model.entity.LikeBean;
import com.zalletia.edu.model.entity.PayBean;
import com.zalletia.edu.model.entity.ThemeBean;
import com.zalletia.edu.presenter.CommunityPresenter;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.util.DeviceInfoKt;
import com.zalletia.edu.views.community.CommunityDetailView;
import com.zalletia.edu.views.ui.adapter.ThemeCommentAdapter;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.ui.dialogs.SharePanel;
import com.zalletia.edu.views.widgets.ExpandTextView;
import com.zalletia.edu.views.widgets.record.AudioPlayer;

import java.util.List;

public class ThemeDetailActivity extends BaseActivity implements CommunityDetailView, View.OnClickListener {
  @BindView(R.id.commentRecycler)
  RecyclerView commentRecycler;
  @BindView(R.id.edThemeComment)
  EditText commentContent;
  @BindView(R.id.btnSendComment)
  Button btnSendComment;
  /**
   * These views belong to the list header, so initViews looks them up there instead of binding
   * them.
   */
  private FrameLayout themeContentLayout;
  private ViewGroup commentAndLikeLayout;
  private ViewGroup likeAndReportLayout;
  private TextView likersText;
  private TextView commentNumText;
  /**
   * Assigned only when a question post is rendered; refreshCommunity writes to it.
   */
  private TextView answerText;
  /**
   * The post's item layout, inflated by renderTheme according to the theme and content type.
   */
  private View themeView;

  private CommunityPresenter presenter;
  /**
   * Read from extras in initData. Only themeId loads the post; communityId goes to answerQuestion
   * and getCommunityId, and getCommunityName returns themeType.
   */
  private String themeId;
  private String themeType;
  private String communityId;
  private ThemeCommentAdapter commentAdapter;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_theme_detail;
  }

  @Override
  public String getTitleText() {
    return "帖子详情";
  }

  @Override
  protected void initViews() {
    commentRecycler.setLayoutManager(new LinearLayoutManager(hostContext));
    // Starts with no data; showComments fills it once the post has arrived.
    commentAdapter = new ThemeCommentAdapter(R.layout.recycler_item_comment_theme_detail, null);
    commentRecycler.setAdapter(commentAdapter);
    // Tapping a comment replies to it
    commentAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Remembers the tapped comment so the next send passes its id as the reply target.
      // showComments(int, List) clears it again.
      replyTo = commentAdapter.getItem(position);
      commentContent.setHint("回复" + replyTo.getCommentUserNickname());
    });

    // Inflated without a parent and added as the adapter's header, so the post, like line and
    // comment count scroll together with the comments.
    View header = LayoutInflater.from(hostContext).inflate(R.layout.header_theme_detail, null, false);
    commentAdapter.addHeaderView(header);
    themeContentLayout = header.findViewById(R.id.themeContent);
    likeAndReportLayout = header.findViewById(R.id.viewgroupLikeAndoidReport);
    likersText = header.findViewById(R.id.likers);
    commentNumText = header.findViewById(R.id.commentNum);
    // The like, report and share controls sit in the header, and onClick tells them apart by id.
    header.findViewById(R.id.themeDetailLike).setOnClickListener(this);
    header.findViewById(R.id.themeReport).setOnClickListener(this);
    header.findViewById(R.id.themeShare).setOnClickListener(this);
    btnSendComment.setOnClickListener(this);
  }

  @Override
  protected void initData() {
    communityId = getExtra("communityId");
    themeId = getExtra("themeId");
    themeType = getExtra("themeType");
  }

  @Override
  protected void initListeners() {
    presenter = new CommunityPresenter(this);
    // Only themeId is used for loading. The theme field stays null until the presenter calls
    // showTheme, and the click handlers below do nothing until then.
    presenter.getThemeDetail(themeId);
  }

  @Override
  public void onClick(View v) {
    if (theme == null) return;
    switch (v.getId()) {
      case R.id.btnSendComment:
        // Trimmed, so input made only of spaces counts as empty.
        String content = commentContent.getText().toString().trim();
        // A tag on the input means the current user is answering the question
        if (commentContent.getTag() == null) {
          if (TextUtils.isEmpty(content)) {
            showLoading("请输入评论内容");
            // Empty input stops here without calling the presenter.
            return;
          }
          // Passes index 0, the post id and its theme type, an empty field, then the reply
          // target's comment id (or an empty string for a top-level comment) and the text.
          presenter.addComment(0, theme.getThemeId(), theme.getTheme(), "", replyTo == null ? "" : replyTo.getCommentId(), content);
        } else {
          if (TextUtils.isEmpty(content)) {
            showLoading("请输入回答内容");
            return;
          }
          // Answers are keyed by communityId and the post id.
          presenter.answerQuestion(communityId, theme.getThemeId(), content);
        }
        break;
      case R.id.themeReport:
        // ThemeReportActivity reads the post back with getExtra("theme") in its initData.
        cacheExtra("theme", theme);
        openActivity(ThemeReportActivity.class);
        break;
      case R.id.themeShare:
        SharePanel.show(hostContext, media -> {
          switch (media) {
            case WEIXIN:
              // Only WEIXIN is handled, and it shares the plain text content. hostContext must be an
              // Activity for this cast.
              ShareManager.getInstance().with((Activity) hostContext)
                  .type(0).shareText(theme.getContentInfo());
              break;
            default:
              break;
          }
        });
        break;
      case R.id.themeDetailLike:
        // showLikes sets currentLikeId only when the current user is among the likers. In that
        // case the presenter receives that like's id; otherwise it receives an empty string.
        if (liked && !TextUtils.isEmpty(currentLikeId)) {
          presenter.toggleLike(0, theme.getThemeId(), theme.getTheme(), currentLikeId);
        } else {
          presenter.toggleLike(0, theme.getThemeId(), theme.getTheme(), "");
        }
        break;
      default:
        break;
    }
  }

  /**
   * Like state of the current user, taken from the likes list in showLikes.
   */
  private boolean liked = false;
  private String currentLikeId = "";
  /**
   * Comment being replied to, or null for a top-level comment.
   */
  private CommentBean replyTo;

  private void showComments(List<CommentBean> comments) {
    // For example, three comments give 评论(3).
    commentNumText.setText(String.format("评论(%s)", comments.size()));
    commentAdapter.setNewData(comments);
  }

  private void showLikes(List<LikeBean> likes) {
    // Cleared first, so a like id from an earlier list is not reused when the user is missing from
    // the new one.
    currentLikeId = "";
    // An empty list hides the line. The loop then adds nothing and the length check below returns.
    if (likes.size() <= 0) {
      likersText.setText("");
      likersText.setVisibility(View.GONE);
    }
    StringBuffer users = new StringBuffer();
    for (LikeBean like : likes) {
      users.append(like.getThumbUserNickname());
      users.append("、");
      // AppState.getUser() must be non-null here for every like in the list.
      if (AppState.getUser().getUserId().equals(like.getThumbUserId())) {
        liked = true;
        currentLikeId = like.getThumbId();
      }
    }
    if (users.length() <= 0) return;
    // drop the trailing separator
    users.deleteCharAt(users.length() - 1);
    // With likers A and B the buffer held "A、B、" and now holds "A、B", and the suffix follows it.
    likersText.setText(users.toString() + "觉等很赞");
    likersText.setVisibility(View.VISIBLE);
  }

  /**
   * Lays out a post's comma-separated image URLs. A string with no comma is one image; two or
   * three pieces sit side by side; any other count leaves the parent empty after removeAllViews.
   * Tapping an image opens its preview.
   */
  private void showImages(final ViewGroup imageParentView, final String images) {
    imageParentView.removeAllViews();
    if (!images.contains(",")) {
      // post defers the work until the parent is laid out, so getWidth gives its real width and
      // not zero.
      imageParentView.post(() -> {
        int parentWidth = imageParentView.getWidth();
        ImageView image = new ImageView(hostContext);
        // With a 900px parent the image is 600px wide and 405px high: 900 / 2 = 450 in integer
        // division, then times 0.9.
        int imageWidth = parentWidth * 2 / 3;
        int imageHeight = (int) (parentWidth / 2 * 0.9);
        image.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
        VoleGlideModule.loadBitmap(hostContext, images, image, R.drawable.ic_default_image);
        imageParentView.addView(image);
        image.setOnClickListener(imageView -> openImagePreview(image, images));

      });
      return;
    }
    final String[] ims = images.split(",");
    switch (ims.length) {
      case 2:
        imageParentView.post(() -> {
          // With a 900px parent each image is 448px wide and 405px high; the first one's 4dp right
          // margin separates the two.
          int itemWidth = (imageParentView.getWidth() / 2) - 2;
          int itemHeight = (int) (imageParentView.getWidth() / 2 * 0.9);
          ImageView im1 = new ImageView(hostContext);
          final LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(itemWidth,
              itemHeight);
          firstParams.setMargins(0, 0, DeviceInfoKt.dip2px(hostContext, 4.0F), 0);
          im1.setLayoutParams(firstParams);
          ImageView im2 = new ImageView(hostContext);
          im2.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
          VoleGlideModule.loadBitmap(hostContext, ims[0], im1, R.drawable.ic_default_image);
          imageParentView.addView(im1);
          VoleGlideModule.loadBitmap(hostContext, ims[1], im2, R.drawable.ic_default_image);

          imageParentView.addView(im2);
          im1.setOnClickListener(imageView -> openImagePreview(im1, ims[0]));
          im2.setOnClickListener(imageView -> openImagePreview(im2, ims[1]));

        });
        break;
      case 3:
        imageParentView.post(() -> {
          // With a 900px parent each image is 296px wide and 270px high; the first two get a 4dp
          // right margin.
          int itemWidth = imageParentView.getWidth() / 3 - 4;
          int itemHeight = (int) (imageParentView.getWidth() / 3 * 0.9);
          ImageView im1 = new ImageView(hostContext);
          final LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(itemWidth,
              itemHeight);
          firstParams.setMargins(0, 0, DeviceInfoKt.dip2px(hostContext, 4.0F), 0);
          im1.setLayoutParams(firstParams);
          ImageView im2 = new ImageView(hostContext);
          final LinearLayout.LayoutParams secondParams = new LinearLayout.LayoutParams(itemWidth,
              itemHeight);
          secondParams.setMargins(0, 0, DeviceInfoKt.dip2px(hostContext, 4.0F), 0);
          im2.setLayoutParams(secondParams);
          ImageView im3 = new ImageView(hostContext);
          im3.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
          VoleGlideModule.loadBitmap(hostContext, ims[0], im1, R.drawable.ic_default_image);
          VoleGlideModule.loadBitmap(hostContext, ims[1], im2, R.drawable.ic_default_image);
          VoleGlideModule.loadBitmap(hostContext, ims[2], im3, R.drawable.ic_default_image);
          imageParentView.addView(im1);
          imageParentView.addView(im2);
          imageParentView.addView(im3);
          im1.setOnClickListener(imageView -> openImagePreview(im1, ims[0]));
          im2.setOnClickListener(imageView -> openImagePreview(im2, ims[1]));
          im3.setOnClickListener(imageView -> openImagePreview(im3, ims[2]));


        });
        break;
      default:
        break;
    }
  }


  /**
   * The overrides from here to hideLoading are empty or return 0, so these presenter callbacks
   * change nothing on this screen.
   */
  @Override
  public void onUploadToken(String token, String directory) {

  }

  @Override
  public void onUploaded(String message) {

  }

  @Override
  public void showCommunity(CommunityBean community) {

  }

  @Override
  public void showThemes(List<ThemeBean> themes) {

  }

  @Override
  public void showMoreThemes(List<ThemeBean> themes) {

  }

  @Override
  public void showPayInfo(PayBean payInfo) {

  }

  @Override
  public int getPageNumber() {
    return 0;
  }


  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public String getCommunityName() {
    return themeType;
  }

  private ThemeBean theme;

  /**
   * Stores the post before drawing it, which lets the click handlers act from then on.
   */
  @Override
  public void showTheme(ThemeBean theme) {
    this.theme = theme;
    renderTheme(theme);
  }

  @Override
  public void showLikes(int index, List<LikeBean> likes) {
    showLikes(likes);
  }

  @Override
  public void showComments(int index, List<CommentBean> comments) {
    // Clears the input and the reply target together with the list refresh, so the next send is a
    // new top-level comment.
    commentContent.setText("");
    replyTo = null;
    showComments(comments);
  }

  @Override
  public String getCreatorId() {
    String comment = commentContent.getText().toString().trim();
    if (TextUtils.isEmpty(comment)) {
      showToastOnUiThread("请输入评论内容");
      return null;
    }
    return comment;
  }

  @Override
  public String getCommunityDesc() {
    return null;
  }

  @Override
  public String getCommunityCover() {
    return theme.getCreatedUserId();
  }

  @Override
  public void refreshCommunity() {
    answerText.setText(commentContent.getText());
    commentContent.setText("");
    commentContent.setTag(null);
    commentContent.setHint("点赞太容易，评论显真情");
    showToastOnUiThread("回答成功");

  }

  @Override
  public String getCommunityId() {
    return communityId;
  }


  /**
   * Picks the item layout by theme. "content" posts branch on content type (text with optional
   * images, or voice); "question" posts show the asker, a fee line and the answer. The item's own
   * comment-and-like row is then hidden, the view goes into the header, and the likes and comments
   * are filled in from the post.
   */
  private void renderTheme(ThemeBean theme) {


    if ("content".equals(theme.getTheme())) {
      switch (theme.getContentType()) {
        case "text":
        case "text_image":
          themeView = LayoutInflater.from(hostContext).inflate(R.layout.theme_item_text_image, null, false);
          ImageView icon = themeView.findViewById(R.id.textImgThemeHeadImage);
          VoleGlideModule.loadCircle(hostContext, theme.getCreatedUserAvatar(), icon);
          ((TextView) themeView.findViewById(R.id.textImgThemeName)).setText(theme.getCreatedUserNickname());
          ((TextView) themeView.findViewById(R.id.textImgThemeTime)).setText(DateUtil.formatMillis(theme.getCreateTime(), "yyyy-MM-dd HH:mm"));
          ((ExpandTextView) themeView.findViewById(R.id.textImgThemeContent)).setText(theme.getContentInfo());

          ViewGroup images = themeView.findViewById(R.id.textImgThemeImages);
          if (!TextUtils.isEmpty(theme.getContentImg())) {
            showImages(images, theme.getContentImg());
          } else {
            images.setVisibility(View.GONE);
          }
          break;
        case "voice":
          themeView = LayoutInflater.from(hostContext).inflate(R.layout.theme_item_voice, null, false);
          ImageView headIcon = themeView.findViewById(R.id.voiceThemeHeadImg);
          VoleGlideModule.loadCircle(hostContext, theme.getCreatedUserAvatar(), headIcon);
          TextView voiceName = themeView.findViewById(R.id.voiceThemeName);
          TextView voiceLength = themeView.findViewById(R.id.voiceLength);
          voiceName.setText(theme.getCreatedUserNickname());
          ((TextView) themeView.findViewById(R.id.voiceThemeTime)).setText(DateUtil.formatMillis(theme.getCreateTime(), "yyyy-MM-dd HH:mm"));
          // Tapping plays the post's content as audio, and the completion callback releases the
          // player.
          themeView.findViewById(R.id.voiceParent).setOnClickListener(v -> AudioPlayer.play(theme.getContentInfo(), mp -> AudioPlayer.release()));
          voiceLength.setText(theme.getContentLength() + "s");
          break;
      }
    } else if ("question".equals(theme.getTheme())) {
      // Questions have no like-and-report row in the header.
      likeAndReportLayout.setVisibility(View.GONE);
      themeView = LayoutInflater.from(hostContext).inflate(R.layout.theme_item_ask, null, false);
      themeView.findViewById(R.id.viewgroupAnswer).setVisibility(View.VISIBLE);
      answerText = themeView.findViewById(R.id.answerContent);
      ImageView icon = themeView.findViewById(R.id.askThemeHeadImage);
      TextView name = themeView.findViewById(R.id.askThemeName);
      TextView time = themeView.findViewById(R.id.askThemeTime);
      TextView price = themeView.findViewById(R.id.askThemePrice);
      TextView content = themeView.findViewById(R.id.askThemeContent);
      VoleGlideModule.loadCircle(hostContext, theme.getCreatedUserAvatar(), icon);
      name.setText(theme.getCreatedUserNickname());
      time.setText(DateUtil.formatMillis(theme.getCreateTime(), "yyyy-MM-dd HH:mm"));

      String fee = theme.getQuestionFee();
      if (!TextUtils.isEmpty(fee)) {
        // A fee of zero or below gives the free-question line, as an empty fee does. For example
        // "0" is free, while "9.9" shows the paid line with that amount.
        if (Double.valueOf(fee) <= 0) {
          price.setText(String.format("免费向%s老师提问", theme.getToUserNickname()));
        } else {
          price.setText(String.format("付费%s向%s老师提问", theme.getQuestionFee(), theme.getToUserNickname()));
        }
      } else {
        price.setText(String.format("免费向%s老师提问", theme.getToUserNickname()));
      }
      content.setText(theme.getContentInfo());

      if (TextUtils.isEmpty(theme.getQuestionAnsw())) {
        // Only the asked teacher may answer an unanswered question
        if (theme.getToUserId().equals(AppState.getUser().getUserId())) {
          commentContent.setHint("回答问题");
          // The presence of the tag switches the send button to answerQuestion; this class never
          // reads the tag's value.
          commentContent.setTag(theme.getThemeId());
        }
      } else {
        answerText.setText(theme.getQuestionAnsw());
      }
    }

    commentAndLikeLayout = themeView.findViewById(R.id.rootCommentAndLike);
    // The inflated layout may lack this row, hence the null check. When present it is hidden,
    // since the header and list show likes and comments.
    if (commentAndLikeLayout != null) {
      commentAndLikeLayout.setVisibility(View.GONE);
    }
    themeContentLayout.addView(themeView);
    // The first like line and comment list come from the post itself.
    showLikes(theme.getThumb());
    showComments(theme.getComment());
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Audio follows the activity: it pauses on pause, resumes on restart and is released on destroy.
    AudioPlayer.pause();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    AudioPlayer.resume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    AudioPlayer.release();
  }
}
