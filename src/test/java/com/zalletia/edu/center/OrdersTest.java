/*
 * Tests a teacher's order list. orders() signs in two students and two teachers, leaving the last
 * teacher current. It then seeds three paid orders on the stub server and opens the list, and
 * shows() waits until exactly the wanted rows appear. Filters by kind, by income or payment and by
 * day or month are picked from popup windows and combine with each other. An order's detail shows
 * the fee split and copies the order number.
 */
package com.zalletia.edu.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.activities.comm.center.OrderDetailActivity;
import com.zalletia.edu.views.ui.activities.teacher.center.CashProgressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Job 3: orders filtered by kind, income or payment and time; one order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends CenterScreens {
    /**
     * 24 × 3600 × 1000 = 86,400,000 ms. The long factor lets 40 * DAY, 3,456,000,000, fit where an
     * int would overflow.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private static final String SALE = "小明 · 高一数学", JOIN = "小红 · 数学社群", QUESTION = "如何备课";

    /** A teacher's orders: a course sold today, a question paid today, a community joined 40 days ago. */
    private static Activity orders() {
        String ming = signIn("S", "小明").getUserId();
        String hong = signIn("S", "小红").getUserId();
        String li = signIn("T", "李老师").getUserId();
        // Signing in last leaves this teacher current, so the list shown is theirs.
        String me = signIn("T", "王老师").getUserId();
        long now = System.currentTimeMillis();
        // The teacher receives the sale and the join, both income, and pays for the question,
        // which is a payment. The join is dated 40 days back, so it falls in another day and
        // another month.
        paidOrder("2", ming, me, "高一数学", "200", now);
        paidOrder("5", me, li, QUESTION, "30", now - 1000);
        paidOrder("1", hong, me, "数学社群", "50", now - 40 * DAY);
        Activity main = centreTab();
        click(main, R.id.centerOrderDeatil);
        Activity orders = next(main);
        // Waits for all three rows before any filtering starts.
        shows(orders, SALE, QUESTION, JOIN);
        return orders;
    }

    /** Waits until the list shows exactly these of the three orders. */
    private static void shows(Activity orders, String... rows) {
        List<String> wanted = Arrays.asList(rows);
        until(() -> {
            List<String> texts = texts(orders);
            // Each row's presence must equal whether it is wanted, so an unwanted row that still
            // shows keeps the wait going.
            return Arrays.stream(new String[]{SALE, JOIN, QUESTION}).allMatch(r -> texts.contains(r) == wanted.contains(r));
        });
    }

    private static View popup(int id) {
        // Popups are not in the activity's view tree, so their views are found in Robolectric's
        // latest popup window.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static void popupClick(int id) {
        popup(id).performClick();
        idle();
    }

    private static void pickDate(Activity orders, long millis, boolean byMonth) {
        click(orders, R.id.orderTime);
        // For a month pick, the popup's own orderTime view is tapped first; a day pick leaves it
        // alone.
        if (byMonth) popupClick(R.id.orderTime);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(millis);
        ((DatePicker) popup(R.id.datePicker)).updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        popupClick(R.id.timeOk);
    }

    @Test
    public void aTeacherFindsAnIncomeAndCopiesItsOrderNumber() {
        Activity orders = orders();
        click(orders, R.id.orderListFilter);
        popupClick(R.id.filterIncome);
        shows(orders, SALE, JOIN);
        // The 200 sale shows as +180.00, net of the 20.00 service fee that the detail below lists.
        assertTrue(texts(orders).contains("+180.00"));
        RecyclerView list = orders.findViewById(R.id.orderRecycler);
        // With income shown, the first row is the sale, which the detail's texts confirm.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = next(orders);
        assertEquals(OrderDetailActivity.class, detail.getClass());
        until(() -> !text(detail, R.id.orderDetailOrderId).isEmpty());
        List<String> texts = texts(detail);
        for (String shown : new String[]{"小明", "高一数学", "¥200.00", "订单分类: 课程", "总金额:200.00", "服务费:20.00", "实际收款:180.00", "已支付"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        click(detail, R.id.orderDetailOrderIdCopy);
        assertEquals("订单号已复制到剪切板", toast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(detail, R.id.orderDetailOrderId), clipboard.getText().toString());
        // The copied text is a real order id, because its server record is the course sale, type
        // 2.
        assertEquals("2", server().orders.get(clipboard.getText().toString()).get("productType"));
    }

    @Test
    public void ordersFilterByKindByIncomeOrPaymentAndByDayOrMonth() {
        Activity orders = orders();
        click(orders, R.id.orderSort);
        RecyclerView kinds = (RecyclerView) popup(R.id.orderSortRecycler);
        // The popup's RecyclerView is not laid out by itself here, so measure and layout create
        // its rows before one is looked up.
        kinds.measure(0, 0);
        kinds.layout(0, 0, 1000, 1000);
        // The second kind in the list shows only the sale.
        kinds.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        shows(orders, SALE);
        click(orders, R.id.orderSort);
        popupClick(R.id.sortAll);
        shows(orders, SALE, QUESTION, JOIN);
        click(orders, R.id.orderListFilter);
        popupClick(R.id.filterPay);
        shows(orders, QUESTION);
        click(orders, R.id.orderListFilter);
        popupClick(R.id.filterIncome);
        shows(orders, SALE, JOIN);
        // The income filter stays on. Picking today leaves only the sale, because the join is 40
        // days old and the question is a payment.
        pickDate(orders, System.currentTimeMillis(), false);
        shows(orders, SALE);
        // By month, the month 40 days back holds only the join.
        pickDate(orders, System.currentTimeMillis() - 40 * DAY, true);
        shows(orders, JOIN);
    }

    @Test
    public void aWithdrawalInTheListOpensItsProgress() {
        String me = signIn("T", "王老师").getUserId();
        // The teacher pays this withdrawal order and it has no payee, so the list shows it as
        // -50.00.
        paidOrder("9", me, "", "提现至 wang@example.com", "50", System.currentTimeMillis() - 7 * DAY);
        Activity main = centreTab();
        click(main, R.id.centerOrderDeatil);
        Activity orders = next(main);
        until(() -> texts(orders).contains("-50.00"));
        RecyclerView list = orders.findViewById(R.id.orderRecycler);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity progress = next(orders);
        assertEquals(CashProgressActivity.class, progress.getClass());
        // Waits until the progress screen has loaded and shows the amount as ¥ 50.0.
        until(() -> text(progress, R.id.tvAmount).equals("¥ 50.0"));
    }
}
