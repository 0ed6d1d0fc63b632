/*
 * Drives pickup from the home screen's second tile. A lookup by phone or order number opens the
 * customer with a pane that lists their orders, and a row opens that order's detail. In the
 * detail, garments are handed back, the order is signed, completed or voided, and garments are
 * reworked or refunded. The helpers chain: pickup returns the loaded pane, detail taps an order
 * row and waits for its detail, and garment finds a garment row in that detail. Some of the
 * detail's own views are read by reflection because their ids also occur inside rows. Results are
 * checked both on screen and in the in-process server state.
 */
package com.zaldelor.cashregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaldelor.cashregister.bean.FactoryBatchBean;
import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.dialog.BackWashDialogFragment;
import com.zaldelor.cashregister.dialog.BatchDialogFragment;
import com.zaldelor.cashregister.dialog.CrippledDialogFragment;
import com.zaldelor.cashregister.dialog.InquiryDialogFragment;
import com.zaldelor.cashregister.dialog.RefundRecordDialogFragment;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.createOrders.CreateOrdersFragment;
import com.zaldelor.cashregister.ui.createOrders.UserInfoFragment;
import com.zaldelor.cashregister.ui.pickClothing.OrdersDetailFragment;
import com.zaldelor.cashregister.ui.pickClothing.PickClothingUserInfoRightFragment;
import com.zaldelor.cashregister.widget.TwinklingLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

import standin.server.State;

public class PickupTest extends AppTest {

    /** A bound view of the fragment (for ids its rows use too). */
    static String field(Object fragment, String name) {
        // Throws if no field has this name or if it is not a TextView, so a renamed field breaks
        // the test loudly.
        return ((TextView) ReflectionHelpers.getField(fragment, name)).getText().toString();
    }

    /** The row of the list showing this text in this view, or null. */
    static View row(RecyclerView list, int id, String text) {
        // Only attached rows are searched and the text must match exactly. A row scrolled off
        // screen, or one with extra text, gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(text(list.getChildAt(i), id))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Home's 取衣 tile, the customer looked up by key: the pickup pane once its first answer is in. */
    static PickClothingUserInfoRightFragment pickup(MainActivity main, String key) throws Exception {
        // Tile index 1 reuses the lookup fragment from order taking, so the key is entered and
        // sent the same way.
        CreateOrdersFragment lookup = openTile(main, 1, CreateOrdersFragment.class);
        ((EditText) lookup.getView().findViewById(R.id.fragment_create_orders_edit)).setText(key);
        click(lookup.getView().findViewById(R.id.fragment_create_orders_go));
        // The one-element array lets the lambda hand out the fragment it found, since captured
        // locals must be effectively final.
        Fragment[] pane = new Fragment[1];
        waitFor(() -> {
            Fragment user = main.getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getName());
            pane[0] = user == null ? null : user.getChildFragmentManager()
                    .findFragmentByTag(PickClothingUserInfoRightFragment.class.getName());
            // The pane has a view before its first list answer arrives. The private isloadFinish
            // flag marks that answer, and callers read the list right away.
            return pane[0] != null && pane[0].getView() != null
                    && (boolean) ReflectionHelpers.getField(pane[0], "isloadFinish");
        });
        return (PickClothingUserInfoRightFragment) pane[0];
    }

    /** The pickup pane's order detail of this order, once loaded. */
    static OrdersDetailFragment detail(MainActivity main, String key, String orderNo) throws Exception {
        PickClothingUserInfoRightFragment pane = pickup(main, key);
        // Order rows show the number after the 单号： prefix, so the prefix is added before matching.
        // An order that is not listed makes row return null and the click fails.
        click(row(rows(pane.getView(), R.id.orders_list_recycler), R.id.orders_list_no, "单号：" + orderNo));
        OrdersDetailFragment detail = (OrdersDetailFragment) main.getSupportFragmentManager()
                .findFragmentByTag(OrdersDetailFragment.class.getName());
        // The detail is already added when it is fetched right after the tap, but its order number
        // fills in only once it has loaded.
        waitFor(() -> orderNo.equals(text(detail.getView(), R.id.orderNo)));
        return detail;
    }

    /** The detail's garment row with this code. */
    static View garment(OrdersDetailFragment detail, String code) {
        // Garment rows show their code after the 条码: prefix.
        return row(rows(detail.getView(), R.id.orders_detail_recycler), R.id.scanCode, "条码:" + code);
    }

    @Test
    public void pickupListsTheCustomersOpenOrdersAndShowAllAddsTheRest() throws Exception {
        MainActivity main = login();
        // by order number: that order only; "show all" lists every order of its customer
        PickClothingUserInfoRightFragment pane = pickup(main, "XD000101");
        View view = pane.getView();
        RecyclerView orders = rows(view, R.id.orders_list_recycler);
        assertEquals(1, orders.getAdapter().getItemCount());
        View row = row(orders, R.id.orders_list_no, "单号：XD000101");
        assertEquals("待取衣", text(row, R.id.orders_list_arrive_status));
        assertEquals("已支付", text(row, R.id.orders_list_pay_status));
        // The expected count comes from state, so it follows the fixture: every order whose userId
        // is 3001, whatever its status.
        int all = 0;
        for (State.Order o : state().orders) {
            all += o.userId.equals("3001") ? 1 : 0;
        }
        assertEquals(View.VISIBLE, view.findViewById(R.id.showAllbtn).getVisibility());
        click(view.findViewById(R.id.showAllbtn));
        // A copy is needed because all changes in the loop, so the lambda can't capture it.
        int expected = all;
        waitFor(() -> rows(view, R.id.orders_list_recycler).getAdapter().getItemCount() == expected);
        // Once every order is listed, the show-all button hides.
        assertEquals(View.GONE, view.findViewById(R.id.showAllbtn).getVisibility());
        // a row opens the order's detail beside the customer: paid in cash, not handed back yet, an annex row
        click(row(rows(view, R.id.orders_list_recycler), R.id.orders_list_no, "单号：XD000140"));
        OrdersDetailFragment detail = (OrdersDetailFragment) main.getSupportFragmentManager()
                .findFragmentByTag(OrdersDetailFragment.class.getName());
        waitFor(() -> "XD000140".equals(text(detail.getView(), R.id.orderNo)));
        assertEquals("洗护中", field(detail, "statusText"));
        waitFor(() -> "现金".equals(field(detail, "payMethodText")));
        // The take time is set and the send time is empty, which matches an order not yet handed
        // back.
        assertFalse(field(detail, "actualTakeTime").isEmpty());
        assertEquals("", field(detail, "actualSendTime"));
        // The annex garment PJ000340 carries no service charge of its own.
        assertEquals("￥0.00", text(garment(detail, "PJ000340"), R.id.serviceName));
    }

    @Test
    public void signGarmentsThenTheRestOfTheOrderAndCompleteIt() throws Exception {
        MainActivity main = login();
        OrdersDetailFragment detail = detail(main, "13912345678", "XD000101");
        View view = detail.getView();
        // Tapping a garment selects it, and the selection is what makes the pick-up button appear.
        click(garment(detail, "YW000201"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.orders_detail_pick_clothing).getVisibility());
        click(view.findViewById(R.id.orders_detail_pick_clothing));
        waitFor(() -> "已取衣".equals(text(garment(detail, "YW000201"), R.id.statusText)));
        assertEquals("取衣成功", ShadowToast.getTextOfLatestToast());
        // a picked-up garment can't be picked up again: it has no check box and a tap selects nothing
        View picked = garment(detail, "YW000201");
        assertEquals(View.GONE, picked.findViewById(R.id.check_box).getVisibility());
        click(picked);
        assertEquals(View.GONE, view.findViewById(R.id.orders_detail_pick_clothing).getVisibility());
        // signing the order hands over the rest; then it can be completed
        assertEquals(View.GONE, view.findViewById(R.id.accomplish_btn).getVisibility());
        // Nothing is selected at this point, so signing acts on the order as a whole. It hands
        // back YW000202, the garment still held.
        click(view.findViewById(R.id.sign_btn));
        waitFor(() -> "已取衣".equals(text(garment(detail, "YW000202"), R.id.statusText))
                && view.findViewById(R.id.sign_btn).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, view.findViewById(R.id.accomplish_btn).getVisibility());
        click(view.findViewById(R.id.accomplish_btn));
        waitFor(() -> "已完成".equals(field(detail, "statusText")));
        assertEquals(View.GONE, view.findViewById(R.id.accomplish_btn).getVisibility());
        // Exactly one 已签收 entry is recorded for order 4001: the single-garment pickup adds none.
        assertEquals(1, state().order("4001").statusList.stream().filter(st -> "已签收".equals(st.statusText)).count());
    }

    @Test
    public void aCancelledOrderShowsCancelledCanNotBePaidAndLeavesThePickupList() throws Exception {
        MainActivity main = login();
        OrdersDetailFragment detail = detail(main, "13687654321", "XD000103");
        View view = detail.getView();
        // Before the void, the unpaid order offers payment.
        assertEquals(View.VISIBLE, view.findViewById(R.id.gathering_btn).getVisibility());
        click(view.findViewById(R.id.right_orders_detail_cancellation_btn));
        CrippledDialogFragment cancel = dialog(detail, CrippledDialogFragment.class);
        // a void needs a reason
        click(cancel.getView().findViewById(R.id.submit));
        // The refusal shows as a toast, and the dialog stays open so a reason can be typed.
        assertEquals("请输入作废原因", ShadowToast.getTextOfLatestToast());
        ((EditText) cancel.getView().findViewById(R.id.input_et)).setText("客户不洗了");
        click(cancel.getView().findViewById(R.id.submit));
        waitFor(() -> "已取消".equals(field(detail, "statusText")));
        // After the void, payment is hidden but keeps its space (INVISIBLE), while sign and void
        // are removed (GONE).
        assertEquals(View.INVISIBLE, view.findViewById(R.id.gathering_btn).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.sign_btn).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.right_orders_detail_cancellation_btn).getVisibility());
        // back on the customer, a refresh no longer lists it; "show all" does, cancelled
        click(view.findViewById(R.id.back_layout));
        Fragment user = main.getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getName());
        PickClothingUserInfoRightFragment pane = (PickClothingUserInfoRightFragment) user.getChildFragmentManager()
                .findFragmentByTag(PickClothingUserInfoRightFragment.class.getName());
        assertTrue(pane.isVisible());
        ((TwinklingLayout) pane.getView().findViewById(R.id.refresh_layout)).startRefresh();
        // The list empties because the cancelled order was this customer's only one in the default
        // list.
        waitFor(() -> rows(pane.getView(), R.id.orders_list_recycler).getAdapter().getItemCount() == 0);
        click(pane.getView().findViewById(R.id.showAllbtn));
        waitFor(() -> row(rows(pane.getView(), R.id.orders_list_recycler), R.id.orders_list_no, "单号：XD000103") != null);
        assertEquals("已取消", text(row(rows(pane.getView(), R.id.orders_list_recycler), R.id.orders_list_no,
                "单号：XD000103"), R.id.orders_list_arrive_status));
    }

    @Test
    public void reworkedGarmentsGoIntoTheChosenBag() throws Exception {
        MainActivity main = login();
        // an open bag to the factory
        HashMap<String, String> bag = new HashMap<>();
        // A batch for product 4107 is created straight through the API, outside the UI, with the
        // logged-in token. This gives the bag dialog an open bag to list.
        bag.put("orderProIds", "4107");
        bag.put("accessToken", SaveParamets.getToken(main));
        // toBlocking().first() waits on the test thread for the single response. The new batch's
        // code is what the bag rows show.
        FactoryBatchBean made = BasePresenter.createApiStores().batchInadd(Constant.createParameter(bag)).toBlocking().first();
        String code = made.getData().getCode();
        OrdersDetailFragment detail = detail(main, "13912345678", "XD000101");
        View view = detail.getView();
        click(garment(detail, "YW000201"));
        click(view.findViewById(R.id.reashing_btn));
        InquiryDialogFragment ask = dialog(detail, InquiryDialogFragment.class);
        assertEquals("是否确认返洗", text(ask.getView(), R.id.hite));
        // Confirming the rework question leads on to the bag picker.
        click(ask.getView().findViewById(R.id.submit));
        BatchDialogFragment bags = dialog(detail, BatchDialogFragment.class);
        // The bag list loads asynchronously, so the row with the new bag's code has to be waited
        // for before it can be tapped.
        waitFor(() -> row(rows(bags.getView(), R.id.recycler_view), R.id.code, code) != null);
        click(row(rows(bags.getView(), R.id.recycler_view), R.id.code, code));
        click(bags.getView().findViewById(R.id.submit));
        State.OrderProduct shirt = state().orderProduct("4101");
        // Garment YW000201 is order product 4101. It counts as in the bag when its batchInId
        // equals the id of the batch with that code.
        waitFor(() -> state().batchInByCode(code).id.equals(shirt.batchInId));
        assertEquals("已返洗", shirt.statusText);
        waitFor(() -> "已返洗".equals(text(garment(detail, "YW000201"), R.id.statusText)));
        // Rework changes the garment's status only; the order stays 洗护中.
        assertEquals("洗护中", field(detail, "statusText"));
    }

    @Test
    public void refundAGarmentToTheBalanceThenMoreOfTheOrderAndSeeTheRecords() throws Exception {
        // 48.50 paid: 20.00 from the balance, 28.50 in cash
        state().trade("JY000601").amount = 2000;
        // The fixture is changed before login so the detail loads these payments. Trade JY000601
        // becomes 20.00 from the balance, and a new cash trade of 28.50, set to status 1, is
        // added. Together they make 48.50 paid.
        state().addTrade("pay", "4001", "3001", 2, 2850, "2001").status = 1;
        MainActivity main = login();
        OrdersDetailFragment detail = detail(main, "13912345678", "XD000101");
        View view = detail.getView();
        // The balance is read before any refund so that later changes can be checked against it.
        int balance = state().member("3001").balance;
        click(garment(detail, "YW000201"));
        click(view.findViewById(R.id.orders_detail_back_to_wash));
        Fragment refund = dialog(detail, BackWashDialogFragment.class);
        View form = refund.getView();
        ((EditText) form.findViewById(R.id.import_pice)).setText("18");
        // within the balance part: it goes back there, no method to choose
        assertEquals("18.00  退至余额", text(form, R.id.refundBalance_text));
        // Because 18.00 fits within the 20.00 paid from the balance, the method group is hidden.
        assertFalse(form.findViewById(R.id.radiogroup).isShown());
        ((EditText) form.findViewById(R.id.backe_cause)).setText("领口破损");
        // The payments object is kept by reference so the second refund can wait until the detail
        // has replaced it with a reload.
        Object payments = ReflectionHelpers.getField(detail, "mQuerypayData");
        click(form.findViewById(R.id.submit));
        InquiryDialogFragment notice = dialog(detail, InquiryDialogFragment.class);
        assertEquals("退款成功，共退￥18.00", text(notice.getView(), R.id.hite));
        waitFor(() -> "已退款".equals(text(garment(detail, "YW000201"), R.id.hasRefund)));
        assertEquals("18.00", text(view, R.id.refundPrice));
        // The first refund returns 1800 hundredths to the balance, and the order's refunded total
        // reads 18.00.
        assertEquals(balance + 1800, state().member("3001").balance);

        // a second refund on the same screen, once the payments have reloaded: 2.00 of the balance part is left,
        // the rest goes back by the method chosen
        waitFor(() -> ReflectionHelpers.getField(detail, "mQuerypayData") != payments);
        click(view.findViewById(R.id.refund_btn));
        Fragment second = dialog(detail, BackWashDialogFragment.class);
        View again = second.getView();
        ((EditText) again.findViewById(R.id.import_pice)).setText("10");
        // Of the 10 entered, 2.00 go back to the balance and the other 8.00 need a method.
        assertEquals("2.00  退至余额", text(again, R.id.refundBalance_text));
        assertTrue(shown(again, R.id.radiogroup));
        ((RadioButton) ((RadioGroup) again.findViewById(R.id.radiogroup)).getChildAt(0)).setChecked(true);
        ((EditText) again.findViewById(R.id.backe_cause)).setText("延误补偿");
        click(again.findViewById(R.id.submit));
        // The refunded total is now 18.00 + 10.00 = 28.00, while the balance has gained only 18.00
        // + 2.00 = 20.00.
        waitFor(() -> "28.00".equals(text(view, R.id.refundPrice)));
        assertEquals(balance + 2000, state().member("3001").balance);
        click(view.findViewById(R.id.refund_record_layout));
        RefundRecordDialogFragment records = dialog(detail, RefundRecordDialogFragment.class);
        // The record is matched by its ￥-prefixed amount, and the first refund's record must read
        // as successful.
        View refunds = row(rows(records.getView(), R.id.refund_recycler), R.id.amount, "￥18.00");
        assertEquals("退款成功", text(refunds, R.id.statusText));
        // The first audit row must read as approved.
        assertEquals("审核通过", text(rows(records.getView(), R.id.audit_recycler).getChildAt(0), R.id.statusText));
    }

    @Test
    public void anOrderRefundStaysWithinWhatWasPaidAndTheRestNeedsAMethod() throws Exception {
        MainActivity main = login();
        // paid 90.00 by WeChat
        OrdersDetailFragment detail = detail(main, "13755556666", "XD000102");
        View view = detail.getView();
        click(view.findViewById(R.id.refund_btn));
        Fragment refund = dialog(detail, BackWashDialogFragment.class);
        View form = refund.getView();
        EditText amount = form.findViewById(R.id.import_pice);
        amount.setText("100");
        // 100 exceeds the 90.00 paid, so submit is disabled and the refundable amount is shown.
        assertFalse(form.findViewById(R.id.submit).isEnabled());
        assertEquals(View.VISIBLE, form.findViewById(R.id.can_back_pice).getVisibility());
        amount.setText("10");
        assertTrue(form.findViewById(R.id.submit).isEnabled());
        ((EditText) form.findViewById(R.id.backe_cause)).setText("延误补偿");
        click(form.findViewById(R.id.submit));
        // Nothing of this order came from the balance, so every refunded amount needs a method,
        // and submitting without one is refused.
        assertEquals("请选择退款方式", ShadowToast.getTextOfLatestToast());
        RadioGroup methods = form.findViewById(R.id.radiogroup);
        ((android.widget.RadioButton) methods.getChildAt(0)).setChecked(true);
        // The first method is cash. The stored refund trade records payMethod 2 and 1000
        // hundredths for the 10.00.
        assertEquals("现金", ((TextView) methods.getChildAt(0)).getText().toString());
        click(form.findViewById(R.id.submit));
        // A refund below the paid amount leaves the order partly refunded.
        waitFor(() -> "部分退款".equals(text(view, R.id.refund_status)));
        State.Trade back = state().trades.get(state().trades.size() - 1);
        assertEquals("refund", back.kind);
        assertEquals(2, back.payMethod);
        assertEquals(1000, back.amount);
        // On success the refund form is dismissed and a notice dialog takes its place.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(BackWashDialogFragment.class.getName()));
        assertNotNull(dialog(detail, InquiryDialogFragment.class));
    }
}
