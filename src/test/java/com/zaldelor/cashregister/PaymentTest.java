/*
 * Pays for existing orders and tops up member balances on the payment screen, then checks the
 * amounts shown and what the in-process server recorded. Orders reach that screen from the
 * stock-in tile by order number, and top-ups from a profile's recharge button. Both paths land on
 * the same payment fragment, whose tabs hold the cash keypad, the QR and pay-code tab and a tab
 * for other methods. The screen shows yuan with two decimals, while stored prices and balances are
 * integers in hundredths: 40.00 on screen is 4000 in state. The backend's settleTrades call is
 * what lets pending code and QR payments finish.
 */
package com.zaldelor.cashregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gprinterio.GpDevice;
import com.zaldelor.cashregister.dialog.BalanceDialogFragment;
import com.zaldelor.cashregister.dialog.CouponsDialogFragment;
import com.zaldelor.cashregister.dialog.QuiltSweepDialogFragment;
import com.zaldelor.cashregister.dialog.RechargeDialogFragment;
import com.zaldelor.cashregister.dialog.SelectNumDialogFragment;
import com.zaldelor.cashregister.dialog.TradeDialodFragment;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.createOrders.CreateOrdersFragment;
import com.zaldelor.cashregister.ui.createOrders.UserInfoFragment;
import com.zaldelor.cashregister.ui.orderQuiry.OrderManageFragment;
import com.zaldelor.cashregister.ui.stokin.AlipayWeChatFragment;
import com.zaldelor.cashregister.ui.stokin.CashFragment;
import com.zaldelor.cashregister.ui.stokin.GatheringFragment;
import com.zaldelor.cashregister.ui.stokin.StorageFragment;
import com.zaldelor.cashregister.ui.stokin.UnionpayFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.State;

public class PaymentTest extends AppTest {

    /** Lets the payment screen's 2 s status poll run and its answer arrive. */
    private static void poll() throws Exception {
        // 2100 ms is one 2 s poll period plus a margin, so one poll fires on the paused main
        // looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        waitFor(() -> true);
        // The sleep leaves time for the poll's request to be answered before the second wait.
        Thread.sleep(300);
        waitFor(() -> true);
    }

    /** 入库 tile → the order by its number → 提交收款: the payment screen once its amounts have loaded. */
    private static GatheringFragment payScreen(MainActivity main, String orderNo) throws Exception {
        // Tile index 8 is the stock-in screen. The footer submit appears only once the searched
        // order is listed and can still be paid.
        StorageFragment storage = openTile(main, 8, StorageFragment.class);
        enter(storage.getView(), R.id.fragment_stockin_search_edit, orderNo);
        waitFor(() -> shown(storage.getView(), R.id.stockin_list_footer_submit_btn));
        click(storage.getView().findViewById(R.id.stockin_list_footer_submit_btn));
        GatheringFragment pay = find(main.getSupportFragmentManager(), GatheringFragment.class);
        // Both conditions are needed: the cash tab appears before the amounts arrive, and tests
        // read the totals as soon as this returns.
        waitFor(() -> shown(pay.getView(), R.id.order_detail_tab3) && text(pay.getView(), R.id.paymentPrice).length() > 0);
        return pay;
    }

    /** The WeChat or Alipay tab on show. */
    private static AlipayWeChatFragment shownTab(GatheringFragment pay) {
        // Only a visible fragment counts, because one fragment class backs both code tabs. With no
        // tab tapped, the shown one is Alipay, as the QR test's title shows.
        for (Fragment f : pay.getChildFragmentManager().getFragments()) {
            if (f instanceof AlipayWeChatFragment && f.isVisible()) {
                return (AlipayWeChatFragment) f;
            }
        }
        throw new AssertionError("no WeChat/Alipay tab shown");
    }

    /** Taps the cash keypad's keys (gather_keyboard: 1-9 . 0 00). */
    private static void keys(CashFragment cash, String... keys) throws Exception {
        // Key positions in the keypad list follow the order of the string array, so a key's array
        // index is its adapter position.
        List<String> board = Arrays.asList(cash.getResources().getStringArray(R.array.gather_keyboard));
        for (String key : keys) {
            // A key missing from the array gives index -1, and a row that isn't bound gives no
            // holder. Both end in a NullPointerException rather than a silent miss.
            click(rows(cash.getView(), R.id.recycler_view).findViewHolderForAdapterPosition(board.indexOf(key))
                    .itemView.findViewById(R.id.ket_button));
        }
    }

    /** 刘洋's 40.00 by cash; too little is refused, the change is shown; a receipt, then 返回入库 shows it paid. */
    @Test
    public void cashPaysTheOrderAndGivesChange() throws Exception {
        // A USB device is attached before login for the receipt that this test prints later.
        attachUsb(34918, 256);
        MainActivity main = login();
        GatheringFragment pay = payScreen(main, "XD000103");
        View v = pay.getView();
        assertEquals("¥ 40.00", text(v, R.id.orderPrice));
        assertFalse(shown(v, R.id.enabled_checkBox));   // no balance to use
        assertEquals("无可用", text(v, R.id.couponAmt));
        click(v.findViewById(R.id.order_detail_tab3));
        CashFragment cash = find(pay.getChildFragmentManager(), CashFragment.class);
        // 30 is less than the 40.00 due, so the confirm is refused with a toast and nothing is
        // recorded.
        keys(cash, "3", "0");
        click(cash.getView().findViewById(R.id.sure_gather));
        assertEquals("收款金额不足", ShadowToast.getTextOfLatestToast());
        // all_remove clears the entry, so the next keys make 50 rather than 3050.
        click(cash.getView().findViewById(R.id.all_remove));
        keys(cash, "5", "0");
        // The change is the amount entered less the amount due: 50 - 40.00 = 10.00.
        assertEquals("10.00", text(cash.getView(), R.id.odd_change_txt));
        click(cash.getView().findViewById(R.id.sure_gather));
        waitFor(() -> shown(v, R.id.button_layout));
        // Order XD000103 is stored under id 4003. paidPrice is 4000, the 40.00 due, not the 50
        // tendered.
        State.Order o = state().order("4003");
        assertEquals(1, o.payStatus);
        assertEquals(4000, o.paidPrice);
        assertEquals(2, state().trades.get(state().trades.size() - 1).payMethod);

        click(v.findViewById(R.id.print_btn));
        waitFor(() -> printed(GpDevice.TAG).contains("XD000103"));
        click(v.findViewById(R.id.storage_btn));
        StorageFragment storage = find(main.getSupportFragmentManager(), StorageFragment.class);
        // Going back reloads the order. The footer submit goes away once the order reads as paid,
        // so it can't be paid twice from here.
        waitFor(() -> "已付款".equals(text(storage.getView(), R.id.pat_state)));
        assertFalse(shown(storage.getView(), R.id.stockin_list_footer_submit_btn));
    }

    /** Balance and coupon: 王芳's balance covers what the coupon leaves; only her unused coupon is offered. */
    @Test
    public void balanceAndCouponSettleTheOrderAndTheListShowsItPaid() throws Exception {
        MainActivity main = login();
        GatheringFragment pay = payScreen(main, "XD000160");
        View v = pay.getView();
        assertEquals("可用余额 600.00元", text(v, R.id.usable_balance));
        // The 600.00 balance exceeds the 126.00 due, so all 126.00 is shown against the balance.
        assertEquals("-126.00", text(v, R.id.balance));   // balance preselected: nothing left to pay
        assertTrue(shown(v, R.id.sure_gathering_btn));

        click(v.findViewById(R.id.couponAmt_layout));
        View dialog = dialog(pay, CouponsDialogFragment.class).getView();
        // The member has two coupons, but the dialog lists only the one that can still be used.
        assertEquals(1, rows(dialog, R.id.coupons_recycler).getAdapter().getItemCount());   // 3102 is used
        clickRow(dialog, R.id.coupons_recycler, 0);
        waitFor(() -> "-20.00".equals(text(v, R.id.couponAmt)));
        // The 20.00 coupon comes off first, leaving 126.00 - 20.00 = 106.00 for the balance.
        assertEquals("-106.00", text(v, R.id.balance));

        click(v.findViewById(R.id.gathering_layout));
        waitFor(() -> shown(v, R.id.button_layout));
        State.Member wang = state().member("3001");
        // The balance is charged only what the coupon leaves: 60000 - 10600 = 49400 hundredths.
        // The coupon is marked used.
        assertEquals(60000 - 10600, wang.balance);
        assertEquals(1, state().memberCoupon("3101").useStatus);
        assertEquals(10600, state().order("4060").paidPrice);

        click(v.findViewById(R.id.ordier_list_btn));
        OrderManageFragment list = find(main.getSupportFragmentManager(), OrderManageFragment.class);
        assertNotNull(list);
        // The order list replaces the payment screen rather than stacking on top of it.
        assertNull(find(main.getSupportFragmentManager(), GatheringFragment.class));
        waitFor(() -> row(list.getView(), R.id.recycler_view, "XD000160") != null);
        assertTrue(row(list.getView(), R.id.recycler_view, "XD000160").contains("已支付"));
    }

    /**
     * Collects texts depth first, parent before children. Buttons and edit texts count too because
     * they extend TextView, so a row's labels and values all appear.
     */
    private static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        if (view instanceof TextView) {
            all.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }

    /** The texts of the list row that shows this text, or null. */
    private static List<String> row(View root, int listId, String text) {
        // Only rows attached to the RecyclerView are searched, so an order scrolled off screen is
        // not found and null comes back.
        RecyclerView list = rows(root, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return texts(list.getChildAt(i));
            }
        }
        return null;
    }

    /** The balance spent at another till after the screen loaded: the server refuses with its message. */
    @Test
    public void insufficientBalanceIsRefusedWithTheServersMessage() throws Exception {
        MainActivity main = login();
        GatheringFragment pay = payScreen(main, "XD000160");
        // The balance drops to 50.00 behind the screen's back. The screen still shows 600.00 and
        // still offers to take 126.00 from it.
        state().member("3001").balance = 5000;
        click(pay.getView().findViewById(R.id.gathering_layout));
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal nothing has changed: the order is unpaid, the balance is untouched and
        // the result buttons stay hidden.
        assertEquals(0, state().order("4060").payStatus);
        assertEquals(5000, state().member("3001").balance);
        assertFalse(shown(pay.getView(), R.id.button_layout));
    }

    /** The QR code is polled; closing it unlocks the order, a new one is paid only once the payer confirms. */
    @Test
    public void qrCodeIsPolledUntilSettledAndClosingUnlocks() throws Exception {
        MainActivity main = login();
        GatheringFragment pay = payScreen(main, "XD000103");
        AlipayWeChatFragment ali = shownTab(pay);
        State.Order o = state().order("4003");

        // by_sweep opens the QR dialog. While a code is out, the order is locked on the server.
        click(ali.getView().findViewById(R.id.by_sweep));
        QuiltSweepDialogFragment qr = dialog(ali, QuiltSweepDialogFragment.class);
        assertEquals("支付宝支付", text(qr.getView(), R.id.title));
        assertEquals("¥ 40.00", text(qr.getView(), R.id.txt_shouldpice));
        waitFor(() -> ((ImageView) qr.getView().findViewById(R.id.cdCode)).getDrawable() != null);
        assertTrue(o.locked);
        click(qr.getView().findViewById(R.id.close_btn));
        // the server unlocks before the screen has its answer; until then the next tap reopens the old code
        waitFor(() -> !o.locked && !ReflectionHelpers.<Boolean>getField(ali, "loadfinish"));
        // Closing the code cancels its trade, which shows as status -1 on the last trade.
        assertEquals(-1, state().trades.get(state().trades.size() - 1).status);

        // The dialog reopened here is a new one: the order is locked again and a new code image
        // has to load.
        click(ali.getView().findViewById(R.id.by_sweep));
        waitFor(() -> o.locked && find(ali.getChildFragmentManager(), QuiltSweepDialogFragment.class) != null);
        QuiltSweepDialogFragment again = find(ali.getChildFragmentManager(), QuiltSweepDialogFragment.class);
        waitFor(() -> ((ImageView) again.getView().findViewById(R.id.cdCode)).getDrawable() != null);
        // One poll before settlement leaves the order unpaid. Only after settleTrades does the
        // next poll find it paid, and the order is unlocked.
        poll();
        assertEquals(0, o.payStatus);   // still waiting for the payer
        backend.settleTrades();
        poll();
        waitFor(() -> shown(pay.getView(), R.id.button_layout));
        assertEquals(1, o.payStatus);
        assertFalse(o.locked);
        // The QR trade records payMethod 4.
        assertEquals(4, state().trades.get(state().trades.size() - 1).payMethod);
    }

    /** A scanned pay code; the server refuses one that is no WeChat code. */
    @Test
    public void payCodeIsCheckedAndPaysAtOnce() throws Exception {
        MainActivity main = login();
        GatheringFragment pay = payScreen(main, "XD000103");
        click(pay.getView().findViewById(R.id.order_detail_tab2));
        AlipayWeChatFragment wx = shownTab(pay);
        // Entering the code submits it. The server refuses this code on the WeChat tab with a
        // toast, and the order stays unpaid.
        enter(wx.getView(), R.id.payment_code, "280000000000000000");
        waitFor(() -> "付款码无效，请重新扫码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, state().order("4003").payStatus);
        // An accepted code pays at once without polling, and its trade records payMethod 1.
        enter(wx.getView(), R.id.payment_code, "134567890123456789");
        waitFor(() -> shown(pay.getView(), R.id.button_layout));
        assertEquals(1, state().order("4003").payStatus);
        assertEquals(1, state().trades.get(state().trades.size() - 1).payMethod);
    }

    /** 下单 tile → 刘洋's profile → 充值: the recharge screen with the plans. */
    private static GatheringFragment topUpScreen(MainActivity main) throws Exception {
        // This is the same lookup as order taking, by phone. Waiting for the 0.00 balance pins the
        // starting point for the top-up assertions.
        Fragment orders = openTile(main, 0, CreateOrdersFragment.class);
        enter(orders.getView(), R.id.fragment_create_orders_edit, "13687654321");
        waitFor(() -> find(main.getSupportFragmentManager(), UserInfoFragment.class) != null);
        UserInfoFragment profile = find(main.getSupportFragmentManager(), UserInfoFragment.class);
        waitFor(() -> "￥0.00".equals(text(profile.getView(), R.id.user_info_balance)));
        click(profile.getView().findViewById(R.id.recharge_btn));
        waitFor(() -> find(main.getSupportFragmentManager(), GatheringFragment.class) != null);
        GatheringFragment pay = find(main.getSupportFragmentManager(), GatheringFragment.class);
        // recharge_balance being filled in shows that the plans have loaded and one is
        // preselected.
        waitFor(() -> shown(pay.getView(), R.id.order_detail_tab3) && text(pay.getView(), R.id.recharge_balance).length() > 0);
        return pay;
    }

    /** A top-up: another plan picked, paid in cash; the profile comes back with balance and gift. */
    @Test
    public void topUpByPlanInCashReloadsTheProfile() throws Exception {
        MainActivity main = login();
        GatheringFragment pay = topUpScreen(main);
        View v = pay.getView();
        assertEquals("充500.00元  送50.00元", text(v, R.id.recharge_dialog_name));
        // the dialog's second tab takes an amount of the cashier's own
        click(v.findViewById(R.id.recharge_dialog_layout));
        View own = find(pay.getChildFragmentManager(), RechargeDialogFragment.class).getView();
        click(own.findViewById(R.id.tab_two));
        ((EditText) own.findViewById(R.id.recharge_edit)).setText("600");
        click(own.findViewById(R.id.submit));
        // An amount of one's own carries no gift, so no 送 part is shown. The plan picked next
        // replaces it.
        assertEquals("充600.00元", text(v, R.id.recharge_dialog_name));
        click(v.findViewById(R.id.recharge_dialog_layout));
        View dialog = find(pay.getChildFragmentManager(), RechargeDialogFragment.class).getView();
        clickRow(dialog, R.id.recycler_view, 1);
        click(dialog.findViewById(R.id.submit));
        // Plan row 1 is 1000.00 with a 150.00 gift, and it also brings the card shown below it.
        assertEquals("充1000.00元  送150.00元", text(v, R.id.recharge_dialog_name));
        assertEquals("(可获得银卡会员一张)", text(v, R.id.recharge_dialog_more));

        click(v.findViewById(R.id.order_detail_tab3));
        CashFragment cash = find(pay.getChildFragmentManager(), CashFragment.class);
        // 1, 0 and 00 make 1000, exactly the plan's price, so the change is 0.00.
        keys(cash, "1", "0", "00");
        assertEquals("0.00", text(cash.getView(), R.id.odd_change_txt));
        click(cash.getView().findViewById(R.id.sure_gather));
        UserInfoFragment profile = find(main.getSupportFragmentManager(), UserInfoFragment.class);
        // After a cash top-up the payment screen closes itself and the profile reloads: 0.00 +
        // 1000.00 + 150.00 gift = 1150.00.
        waitFor(() -> find(main.getSupportFragmentManager(), GatheringFragment.class) == null
                && "￥1150.00".equals(text(profile.getView(), R.id.user_info_balance)));
        // The plan's card level is stored on the member's card as levelId 22.
        assertEquals("22", state().member("3002").card.levelId);
    }

    /** A loose amount (no gift) by another method with its pay sign. */
    @Test
    public void looseAmountTopUpByAnotherMethod() throws Exception {
        MainActivity main = login();
        GatheringFragment pay = topUpScreen(main);
        View v = pay.getView();
        // recharge_right_tab2 opens the loose-amount input instead of the plan list.
        click(v.findViewById(R.id.recharge_right_tab2));
        // shown under SelectNumDialogFragment's tag
        Fragment loose = pay.getChildFragmentManager().findFragmentByTag(SelectNumDialogFragment.class.getName());
        assertTrue(loose instanceof BalanceDialogFragment);
        View dialog = loose.getView();
        ((EditText) dialog.findViewById(R.id.input_et)).setText("88");
        click(dialog.findViewById(R.id.submit));
        assertEquals("零散金额：88元", text(v, R.id.easy_recharge));

        click(v.findViewById(R.id.order_detail_tab4));
        UnionpayFragment other = find(pay.getChildFragmentManager(), UnionpayFragment.class);
        // The other-methods tab shows the loose 88 as the amount due, with two decimals.
        assertEquals("88.00", text(other.getView(), R.id.should_Price));
        ViewGroup signs = other.getView().findViewById(R.id.id_tagflowlayout);
        // The first pay sign is chosen, and the stored trade's remark is checked against it below.
        click(signs.getChildAt(0));
        click(other.getView().findViewById(R.id.sure_gather));
        UserInfoFragment profile = find(main.getSupportFragmentManager(), UserInfoFragment.class);
        waitFor(() -> "￥88.00".equals(text(profile.getView(), R.id.user_info_balance)));
        State.Trade t = state().trades.get(state().trades.size() - 1);
        // A loose amount gives no gift, so the balance rises by exactly 88.00. This tab records
        // payMethod 6.
        assertEquals(6, t.payMethod);
        assertEquals(0, t.giftAmount);
        assertEquals("MT", t.remark);
    }

    /** A 2000.00 plan by pay code waits for the customer's password; the dialog's refresh shows it paid once settled. */
    @Test
    public void codeTopUpAboveTheLimitIsPaidOnlyWhenSettled() throws Exception {
        MainActivity main = login();
        GatheringFragment pay = topUpScreen(main);
        View v = pay.getView();
        click(v.findViewById(R.id.recharge_dialog_layout));
        View plans = find(pay.getChildFragmentManager(), RechargeDialogFragment.class).getView();
        // Plan row 2 is 2000.00. The code tab shown after the plan dialog closes is the Alipay
        // one.
        clickRow(plans, R.id.recycler_view, 2);
        click(plans.findViewById(R.id.submit));
        AlipayWeChatFragment ali = shownTab(pay);
        enter(ali.getView(), R.id.payment_code, "286543210987654321");
        // A code payment of this size is not paid on entry. A trade dialog opens instead, and the
        // balance stays 0 until the trade settles.
        View trade = dialog(ali, TradeDialodFragment.class).getView();
        assertEquals(0, state().member("3002").balance);
        click(trade.findViewById(R.id.check_refresh_btn));
        waitFor(() -> true);
        // A refresh before settlement finds the trade still open, so the result layout stays
        // hidden.
        assertFalse(shown(trade, R.id.trade_layout));

        backend.settleTrades();
        click(trade.findViewById(R.id.check_refresh_btn));
        waitFor(() -> shown(trade, R.id.trade_layout));
        assertEquals("支付宝支付,2000.00元", text(trade, R.id.trade_type));
        State.Member liu = state().member("3002");
        // Once the trade settles the balance is 240000 hundredths, that is 2400.00: the 2000.00
        // paid plus 400.00 more. The member also gets 200 points and two coupons.
        assertEquals(240000, liu.balance);
        assertEquals(200, liu.point);
        assertEquals(2, liu.coupons.size());
        click(trade.findViewById(R.id.look_use_btn));   // 查看用户: back to the profile, reloaded
        waitFor(() -> find(main.getSupportFragmentManager(), GatheringFragment.class) == null);
        UserInfoFragment profile = find(main.getSupportFragmentManager(), UserInfoFragment.class);
        waitFor(() -> "￥2400.00".equals(text(profile.getView(), R.id.user_info_balance)));
    }
}
