/*
 * Lists the user's orders and lets the user narrow them with three popups. The filter popup sets
 * filterType, the sort popup sets sortType, and the time popup sets timeType and selectedMillis.
 * Each choice calls loadOrderList again. Choices stay in fields for the life of the activity, so a
 * new filter keeps the earlier sort and time. The getters return "" for any choice not yet made.
 * Tapping a row caches the order id and opens either the cash-progress screen or
 * OrderDetailActivity.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.OrderBean;
import com.zalletia.edu.presenter.ApplyPresenter;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.util.FileNameUtils;
import com.zalletia.edu.views.contract.OrderListView;
import com.zalletia.edu.views.ui.activities.teacher.center.CashProgressActivity;
import com.zalletia.edu.views.ui.adapter.OrderListAdapter;
import com.zalletia.edu.views.ui.adapter.OrderSortAdapter;
import com.zalletia.edu.views.ui.base.BaseActivity;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderListActivity extends BaseActivity implements OrderListView {


    @BindView(R.id.orderRecycler)
    RecyclerView orderRecycler;
    @BindView(R.id.viewgroupFilter)
    ViewGroup viewgroupFilter;

    private ApplyPresenter orderPresenter;
    private OrderListAdapter orderAdapter;
    /**
     * Survives closing the popup, so the next time popup opens in the last chosen mode; it also
     * decides timeType on confirm.
     */
    private boolean isMonth = false;
    /**
     * These four stay null until the matching popup choice; the getters below turn null into "".
     */
    private String filterType;
    private String timeType;
    private String selectedMillis;
    private String sortType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        orderRecycler.setLayoutManager(new LinearLayoutManager(hostContext));
        orderRecycler.addItemDecoration(new DividerItemDecoration(hostContext,DividerItemDecoration.VERTICAL));
        // The adapter starts with no data and is filled by showOrders.
        orderAdapter = new OrderListAdapter(R.layout.recycler_item_order, null);
        orderRecycler.setAdapter(orderAdapter);
        // The id is cached before the screen opens, because OrderDetailActivity reads it with
        // getExtra in initData. Product type "9" opens CashProgressActivity instead.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderBean bean = (OrderBean) adapter.getItem(position);
            cacheExtra("orderId", bean.getOrderId());
            if ("9".equals(bean.getProductType())) {//申请提现
                openActivity(CashProgressActivity.class);
            } else {
                openActivity(OrderDetailActivity.class);
            }

        });

        orderAdapter.setEmptyView(createEmptyView("您还没有订单", new int[]{R.drawable.ic_no_order}));
    }

    /**
     * One handler serves all three header buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.orderListFilter, R.id.orderSort, R.id.orderTime})
    void onClicked(View v) {

        switch (v.getId()) {
            case R.id.orderListFilter:
                showFilterPopup();
                break;
            case R.id.orderSort:
                showSortPopup();
                break;
            case R.id.orderTime:
                showTimePopup();
                break;
        }
    }

    /**
     * The popup is focusable and outside-touchable, and it has a background, so a touch outside
     * dismisses it without a selection. "Income" sends filter "1" and "Pay" sends "0".
     */
    private void showFilterPopup() {
        View view = LayoutInflater.from(hostContext).inflate(R.layout.pop_order_filter, null, false);
        PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.tooltip_background_dark)));
        popupWindow.showAsDropDown(viewgroupFilter);
        view.findViewById(R.id.filterIncome).setOnClickListener(v -> {
            filterType = "1";
            orderPresenter.loadOrderList();
            popupWindow.dismiss();
        });
        view.findViewById(R.id.filterPay).setOnClickListener(v -> {
            filterType = "0";
            orderPresenter.loadOrderList();
            popupWindow.dismiss();
        });
    }

    /**
     * Each tap reloads the list and closes the popup.
     */
    private void showSortPopup() {
        View view = LayoutInflater.from(hostContext).inflate(R.layout.pop_order_sort, null, false);

        PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.tooltip_background_dark)));
        view.findViewById(R.id.sortAll).setOnClickListener(v -> {
            // An empty sort type means all; getSortType sends "" for both empty and null.
            sortType = "";
            orderPresenter.loadOrderList();
            popupWindow.dismiss();
        });
        RecyclerView sortRecycler = view.findViewById(R.id.orderSortRecycler);
        // Categories sit in five columns in the order FileNameUtils.getOrderSort returns them.
        sortRecycler.setLayoutManager(new GridLayoutManager(hostContext, 5));
        OrderSortAdapter sortAdapter = new OrderSortAdapter(R.layout.recycler_item_order_sort, FileNameUtils.getOrderSort());
        sortRecycler.setAdapter(sortAdapter);

        sortAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The sort type is the 1-based grid position: the third cell, at position 2, sends
            // "3".
            sortType = String.valueOf(position + 1);
            orderPresenter.loadOrderList();
            popupWindow.dismiss();
        });

        popupWindow.showAsDropDown(viewgroupFilter);
    }

    /**
     * The date picker is limited to the past year up to now. Confirming sets timeType "1" for
     * month mode or "2" for day mode, along with the picked date, then reloads.
     */
    private void showTimePopup() {
        View view = LayoutInflater.from(hostContext).inflate(R.layout.pop_sort_time, null, false);
        PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.tooltip_background_dark)));
        DatePicker datePicker = view.findViewById(R.id.datePicker);

        view.findViewById(R.id.timeOk).setOnClickListener(l -> {
            if (isMonth) {
                timeType = "1";
            } else {
                timeType = "2";
            }
            // DatePicker months are 0-based, hence the +1: index 2 becomes 3. The string is not
            // zero-padded, and in month mode the hidden day is still included. selectedMillis holds the
            // millis as a decimal string.
            selectedMillis = String.valueOf(DateUtil.parseToMillis(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth()));
            orderPresenter.loadOrderList();
            popupWindow.dismiss();
        });

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Subtracting a year from the current moment gives the earliest selectable date.
        calendar.add(Calendar.YEAR, -1);
        datePicker.setMinDate(calendar.getTimeInMillis());
        datePicker.setMaxDate(System.currentTimeMillis());
        // Applies the saved mode before showing, so a reopened picker matches isMonth.
        setDayHidden(datePicker, isMonth);
        TextView timeChange = view.findViewById(R.id.orderTime);
        // After each tap the label names the mode just switched to, and the day field is hidden or
        // shown to match.
        timeChange.setOnClickListener(l -> {
            if (isMonth) {
                timeChange.setText("按日选择");
                isMonth = false;
            } else {
                timeChange.setText("按月选择");
                isMonth = true;
            }
            setDayHidden(datePicker, isMonth);
        });
        popupWindow.showAsDropDown(viewgroupFilter);
    }

    /**
     * Hides or shows the day column of a DatePicker. From Lollipop on it looks the day view up by
     * its system id; below that it reads the day picker through reflection. Any exception is
     * caught and printed, which leaves the picker as it was.
     */
    private void setDayHidden(DatePicker datePicker, boolean hideDay) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // getIdentifier returns 0 when no such id exists, and then nothing changes; nor
                // does it when the picker has no such view (calendar mode).
                int id = Resources.getSystem().getIdentifier("day", "id", "android");
                if (id != 0) {
                    View dayView = datePicker.findViewById(id);
                    if (dayView == null) return;
                    if (!hideDay) {
                        dayView.setVisibility(View.VISIBLE);
                    } else {
                        dayView.setVisibility(View.GONE);
                    }
                }
            } else {
                // getDeclaredFields covers only the runtime class itself, so a field declared in a
                // superclass is not found and nothing changes.
                Field[] datePickerFields = datePicker.getClass().getDeclaredFields();
                //遍历day
                for (Field field : datePickerFields) {
                    if ("mDaySpinner".equals(field.getName()) || "mDayPicker".equals(field.getName())) {
                        field.setAccessible(true);
                        // If the read fails, dayPicker stays a plain Object, and the cast below
                        // throws; the outer catch handles it.
                        Object dayPicker = new Object();
                        try {
                            dayPicker = field.get(datePicker);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        if (hideDay) {
                            ((View) dayPicker).setVisibility(View.GONE);
                        }else {
                            ((View) dayPicker).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initListeners() {
        // The first load runs with every filter getter returning "".
        orderPresenter = new ApplyPresenter(this);
        orderPresenter.loadOrderList();
    }


    @Override
    public String getTitleText() {
        return "订单明细";
    }

    @Override
    public void showOrders(List<OrderBean> orders) {
        // Replaces the whole list with the orders the presenter delivers.
        orderAdapter.setNewData(orders);
    }

    /**
     * The presenter-facing getters make no check beyond null or empty.
     */
    @Override
    public String getSortType() {
        // Each filter getter sends "" instead of null.
        return TextUtils.isEmpty(sortType) ? "" : sortType;
    }

    @Override
    public String getFilterType() {
        return TextUtils.isEmpty(filterType) ? "" : filterType;
    }

    @Override
    public String getTimeType() {
        return TextUtils.isEmpty(timeType) ? "" : timeType;
    }

    /**
     * Holds the millis of the picked date as a decimal string, or "" before any confirm.
     */
    @Override
    public String getSelectedTime() {
        return TextUtils.isEmpty(selectedMillis) ? "" : selectedMillis;
    }
}
