/*
 * Wires the eight topic filter views to ThemeFilterDialog.click. The constructor looks up each
 * required view in the inflated layout, keeps a reference for later cleanup and installs a
 * debouncing listener that forwards the tapped view. unbind detaches every listener and nulls
 * every reference. ButterKnife.bind in the dialog's show creates one of these on each call.
 */
package com.zalletia.edu.views.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class ThemeFilterDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as the already-cleared flag.
   */
  private ThemeFilterDialog target;

  /**
   * One reference per bound view, held only so unbind can remove its listener.
   */
  private View viewFilterTitle;

  private View viewFilterAll;

  private View viewFilterTxtImg;

  private View viewFilterAsk;

  private View viewFilterNotice;

  private View viewFilterLord;

  private View viewFilterPartic;

  private View viewFilterUnanswered;

  @UiThread
  public ThemeFilterDialog_ViewBinding(final ThemeFilterDialog target, View source) {
    this.target = target;

    View view;
    // This throws IllegalStateException naming "method 'click'" if the view is missing, so a
    // layout without any of these ids fails at bind time rather than on a tap.
    view = Utils.findRequiredView(source, R.id.themeFilterTitle, "method 'click'");
    viewFilterTitle = view;
    // Each listener forwards the view itself, and click tells the filters apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.themeFilterAll, "method 'click'");
    viewFilterAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The lookup order here differs from the annotation's id order, which has no effect because
    // every view gets the same handler.
    view = Utils.findRequiredView(source, R.id.themeFilterTxtImg, "method 'click'");
    viewFilterTxtImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.themeFilterAsk, "method 'click'");
    viewFilterAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.themeFilterNotice, "method 'click'");
    viewFilterNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.themeFilterLord, "method 'click'");
    viewFilterLord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.themeFilterpartic, "method 'click'");
    viewFilterPartic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.themeFilterUnanswered, "method 'click'");
    viewFilterUnanswered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws instead of reaching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops the old ones, which captured target, from calling click after
    // unbind.
    viewFilterTitle.setOnClickListener(null);
    viewFilterTitle = null;
    viewFilterAll.setOnClickListener(null);
    viewFilterAll = null;
    viewFilterTxtImg.setOnClickListener(null);
    viewFilterTxtImg = null;
    viewFilterAsk.setOnClickListener(null);
    viewFilterAsk = null;
    viewFilterNotice.setOnClickListener(null);
    viewFilterNotice = null;
    viewFilterLord.setOnClickListener(null);
    viewFilterLord = null;
    viewFilterPartic.setOnClickListener(null);
    viewFilterPartic = null;
    viewFilterUnanswered.setOnClickListener(null);
    viewFilterUnanswered = null;
  }
}
