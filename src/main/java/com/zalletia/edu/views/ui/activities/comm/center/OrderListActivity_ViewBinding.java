/*
 * Connects OrderListActivity to its layout. The constructor assigns the recycler and filter bar
 * fields, then routes the filter, sort and time buttons to the one onClicked handler, each through
 * its own debouncing listener. unbind clears the fields and listeners, and a second call throws.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * Each clickable view is kept so that unbind can detach its listener.
   */
  private View viewOrderListFilter;

  private View viewOrderSort;

  private View viewOrderTime;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.orderRecycler, "field 'orderRecycler'", RecyclerView.class);
    target.viewgroupFilter = Utils.findRequiredViewAsType(source, R.id.viewgroupFilter, "field 'viewgroupFilter'", ViewGroup.class);
    // Each lookup fails if its id is missing; the description names onClicked as the handler.
    view = Utils.findRequiredView(source, R.id.orderListFilter, "method 'onClicked'");
    viewOrderListFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderSort, "method 'onClicked'");
    viewOrderSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderTime, "method 'onClicked'");
    viewOrderTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // This guard stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRecycler = null;
    target.viewgroupFilter = null;

    // Detaching each listener drops the reference to target that the anonymous listener captured.
    viewOrderListFilter.setOnClickListener(null);
    viewOrderListFilter = null;
    viewOrderSort.setOnClickListener(null);
    viewOrderSort = null;
    viewOrderTime.setOnClickListener(null);
    viewOrderTime = null;
  }
}
