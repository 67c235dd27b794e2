/*
 * Shows the progress of one cash withdrawal. initData reads "orderId" from the extras, and
 * initListeners creates an ApplyPresenter and asks it for the order detail, which it reads through
 * getOrderId and delivers to showOrder. showOrder fills in the expected arrival time, amount,
 * service fee and account, and restyles the progress markers when the order status is 2.
 */
package com.zalletia.edu.views.ui.activities.teacher.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.presenter.ApplyPresenter;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.util.DeviceInfoKt;
import com.zalletia.edu.model.entity.OrderDetailBean;
import com.zalletia.edu.views.contract.OrderDetailView;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class CashProgressActivity extends BaseActivity implements OrderDetailView {
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.tvTimeOfArrival)
    TextView tvTimeOfArrival;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.tvAlreadyAccounted)
    TextView tvAlreadyAccounted;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvServiceFee)
    TextView tvServiceFee;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    private String orderId;
    private ApplyPresenter presenter;

    @Override
    protected void initData() {
        orderId = getExtra("orderId");
    }

    @Override
    protected void initListeners() {
        presenter = new ApplyPresenter(this);
        presenter.loadOrderDetail();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_progress;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public String getOrderId() {
        // Returns null if asked before initData has stored the extra.
        return orderId;
    }

    @Override
    public void showOrder(OrderDetailBean data) {
        // Each missing piece stops the method at that point. Null data sets nothing, while a null
        // block2 leaves the arrival time set and the money fields untouched.
        if (data == null) {
            return;
        }
        OrderDetailBean.Block1Bean block1 = data.getBlock1();
        if (block1 == null) {
            return;
        }
        // accountTime is formatted with DateUtil.formatMillis using the minute-precision pattern
        // and placed inside the "预计%s到账" template.
        tvTimeOfArrival.setText(String.format("预计%s到账", DateUtil.formatMillis(block1.getAccountTime(), "yyyy-MM-dd HH:mm")));
        OrderDetailBean.Block2Bean block2 = data.getBlock2();
        if (block2 == null) {
            return;
        }
        // The amount prefix has a space after the yen sign and the service-fee prefix does not.
        tvAmount.setText("¥ " + block2.getCash());
        tvServiceFee.setText("¥" + block2.getServiceCharge());
        tvAccount.setText(block2.getAccountId());
        // Only status 2 changes the layout; any other value keeps the styling from the layout
        // file. The dot is sized to 15dp square with a 10dp left margin, converted to pixels for
        // this device.
        if (block1.getOrderStat() == 2) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image2.getLayoutParams();
            layoutParams.width = DeviceInfoKt.dip2px(hostContext, 15.0F);
            layoutParams.height = DeviceInfoKt.dip2px(hostContext, 15.0F);
            layoutParams.leftMargin = DeviceInfoKt.dip2px(hostContext, 10.0F);
            image2.setImageResource(R.drawable.shape_green_dot);
            image3.setImageResource(R.drawable.ic_end);
            view2.setBackgroundResource(R.drawable.shape_rectangle_green);
            tvAlreadyAccounted.setTextColor(getResources().getColor(R.color.text_black));
        }
    }

    @Override
    public String getTitleText() {
        return "提现进度";
    }
}
