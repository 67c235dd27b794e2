/*
 * Connects OrderDetailActivity to its layout. The constructor looks up every bound view by id in a
 * source view, assigns it to the activity's package-private field, and wires the copy button to
 * onClicked. unbind reverses this and may be called only once. The one-argument constructor
 * searches the window's decor view, so it needs the content view to be set first.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; the null check in unbind relies on this to detect a second call.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View viewOrderIdCopy;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the whole window, so every id below must exist in the content view that is already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // description string names the field in that failure.
    target.orderDetailHead = Utils.findRequiredViewAsType(source, R.id.orderDetailHead, "field 'orderDetailHead'", ImageView.class);
    target.orderDetailName = Utils.findRequiredViewAsType(source, R.id.orderDetailName, "field 'orderDetailName'", TextView.class);
    target.orderDetailID = Utils.findRequiredViewAsType(source, R.id.orderDetailID, "field 'orderDetailID'", TextView.class);
    target.orderDetailCommodityCover = Utils.findRequiredViewAsType(source, R.id.orderDetailCommodityCover, "field 'orderDetailCommodityCover'", ImageView.class);
    target.orderDetailCommodityName = Utils.findRequiredViewAsType(source, R.id.orderDetailCommodityName, "field 'orderDetailCommodityName'", TextView.class);
    target.orderDetailTeacher = Utils.findRequiredViewAsType(source, R.id.orderDetailTeacher, "field 'orderDetailTeacher'", TextView.class);
    target.orderDetailLessonNum = Utils.findRequiredViewAsType(source, R.id.orderDetailLessonNum, "field 'orderDetailLessonNum'", TextView.class);
    target.orderDetailCommodityPrice = Utils.findRequiredViewAsType(source, R.id.orderDetailCommodityPrice, "field 'orderDetailCommodityPrice'", TextView.class);
    target.orderDetailOrderId = Utils.findRequiredViewAsType(source, R.id.orderDetailOrderId, "field 'orderDetailOrderId'", TextView.class);
    target.orderDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.orderDetailOrderTime, "field 'orderDetailOrderTime'", TextView.class);
    target.orderDetailOrderPayer = Utils.findRequiredViewAsType(source, R.id.orderDetailOrderPayer, "field 'orderDetailOrderPayer'", TextView.class);
    target.orderDetailOrderPayee = Utils.findRequiredViewAsType(source, R.id.orderDetailOrderPayee, "field 'orderDetailOrderPayee'", TextView.class);
    target.orderTotalPrice = Utils.findRequiredViewAsType(source, R.id.orderTotalPrice, "field 'orderTotalPrice'", TextView.class);
    target.orderTotalPriceOffer = Utils.findRequiredViewAsType(source, R.id.orderTotalPriceOffer, "field 'orderTotalPriceOffer'", TextView.class);
    target.viewgroupDistrPrice = Utils.findRequiredViewAsType(source, R.id.viewgroupDistrPrice, "field 'viewgroupDistrPrice'", ViewGroup.class);
    target.orderDistrPrice = Utils.findRequiredViewAsType(source, R.id.orderDistrPrice, "field 'orderDistrPrice'", TextView.class);
    target.orderDistrPriceOffer = Utils.findRequiredViewAsType(source, R.id.orderDistrPriceOffer, "field 'orderDistrPriceOffer'", TextView.class);
    target.orderServiceFee = Utils.findRequiredViewAsType(source, R.id.orderServiceFee, "field 'orderServiceFee'", TextView.class);
    target.orderRealPayment = Utils.findRequiredViewAsType(source, R.id.orderRealPayment, "field 'orderRealPayment'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    target.orderDesc = Utils.findRequiredViewAsType(source, R.id.orderDesc, "field 'orderDesc'", TextView.class);
    target.orderSort = Utils.findRequiredViewAsType(source, R.id.orderSort, "field 'orderSort'", TextView.class);
    target.orderDistributor = Utils.findRequiredViewAsType(source, R.id.orderDistributor, "field 'orderDistributor'", TextView.class);
    target.orderDistrAmount = Utils.findRequiredViewAsType(source, R.id.orderDistrAmount, "field 'orderDistrAmount'", TextView.class);
    // The view is looked up without a cast, because it is only used as a click target.
    view = Utils.findRequiredView(source, R.id.orderDetailOrderIdCopy, "method 'onClicked'");
    viewOrderIdCopy = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a quick double tap calls onClicked once.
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
    OrderDetailActivity target = this.target;
    // A second unbind fails here instead of dereferencing the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above already holds if a later step
    // throws.
    this.target = null;

    // Nulling each field releases the views held by the activity; this must match the assignments
    // in the constructor one for one.
    target.orderDetailHead = null;
    target.orderDetailName = null;
    target.orderDetailID = null;
    target.orderDetailCommodityCover = null;
    target.orderDetailCommodityName = null;
    target.orderDetailTeacher = null;
    target.orderDetailLessonNum = null;
    target.orderDetailCommodityPrice = null;
    target.orderDetailOrderId = null;
    target.orderDetailOrderTime = null;
    target.orderDetailOrderPayer = null;
    target.orderDetailOrderPayee = null;
    target.orderTotalPrice = null;
    target.orderTotalPriceOffer = null;
    target.viewgroupDistrPrice = null;
    target.orderDistrPrice = null;
    target.orderDistrPriceOffer = null;
    target.orderServiceFee = null;
    target.orderRealPayment = null;
    target.orderStatus = null;
    target.orderDesc = null;
    target.orderSort = null;
    target.orderDistributor = null;
    target.orderDistrAmount = null;

    // The listener must be removed, because the anonymous listener still holds the final target
    // captured by the constructor.
    viewOrderIdCopy.setOnClickListener(null);
    viewOrderIdCopy = null;
  }
}
