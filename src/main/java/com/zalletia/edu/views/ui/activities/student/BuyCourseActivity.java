/*
 * Shows a course for sale and lets the student buy or collect it. initViews sets up the header, a
 * three-page pager (detail, lessons, comments) and the buy and collect clicks. initListeners
 * creates the CoursePresenter and asks it to load the course. showCourse stores the result and
 * fills the header and the fragments. A free course counts as bought as soon as pay info arrives
 * in showPayInfo. A paid one starts a payment and, after success, re-checks the join status.
 * onPurchased then caches the course's id, name and cover, opens course detail and closes this
 * screen.
 */
package com.zalletia.edu.views.ui.activities.student;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.share.ShareManager;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.model.entity.JoinStatusBean;
import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.model.entity.PayBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.views.contract.PaymentView;
import com.zalletia.edu.views.ui.activities.comm.CourseDetailActivity;
import com.zalletia.edu.views.ui.adapter.FragmentAdapter;
import com.zalletia.edu.views.ui.base.BaseActivity;
import com.zalletia.edu.views.ui.dialogs.SharePanel;
import com.zalletia.edu.views.ui.fragment.comm.CourseLessonsFragment;
import com.zalletia.edu.views.ui.fragment.student.BuyCourseDetailFragment;
import com.zalletia.edu.views.ui.fragment.student.CourseCommentFragment;

import java.util.ArrayList;
import java.util.List;

public class BuyCourseActivity extends BaseActivity implements PaymentView {

  @BindView(R.id.buyCourseToolbar)
  Toolbar buyCourseToolbar;
  @BindView(R.id.buyImgCourseCover)
  ImageView buyImgCourseCover;
  @BindView(R.id.buyTvCourseName)
  TextView buyTvCourseName;
  @BindView(R.id.buyTVCoursePrice)
  TextView buyTVCoursePrice;
  @BindView(R.id.buyTvStartCourseTime)
  TextView buyTvStartCourseTime;
  @BindView(R.id.buyTvLessonNum)
  TextView buyTvLessonNum;
  @BindView(R.id.buyTvCoursePersons)
  TextView buyTvCoursePersons;
  @BindView(R.id.buyCourseTabLayout)
  TabLayout buyCourseTabLayout;
  @BindView(R.id.buyCourseViewpager)
  ViewPager buyCourseViewpager;
  @BindView(R.id.buyCourseKeep)
  public ViewGroup buyCourseKeep;
  @BindView(R.id.buyCourseKeepText)
  TextView buyCourseKeepText;
  @BindView(R.id.buyCourseBuy)
  TextView buyCourseBuy;
  /**
   * Protected so BuyLessonActivity can replace it with presenters of its own.
   */
  protected CoursePresenter presenter;
  /**
   * Read from the "courseId" extra and returned by getCourseIdentifier.
   */
  private String courseId;
  private BuyCourseDetailFragment detailFragment;
  private CourseLessonsFragment lessonsFragment;
  private CourseCommentFragment commentFragment;
  /**
   * Null until showCourse runs. The click handlers and the share menu check for that;
   * getProductId, showPayInfo and onPurchased do not.
   */
  private CourseBean course;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_buy_course;
  }

  @Override
  public boolean hasToolbar() {
    return false;
  }

  @Override
  protected void initViews() {
    setUpToolbar(buyCourseToolbar);
    detailFragment = BuyCourseDetailFragment.getInstance();
    // Its own instance: course detail shows the shared one, which stays clickable and is added
    // there while this screen is still open (a purchase opens course detail).
    lessonsFragment = new CourseLessonsFragment();
    lessonsFragment.setClickable(false);
    commentFragment = CourseCommentFragment.getInstance();
    List<Fragment> fragments = new ArrayList<>();
    fragments.add(detailFragment);
    fragments.add(lessonsFragment);
    fragments.add(commentFragment);
    buyCourseViewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
    // The two listeners keep tab and page selection in step in both directions.
    buyCourseViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(buyCourseTabLayout));
    buyCourseTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(buyCourseViewpager));
    buyCourseBuy.setOnClickListener(v -> {
      // Nothing to buy or keep until showCourse has set course.
      if (course == null) return;
      // An offline course (flag 1) only shows a toast, so the presenter is never asked to buy it.
      if (course.getOffline() == 1) {
        showToastOnUiThread("课程已下架");
      } else {
        presenter.buyCourse();
      }
    });
    buyCourseKeep.setOnClickListener(v -> {
      if (course == null) return;
      if (course.getOffline() == 1) {
        showToastOnUiThread("课程已下架");
      } else {
        presenter.collectCourse();
      }
    });
  }

  public void onRetry() {

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_share, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Nothing to share until the course has loaded.
    if (course == null) return super.onOptionsItemSelected(item);
    // Only the WEIXIN choice shares, through platform 0; any other choice does nothing.
    SharePanel.show(hostContext, share_media -> {
      switch (share_media) {
        case WEIXIN:
          ShareManager.getInstance().with((Activity) hostContext).setPlatform(0)
              .share(course.getCourseName(), course.getCourseDesc(), course.getCourseCover(), course.getJoinUrl());
          break;
        default:
          break;
      }
    });
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void initData() {
    courseId = getExtra("courseId");
  }

  @Override
  protected void initListeners() {
    // Reuses a presenter that already exists instead of creating another.
    if (presenter == null) {
      presenter = new CoursePresenter(this);
    }
    presenter.loadCourse(1);
  }

  /**
   * type 0 expects a CourseBean and type 1 a LessonBean. A mismatched object throws
   * ClassCastException, and other types are ignored.
   */
  protected void bindData(Object bean, int type) {
    switch (type) {
      case 0: // course
        CourseBean courseInfo = (CourseBean) bean;
        VoleGlideModule.loadBitmap(hostContext, courseInfo.getCourseCover(),
            buyImgCourseCover, R.drawable.bg_default_community_cover);
        buyTvCourseName.setText(courseInfo.getCourseName());
        // The price is prefixed with the yuan sign, so a price of 99 shows as "¥99".
        buyTVCoursePrice.setText("¥" + courseInfo.getCoursePrice());
        // Formats the creation time with the month-day pattern, then adds the start suffix.
        String startDate = DateUtil.formatMillis(courseInfo.getCoursetCreateTime(), "M月d日");
        buyTvStartCourseTime.setText(startDate + "开课");
        buyTvLessonNum.setText(String.format("已更新%s节课", courseInfo.getLessonNum()));
        buyTvCoursePersons.setText(String.format("%s人在学", courseInfo.getRegistNum()));
        // An offline course hides the collect button and relabels the buy button; the buy click
        // still checks the flag itself.
        if (courseInfo.getOffline() == 1) {
          buyCourseKeep.setVisibility(View.GONE);
          buyCourseBuy.setText("已下架");
        }
        // showKept only switches the collect button to its collected look.
        if (courseInfo.getInShopcar() == 1) {
          showKept();
        }
        break;
      // The lesson case sets no lesson count or learner count, and it leaves the collect button
      // visible when offline.
      case 1: // lesson
        LessonBean lessonBean = (LessonBean) bean;
        VoleGlideModule.loadBitmap(hostContext, lessonBean.getLessonCover(),
            buyImgCourseCover, R.drawable.bg_default_community_cover);
        buyTvCourseName.setText(lessonBean.getLessonName());
        buyTVCoursePrice.setText("¥" + lessonBean.getLessonPrice());
        String startDate1 = DateUtil.formatMillis(Long.valueOf(lessonBean.getLessonStartTime()),
            "M月d日");
        buyTvStartCourseTime.setText(startDate1 + "开课");
        if (lessonBean.getOffline() == 1) {
          buyCourseBuy.setText("已下架");
        }
        if (lessonBean.getInShopcar() == 1) {
          showKept();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public String getProductId() {
    // Reads course directly, so this fails if called before showCourse.
    return course.getCourseId();
  }

  @Override
  public void showPayInfo(PayBean pay) {
    // No payment step here: the pay info is ignored and the purchase completes right away.
    if (course.getIsJoinFee() == 0) { // 免费课程
      onPurchased();
      return;
    }
    // The payment callback reports success through onPaid, which checks that the course was
    // joined. Failure comes through onPayFailed, which shows a toast.
    ShareManager.getInstance().with((Activity) hostContext)
        .setPlatform(0).pay(pay).setCallback(new AppState.StateListener() {
      @Override
      public void onPaid() {
        // Success does not finish directly; the join status is re-checked, and only showJoinStatus
        // completes the purchase.
        presenter.checkCourseJoinStatus();
      }

      @Override
      public void onPayFailed() {
        showToastOnUiThread("支付失败，请稍后重试");
      }

      @Override
      public void onPayCancelled() {

      }
    });
  }

  /**
   * Marks the shared course-changed flag and the local bean as joined. It then caches the id, name
   * and cover before opening course detail, and finish keeps this buy screen off the back stack.
   */
  private void onPurchased() {
    showToastOnUiThread("购买成功");
    AppState.setCourseChanged(true);
    course.setInCourse(1);
    cacheExtra("courseId", course.getCourseId());
    cacheExtra("couurseName", course.getCourseName());
    cacheExtra("courseCover", course.getCourseCover());
    openActivity(CourseDetailActivity.class);//跳转到课程详情
    finish();
  }

  @Override
  public void showJoinStatus(JoinStatusBean status) {
    String state = status.getUserJoinStat();
    // Only state "2" counts as joined; every other state leaves the screen as it is.
    switch (state) {
      case "2":
        onPurchased();
        break;
      default:
        break;
    }
  }

  @Override
  public String getCourseIdentifier() {
    return courseId;
  }

  @Override
  public void showCourse(CourseBean result) {
    // course is assigned before bindData so the click handlers and getProductId can see it.
    course = result;
    // The detail, comment and lesson fragments get their data before the header is bound.
    detailFragment.setDescription(course.getCourseDesc());
    detailFragment.setRule(course.getCourseBuyRule());
    commentFragment.setCourseId(course.getCourseId());
    lessonsFragment.loadLessons(course.getCourseId());
    bindData(result, 0);
  }

  @Override
  public void onShared() {

  }

  @Override
  public void showKept() {
    Drawable drawable = getResources().getDrawable(R.drawable.ic_keeped);
    // setCompoundDrawables does not size the drawable itself, so its bounds are set from its
    // minimum size first.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    buyCourseKeepText.setCompoundDrawables(drawable, null, null, null);
    buyCourseKeepText.setText("已收藏");
  }
}
