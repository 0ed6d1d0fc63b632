/*
 * Robolectric tests of the order query screen. They cover narrowing the list by order status and
 * by search, a row's remark and void actions, and on the detail page the send mode, factory
 * waybill, garment link, receipt printing and payment. The helpers rely on the fragment's public
 * loadFinish flag: each resets it to false before an action that reloads the list and waits for it
 * to turn true, so a check never reads the previous page. The row and field helpers come from
 * PickupTest, and results are checked both on screen and in the server State.
 */
package com.zaldelor.cashregister;

import static com.zaldelor.cashregister.PickupTest.field;
import static com.zaldelor.cashregister.PickupTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.gprinterio.GpDevice;
import com.zaldelor.cashregister.dialog.CrippledDialogFragment;
import com.zaldelor.cashregister.dialog.SendModeDialogFragment;
import com.zaldelor.cashregister.dialog.TansNoDialogFragment;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.clothinQuery.ClothingDetailsFragment;
import com.zaldelor.cashregister.ui.orderQuiry.OrderManageFragment;
import com.zaldelor.cashregister.ui.orderQuiry.OrderQuiryDetailFragment;
import com.zaldelor.cashregister.ui.stokin.GatheringFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.server.State;

public class OrderListTest extends AppTest {

    /** Home's 订单查询 tile, once its first page is in. */
    static OrderManageFragment orders(MainActivity main) throws Exception {
        // Tile 5 is the order tile, and loadFinish turning true marks the first page as loaded.
        OrderManageFragment f = openTile(main, 5, OrderManageFragment.class);
        waitFor(() -> f.loadFinish);
        return f;
    }

    static RecyclerView rows(OrderManageFragment f) {
        return rows(f.getView(), R.id.recycler_view);
    }

    static void search(OrderManageFragment f, String key) throws Exception {
        // Cleared before the search so the wait ends only on this search's answer, not on the
        // earlier load that already set it.
        f.loadFinish = false;
        ((EditText) f.getView().findViewById(R.id.fragment_arrive_shop_search1_edit)).setText(key);
        click(f.getView().findViewById(R.id.search_btn));
        waitFor(() -> f.loadFinish);
    }

    /** Opens the drop-down behind this tab and picks its index-th entry. */
    static void pick(OrderManageFragment f, int tab, String popup, int index) throws Exception {
        click(f.getView().findViewById(tab));
        // The drop-down is the private PopupWindow field the caller names, for example
        // mOrderPopWindow, and it must be showing after the tab click.
        PopupWindow window = ReflectionHelpers.getField(f, popup);
        assertTrue(window.isShowing());
        f.loadFinish = false;
        // Entries are the children of the popup's tag flow layout, so index counts those children
        // in order.
        click(((ViewGroup) window.getContentView().findViewById(R.id.id_tagflowlayout)).getChildAt(index));
        waitFor(() -> f.loadFinish);
    }

    @Test
    public void theListNarrowsByOrderStatusAndBySearch() throws Exception {
        MainActivity main = login();
        OrderManageFragment f = orders(main);
        // the last 30 days: every seeded order
        assertEquals(state().orders.size(), rows(f).getAdapter().getItemCount());
        pick(f, R.id.ordier_layout, "mOrderPopWindow", 3);
        assertEquals("待取衣", text(f.getView(), R.id.order_tage));
        // The expected count is taken from the server's orders with statusVal 30, so it follows
        // whatever the seed data holds.
        int ready = 0;
        for (State.Order o : state().orders) {
            ready += o.statusVal == 30 ? 1 : 0;
        }
        RecyclerView list = rows(f);
        assertEquals(ready, list.getAdapter().getItemCount());
        // Only laid-out rows can be read, so the status label is checked on those.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("待取衣", text(list.getChildAt(i), R.id.statustext));
        }
        // Entry 0 is picked again before the phone search, changing the status filter so the
        // search result depends on the phone alone.
        pick(f, R.id.ordier_layout, "mOrderPopWindow", 0);
        search(f, "13687654321");
        assertEquals(1, rows(f).getAdapter().getItemCount());
        assertEquals("XD000103", text(rows(f).getChildAt(0), R.id.orderNo));
    }

    @Test
    public void aRowTakesARemarkAndIsVoided() throws Exception {
        MainActivity main = login();
        OrderManageFragment f = orders(main);
        // Searching by the order number leaves that order as row 0 for the remark and void
        // actions.
        search(f, "XD000103");
        click(rows(f).getChildAt(0).findViewById(R.id.remark_btn));
        CrippledDialogFragment remark = dialog(f, CrippledDialogFragment.class);
        assertEquals("备注", text(remark.getView(), R.id.title));
        ((EditText) remark.getView().findViewById(R.id.input_et)).setText("加急处理");
        click(remark.getView().findViewById(R.id.submit));
        // The row shows the remark behind a label, while the order stores the bare text.
        waitFor(() -> "管理备注：加急处理".equals(text(rows(f).getChildAt(0), R.id.remark)));
        assertEquals("加急处理", state().order("4003").remark);
        click(rows(f).getChildAt(0).findViewById(R.id.invalid_btn));
        CrippledDialogFragment cancel = dialog(f, CrippledDialogFragment.class);
        assertEquals("作废订单", text(cancel.getView(), R.id.title));
        ((EditText) cancel.getView().findViewById(R.id.input_et)).setText("重复下单");
        click(cancel.getView().findViewById(R.id.submit));
        // Once voided, the row shows the cancelled status and hides both its void and collect
        // buttons.
        waitFor(() -> "已取消".equals(text(rows(f).getChildAt(0), R.id.statustext)));
        assertEquals("订单已作废", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, rows(f).getChildAt(0).findViewById(R.id.invalid_btn).getVisibility());
        assertEquals(View.GONE, rows(f).getChildAt(0).findViewById(R.id.gather_btn).getVisibility());
    }

    @Test
    public void theOrderDetailChangesSendModeAndWaybillAndOpensGarmentAndPayment() throws Exception {
        MainActivity main = login();
        OrderManageFragment f = orders(main);
        search(f, "XD000103");
        click(rows(f).getChildAt(0));
        OrderQuiryDetailFragment detail = (OrderQuiryDetailFragment) top(main);
        View view = detail.getView();
        // Both the order number and five status rows are awaited, so the detail answer is fully
        // shown before the private text fields are read.
        waitFor(() -> "XD000103".equals(text(view, R.id.orderNo))
                && rows(view, R.id.state_recycler).getAdapter().getItemCount() == 5);
        assertEquals("已收衣", field(detail, "statusText"));
        // send mode: the dialog lists the modes, the pick is saved
        assertEquals("门店自取", field(detail, "sendModeText"));
        click(view.findViewById(R.id.sendModeText));
        SendModeDialogFragment modes = dialog(detail, SendModeDialogFragment.class);
        click(row(rows(modes.getView(), R.id.recycler_view), R.id.tag_txt, "送货上门"));
        click(modes.getView().findViewById(R.id.submit));
        waitFor(() -> "送货上门".equals(field(detail, "sendModeText")));
        // The chosen mode is stored on the order as sendMode 2.
        assertEquals(2, state().order("4003").sendMode);
        // factory waybill
        click(view.findViewById(R.id.transNo_btn));
        TansNoDialogFragment waybill = dialog(detail, TansNoDialogFragment.class);
        ((EditText) waybill.getView().findViewById(R.id.input_et)).setText("GC240601009");
        click(waybill.getView().findViewById(R.id.submit));
        // The server record is awaited first, then the detail's field, which ends with the waybill
        // but may carry text before it.
        waitFor(() -> "GC240601009".equals(state().order("4003").factoryTransNo));
        waitFor(() -> field(detail, "factoryTransNo").endsWith("GC240601009"));
        // a garment's own page
        click(row(rows(view, R.id.orders_detail_recycler), R.id.scanCode, "条码:YW000205")
                .findViewById(R.id.right_btn));
        waitFor(() -> top(main) instanceof ClothingDetailsFragment);
        click(top(main).getView().findViewById(R.id.back_layout));
        waitFor(() -> top(main) == detail);
        // the receipt goes to the attached receipt printer
        attachUsb(34918, 256);
        click(view.findViewById(R.id.printers_btn));
        waitFor(() -> !ShadowLog.getLogsForTag(GpDevice.TAG).isEmpty());
        // unpaid: payment is taken on the collect screen
        click(view.findViewById(R.id.gathering_btn));
        waitFor(() -> top(main) instanceof GatheringFragment);
    }
}
