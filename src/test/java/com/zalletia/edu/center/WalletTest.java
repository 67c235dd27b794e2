/*
 * Exercises the teacher's wallet. A seeded course sale sets the balance, walletAfterSale opens the
 * wallet from the centre tab, and withdrawWithCode carries on to the withdrawal screen using the
 * real SMS code taken from the test server. The tests drive the screens and read back both the
 * shown text and the orders the server stored, so the client's checks and the server's own checks
 * are each covered. Where one screen returns to another, the activity result is handed back by
 * hand through Robolectric shadows.
 */
package com.zalletia.edu.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.views.ui.activities.comm.center.WalletDetailActivity;
import com.zalletia.edu.views.ui.activities.comm.center.WithdrawalMethodActivity;
import com.zalletia.edu.views.ui.activities.teacher.center.CashProgressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Job 2: the wallet, a withdrawal and following it; the withdrawal rules. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends CenterScreens {

    /** The wallet of a teacher whose course a student bought for the given fee. */
    private static Activity walletAfterSale(String fee) {
        String student = signIn("S", "小明").getUserId();
        UserDataBean teacher = signIn("T", "王老师");
        // Seeds a paid course order (product type 2) from the student to the teacher, dated now,
        // so the teacher's balance is derived from this one sale.
        paidOrder("2", student, teacher.getUserId(), "高一数学", fee, System.currentTimeMillis());
        Activity main = centreTab();
        click(main, R.id.centerWallet);
        Activity wallet = next(main);
        // The balance comes back asynchronously, so waiting for walletTvNum to be non-empty means
        // the returned wallet is loaded.
        until(() -> !text(wallet, R.id.walletTvNum).isEmpty());
        return wallet;
    }

    /** The withdrawal screen, its phone's SMS code sent and typed. */
    private static Activity withdrawWithCode(Activity wallet) {
        click(wallet, R.id.btnWithdraw);
        Activity withdraw = next(wallet);
        // Uses the phone stored for the signed-in user on the server, so the code is sent to the
        // bound number that the server later checks.
        String phone = server().users.get(signedIn()).get("phone").toString();
        type(withdraw, R.id.edPhoneNum, phone);
        click(withdraw, R.id.tvSendSMSCode);
        until(() -> "验证码已发送，请注意查收".equals(toast()));
        // Reads the code the server generated for that phone, so the typed code always matches and
        // only the tests that alter it see a code error.
        type(withdraw, R.id.edSMSCode, server().smsCodes.get(phone));
        return withdraw;
    }

    private static String signedIn() {
        // Reads the current user from AppState, so after signIn calls it is the most recently
        // signed-in user, here the teacher.
        return com.zalletia.edu.model.AppState.getUser().getUserId();
    }

    @Test
    public void aTeacherWithdrawsIncomeToAlipayAndFollowsTheWithdrawal() {
        Activity wallet = walletAfterSale("200");
        // the sale less the platform's 10%
        assertEquals("180.0", text(wallet, R.id.walletTvNum));
        // Checks the rules text: the most per withdrawal is 5000, the least is 10, and arrival is
        // within 3 working days.
        assertTrue(texts(wallet).contains("一次最多可提现5000元,最少10元,申请提现后会在3个工作日内到账"));

        Activity withdraw = withdrawWithCode(wallet);
        assertEquals("当前余额:180.0", text(withdraw, R.id.tvBalance));
        type(withdraw, R.id.edBalance, "100");
        type(withdraw, R.id.edAliAccount, "wang@example.com");
        click(withdraw, R.id.btnWithdraw);
        until(withdraw::isFinishing);
        assertEquals("提现申请成功", toast());
        // Withdrawal orders carry product type 9, as the last test shows by seeding one directly;
        // the fee is stored with two decimals, so 100 becomes "100.00".
        Map<String, Object> order = server().orders.values().stream().filter(o -> "9".equals(o.get("productType"))).findFirst().get();
        assertEquals("100.00", order.get("fee"));
        assertEquals("wang@example.com", order.get("account"));

        // back on the wallet: the balance less the withdrawal, and a link to its progress instead of the button
        shadowOf(wallet).receiveResult(withdraw.getIntent(), Activity.RESULT_OK, null);
        TextView hasTask = wallet.findViewById(R.id.tvHasTask);
        until(() -> hasTask.getVisibility() == View.VISIBLE);
        // 180.0 less the 100 withdrawn gives 80.0, and the withdraw button gives way to the
        // in-progress link.
        assertEquals("80.0", text(wallet, R.id.walletTvNum));
        assertEquals(View.GONE, wallet.findViewById(R.id.btnWithdraw).getVisibility());
        ((Spanned) hasTask.getText()).getSpans(0, hasTask.length(), ClickableSpan.class)[0].onClick(hasTask);
        Activity progress = next(wallet);
        assertEquals(CashProgressActivity.class, progress.getClass());
        until(() -> text(progress, R.id.tvAmount).equals("¥ 100.0"));
        assertEquals("wang@example.com", text(progress, R.id.tvAccount));
        // The expected arrival is shown as 预计 followed by a yyyy-MM-dd HH:mm time and 到账.
        assertTrue(text(progress, R.id.tvTimeOfArrival).matches("预计\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d到账"));

        click(wallet, R.id.walletDetail);
        assertEquals(WalletDetailActivity.class, next(wallet).getClass());
    }

    @Test
    public void eachRefusedWithdrawalSaysWhy() {
        // A 50 sale leaves a balance of 45.0, so 45.01 is just over what can be withdrawn and 45
        // is the most that can be.
        Activity wallet = walletAfterSale("50");
        Activity withdraw = withdrawWithCode(wallet);
        // Refusals in this order come from the screen itself, as toasts with no wait: empty
        // amount, over 5000, under 10, then over the balance.
        click(withdraw, R.id.btnWithdraw);
        assertEquals("请输入金额", toast());
        type(withdraw, R.id.edBalance, "6000");
        click(withdraw, R.id.btnWithdraw);
        assertEquals("超出提现限额", toast());
        type(withdraw, R.id.edBalance, "5");
        click(withdraw, R.id.btnWithdraw);
        assertEquals("金额不能小于最小提现标准10元", toast());
        type(withdraw, R.id.edBalance, "45.01");
        click(withdraw, R.id.btnWithdraw);
        assertEquals("金额不足", toast());
        // the server's own checks
        type(withdraw, R.id.edBalance, "45");
        click(withdraw, R.id.btnWithdraw);
        until(() -> "请输入提现账号".equals(toast()));
        type(withdraw, R.id.edAliAccount, "wang@example.com");
        String code = text(withdraw, R.id.edSMSCode);
        type(withdraw, R.id.edSMSCode, "");
        click(withdraw, R.id.btnWithdraw);
        until(() -> "请输入验证码".equals(toast()));
        // Chooses whichever of two fixed codes differs from the real one, so the server always
        // rejects it as wrong.
        type(withdraw, R.id.edSMSCode, code.equals("000000") ? "111111" : "000000");
        click(withdraw, R.id.btnWithdraw);
        until(() -> "验证码错误".equals(toast()));
        String phone = text(withdraw, R.id.edPhoneNum);
        // A number other than the bound phone is refused by the server even with a valid code.
        type(withdraw, R.id.edPhoneNum, "13900000000");
        click(withdraw, R.id.btnWithdraw);
        until(() -> "请使用绑定的手机号".equals(toast()));
        type(withdraw, R.id.edPhoneNum, phone);
        // Restores the bound phone and the real code, so the last attempt passes and an order of
        // 45.00 is stored.
        type(withdraw, R.id.edSMSCode, code);
        click(withdraw, R.id.btnWithdraw);
        until(withdraw::isFinishing);
        assertTrue(server().orders.values().stream().anyMatch(o -> "45.00".equals(o.get("fee"))));
    }

    @Test
    public void aWalletBelowTheMinimumOffersNoWithdrawal() {
        Activity wallet = walletAfterSale("10");
        // A 10 sale leaves 9.0, which is below the 10 minimum, so the button only shows a toast.
        assertEquals("9.0", text(wallet, R.id.walletTvNum));
        click(wallet, R.id.btnWithdraw);
        assertEquals("可提现金额未达到最小提现标准", toast());
        // No activity was started, confirming that the withdrawal screen never opened.
        assertEquals(null, shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void aWithdrawalArrivesThreeWorkingDaysLaterAndFreesTheButton() {
        String student = signIn("S", "小明").getUserId();
        String teacher = signIn("T", "王老师").getUserId();
        // Milliseconds in one day. The long literal keeps products such as 10 * day in long
        // arithmetic.
        long day = 24 * 3600 * 1000L;
        // The sale is dated ten days back and the withdrawal six days back. That is more than
        // three working days, so the withdrawal counts as arrived.
        paidOrder("2", student, teacher, "高一数学", "100", System.currentTimeMillis() - 10 * day);
        paidOrder("9", teacher, "", "提现至 wang@example.com", "50", System.currentTimeMillis() - 6 * day);
        Activity main = centreTab();
        click(main, R.id.centerWallet);
        Activity wallet = next(main);
        // 100 less the 10% cut gives 90, less the 50 withdrawn gives 40.0.
        until(() -> text(wallet, R.id.walletTvNum).equals("40.0"));
        // With no withdrawal still in transit, the button is shown again and the progress link is
        // hidden.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.btnWithdraw).getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.tvHasTask).getVisibility());
    }

    @Test
    public void theWeChatWithdrawalMethodFillsInTheAccount() {
        Activity withdraw = withdrawWithCode(walletAfterSale("100"));
        click(withdraw, R.id.withdrawMethod);
        Activity method = next(withdraw);
        assertEquals(WithdrawalMethodActivity.class, method.getClass());
        click(method, R.id.cardZhi);
        // The first method only shows a not-yet-open toast; the WeChat card is the one that
        // finishes the screen with a result.
        assertEquals("暂未开通,敬请期待", toast());
        click(method, R.id.cardWechart);
        assertTrue(method.isFinishing());
        // Forwards the method screen's result code and intent to the withdrawal screen, since the
        // test routes results between the two screens itself.
        shadowOf(withdraw).receiveResult(method.getIntent(), shadowOf(method).getResultCode(), shadowOf(method).getResultIntent());
        assertTrue(text(withdraw, R.id.edAliAccount).startsWith("wx-"));
    }
}
