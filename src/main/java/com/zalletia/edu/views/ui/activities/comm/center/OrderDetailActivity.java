/*
 * Shows the details of one order. initData reads the "orderId" extra, and initListeners creates an
 * ApplyPresenter and calls loadOrderDetail; getOrderId returns null if it is queried before
 * initData has run. showOrder fills the bound views from the bean's four blocks. It picks the
 * payment label from the current user's role and the teacher, category and distribution rows from
 * the product type. The copy button puts the order id currently on screen onto the clipboard.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.content.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.OrderDetailBean;
import com.zalletia.edu.presenter.ApplyPresenter;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.views.contract.OrderDetailView;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class OrderDetailActivity extends BaseActivity implements OrderDetailView {


    /**
     * ButterKnife fills these fields through OrderDetailActivity_ViewBinding, and unbind sets them
     * back to null.
     */
    @BindView(R.id.orderDetailHead)
    ImageView orderDetailHead;
    @BindView(R.id.orderDetailName)
    TextView orderDetailName;
    @BindView(R.id.orderDetailID)
    TextView orderDetailID;
    @BindView(R.id.orderDetailCommodityCover)
    ImageView orderDetailCommodityCover;
    @BindView(R.id.orderDetailCommodityName)
    TextView orderDetailCommodityName;
    @BindView(R.id.orderDetailTeacher)
    TextView orderDetailTeacher;
    @BindView(R.id.orderDetailLessonNum)
    TextView orderDetailLessonNum;
    @BindView(R.id.orderDetailCommodityPrice)
    TextView orderDetailCommodityPrice;

    @BindView(R.id.orderDetailOrderId)
    TextView orderDetailOrderId;
    @BindView(R.id.orderDetailOrderTime)
    TextView orderDetailOrderTime;
    @BindView(R.id.orderDetailOrderPayer)
    TextView orderDetailOrderPayer;
    @BindView(R.id.orderDetailOrderPayee)
    TextView orderDetailOrderPayee;

    @BindView(R.id.orderTotalPrice)
    TextView orderTotalPrice;
    @BindView(R.id.orderTotalPriceOffer)
    TextView orderTotalPriceOffer;
    @BindView(R.id.viewgroupDistrPrice)
    ViewGroup viewgroupDistrPrice;
    @BindView(R.id.orderDistrPrice)
    TextView orderDistrPrice;
    @BindView(R.id.orderDistrPriceOffer)
    TextView orderDistrPriceOffer;
    @BindView(R.id.orderServiceFee)
    TextView orderServiceFee;
    @BindView(R.id.orderRealPayment)
    TextView orderRealPayment;

    @BindView(R.id.orderStatus)
    TextView orderStatus;
    @BindView(R.id.orderDesc)
    TextView orderDesc;
    @BindView(R.id.orderSort)
    TextView orderSort;
    @BindView(R.id.orderDistributor)
    TextView orderDistributor;
    @BindView(R.id.orderDistrAmount)
    TextView orderDistrAmount;

    private ApplyPresenter orderPresenter;
    /**
     * Null until initData runs.
     */
    private String orderId;

    /**
     * Copies whatever orderDetailOrderId shows at the moment of the click, so a tap before
     * showOrder copies the layout's initial text; the binding wraps this in a debouncing listener.
     */
    @OnClick(R.id.orderDetailOrderIdCopy)
    void onClicked(View v) {
        ClipboardManager manager = (ClipboardManager) hostContext.getSystemService(CLIPBOARD_SERVICE);
        manager.setText(orderDetailOrderId.getText());
        showToastOnUiThread("订单号已复制到剪切板");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_detail;
    }

    /**
     * The key must match the one OrderListActivity passes to cacheExtra when an order row is
     * tapped.
     */
    @Override
    protected void initData() {
        orderId = getExtra("orderId");
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // The presenter is created here rather than in initData, so orderId has already been read
        // by the time loadOrderDetail is called.
        orderPresenter = new ApplyPresenter(this);
        orderPresenter.loadOrderDetail();
    }

    @Override
    public String getTitleText() {
        return "订单详情";
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    /**
     * Precondition: the bean and all four of its blocks must be non-null, because each getter
     * result is used without a check.
     */
    @Override
    public void showOrder(OrderDetailBean orderBean) {
        OrderDetailBean.Block1Bean block1 = orderBean.getBlock1();

        VoleGlideModule.loadCircle(hostContext, block1.getUserAvaUrl(), orderDetailHead);
        orderDetailName.setText(block1.getUserNickname());
        orderDetailID.setText("ID：" + block1.getUserId());
        VoleGlideModule.loadBitmap(hostContext, block1.getGoodsImg(), orderDetailCommodityCover);
        orderDetailCommodityName.setText(block1.getGoodsName());
        orderDetailCommodityPrice.setText("¥" + block1.getGoodsFee());

        OrderDetailBean.Block2Bean block2 = orderBean.getBlock2();
        orderDetailOrderId.setText(block2.getOrderId());
        // The order time is treated as epoch millis and shown to the minute.
        orderDetailOrderTime.setText(DateUtil.formatMillis(block2.getOrderTime(), "yyyy-MM-dd HH:mm"));
        orderDetailOrderPayee.setText(block2.getPayee());
        orderDetailOrderPayer.setText(block2.getDrawee());

        OrderDetailBean.Block3Bean block3 = orderBean.getBlock3();
        orderTotalPrice.setText("总金额:" + block3.getTotalFee());
        orderTotalPriceOffer.setText(block3.getTotalFeeDebuff());
        orderDistrPrice.setText("分销金额:" + block3.getDistributedFee());
        orderDistrPriceOffer.setText(block3.getDistributedFeeDebuff());
        orderServiceFee.setText("服务费:" + block3.getServerFee());
        // The role "S" gets the "actual payment" label; every other role, including a null one,
        // gets "actual received". AppState.getUser() itself must not be null.
        if ("S".equals(AppState.getUser().getRole())){
            orderRealPayment.setText("实际付款:" + block3.getActualFee());
        } else {
            orderRealPayment.setText("实际收款:" + block3.getActualFee());
        }

        OrderDetailBean.Block4Bean block4 = orderBean.getBlock4();

        orderDesc.setText("订单描述:" + block4.getOrderDesc());
        orderStatus.setText(block4.getPayState());
        orderDistributor.setText("分销人:" + block4.getDistributor());
        orderDistrAmount.setText("分销金额" + block4.getDistributedFee());
        // A switch on a null String throws NullPointerException. Any type other than "1", "2" or
        // "3" leaves the teacher, lesson and category views untouched.
        switch (block4.getProductType()) {
            case "1":
                orderSort.setText("订单分类: 社群");
                orderDetailTeacher.setText("教师:" + block1.getTeacherNickname());

                break;
            case "2":
                orderSort.setText("订单分类: 课程");
                orderDetailTeacher.setText("讲师:" + block1.getTeacherNickname());
                // Only courses fill the lesson count, from goodsRemark1; with "12" it shows
                // "12课时".
                orderDetailLessonNum.setText(block1.getGoodsRemark1() + "课时");
                break;
            case "3":
                orderDetailTeacher.setText("讲师:" + block1.getTeacherNickname());
                // Type "3" hides the distribution rows and sets no category text; nothing here
                // makes these views visible again.
                viewgroupDistrPrice.setVisibility(View.GONE);
                orderDistributor.setVisibility(View.GONE);
                orderDistrAmount.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }
}
