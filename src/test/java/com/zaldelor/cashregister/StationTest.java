/*
 * Drives the packing, racking and delivery screens from the logged-in home screen and checks both
 * the UI and the order records that state() exposes. Each test attaches its USB devices before
 * login and opens a home tile by index. It acts through views, then polls with waitFor for the
 * asynchronous replies before asserting on lines by their ids. Printer output is read through
 * printed with each printer driver's TAG.
 */
package com.zaldelor.cashregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.tscdll.TSCUSBActivity;
import com.gprinterio.GpDevice;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.dialog.ModeAddressDialogFragment;
import com.zaldelor.cashregister.dialog.PringExpressDialogFragment;
import com.zaldelor.cashregister.dialog.PutawayFinishFragment;
import com.zaldelor.cashregister.dialog.SetPutawayFragment;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.clothinQuery.PhotoActivity;
import com.zaldelor.cashregister.ui.giveSend.GiveSendFragment;
import com.zaldelor.cashregister.ui.giveSend.PrintExpressFragment;
import com.zaldelor.cashregister.ui.packPackag.PackageFragment;
import com.zaldelor.cashregister.ui.racking.RackingFragment;
import com.zaldelor.cashregister.usbrfidreader.ICReaderApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.State;

/** Packing and QC, racking, delivery; seed order XD000140 has its garments at the shop. */
public class StationTest extends AppTest {

    /** Packing with the default settings (auto slot, accessory check): a tag read, the accessory first, then QC. */
    @Test
    public void packAGarmentReadFromItsTagOnceItsAccessoryIsChecked() throws Exception {
        // Devices are attached before login and before the tile opens, so they already exist when
        // the packing screen starts.
        attachUsb(4611, 370);
        attachUsb(0x1234, 0x0001, UsbConstants.USB_CLASS_HID);
        MainActivity main = login();
        View v = openTile(main, 9, PackageFragment.class).getView();
        ICReaderApi.presentTag(new byte[]{(byte) 0xE2, 0x00, 0x34, 0x12, 0x40, 0x00, 0x00, 0x01});
        // Advances the main looper clock by 1.6 s so that tasks posted with delays up to that span
        // run while the tag is still present. Only after that is the card removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        ICReaderApi.removeCard();
        waitFor(() -> "羽绒服".equals(text(v, R.id.product_name)));
        click(v.findViewById(R.id.tv_query_picture));
        Intent photos = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(state().orderProduct("4140").images.get(0).cameraImg, photos.getStringArrayListExtra("param1").get(0));

        // the accessory is unchecked: 合格 does nothing
        assertEquals("请先核对附件", text(v, R.id.f_strike_btn));
        // With the accessory unchecked, the QC press must leave isPackaged at 0 on the server.
        click(v.findViewById(R.id.f_strike_btn));
        assertEquals(0, state().orderProduct("4140").isPackaged);

        // Searching for the accessory's code is what counts as checking it; QC then goes through
        // on its own.
        type(v, R.id.f_search_edit_text, "PJ000340");
        click(v.findViewById(R.id.f_search_button));
        // Both conditions follow from the one QC pass: the post-QC button shows, and the TSC
        // printer log holds the garment code. Waiting on both avoids asserting before the label is
        // sent.
        waitFor(() -> shown(v, R.id.b_strike_btn) && printed(TSCUSBActivity.TAG).contains("YW000240"));
        // One QC pass packs both lines, 4140 and 4141.
        assertEquals(1, state().orderProduct("4140").isPackaged);
        assertEquals(1, state().orderProduct("4141").isPackaged);
        assertEquals("已合格", state().orderProduct("4140").statusText);
        // auto slot: the first one no order holds
        assertEquals("A-02", state().order("4040").storeShelfNo);
    }

    /** Packing without auto slot and accessory check: a scan passes at once, the slot is asked once, the last garment ends the order. */
    @Test
    public void packByHandAsksTheSlotOnceAndFinishesWithTheOrderReceipt() throws Exception {
        // The settings are changed before login and before the packing tile opens, so the screen
        // reads the manual-slot, no-check values.
        SaveParamets.setPackAutoLabel(false);
        SaveParamets.setHeDuiAnnexLabel(false);
        attachUsb(34918, 256);
        MainActivity main = login();
        PackageFragment pack = openTile(main, 9, PackageFragment.class);
        View v = pack.getView();
        enter(v, R.id.search_edit_text, "YW000241");
        // The slot dialog is a child of the packing fragment, so it is looked up in that
        // fragment's child fragment manager, not the activity's.
        waitFor(() -> find(pack.getChildFragmentManager(), SetPutawayFragment.class) != null);
        View slot = find(pack.getChildFragmentManager(), SetPutawayFragment.class).getView();
        // The hint counts packed garments against the order's total: the first of two.
        assertEquals("第 1 件,共 2 件", text(slot, R.id.hite));
        type(slot, R.id.input_et, "B-07");
        click(slot.findViewById(R.id.submit));
        waitFor(() -> "配单号：B-07".equals(text(v, R.id.f_peidanhao)));
        assertEquals("B-07", state().order("4040").storeShelfNo);
        assertEquals(1, state().orderProduct("4142").isPackaged);
        // One garment is still unpacked, so the finish dialog must not have appeared.
        assertNull(find(pack.getChildFragmentManager(), PutawayFinishFragment.class));

        // the garment with an accessory: no check, packed with it; the order is complete
        enter(v, R.id.search_edit_text, "YW000240");
        waitFor(() -> find(pack.getChildFragmentManager(), PutawayFinishFragment.class) != null);
        assertEquals(1, state().orderProduct("4141").isPackaged);
        assertEquals("待取衣", state().order("4040").statusText);
        View done = find(pack.getChildFragmentManager(), PutawayFinishFragment.class).getView();
        assertEquals("配单号：B-07", text(done, R.id.count_storeShelfNo));
        click(done.findViewById(R.id.print_receipt_btn));
        // The order receipt goes to the GpDevice printer, and its log must contain the order
        // number.
        waitFor(() -> printed(GpDevice.TAG).contains("XD000140"));
    }

    /** Packing by order: a scanned garment is packed, a packed one refused, the rest all at once, then all unpacked again. */
    @Test
    public void packAnOrderRefusesAPackedGarmentAndRepacks() throws Exception {
        MainActivity main = login();
        View v = openTile(main, 9, PackageFragment.class).getView();
        // Switches the screen to by-order mode, which shows the order's own search field and hides
        // the single-garment QC button.
        click(v.findViewById(R.id.radio_button_order));
        enter(v, R.id.search_edit_text, "XD000140");
        waitFor(() -> shown(v, R.id.o_search_rl) && "XD000140".equals(text(v, R.id.tv_odd)));
        assertFalse(v.findViewById(R.id.f_strike_btn).isShown());   // a garment's QC button is not the order's
        enter(v, R.id.o_search_edit_text, "YW000241");
        waitFor(() -> state().orderProduct("4142").isPackaged == 1);
        // The same code is scanned a second time, and it is refused with a toast because that line
        // is already packed.
        enter(v, R.id.o_search_edit_text, "YW000241");
        waitFor(() -> "该衣物已打包".equals(ShadowToast.getTextOfLatestToast()));

        // The pack-all button packs every line. The button that then shows undoes this, setting
        // isPackaged back to 0 on every line and returning the order status.
        click(v.findViewById(R.id.all_strike_btn));
        waitFor(() -> shown(v, R.id.b_rewashing_btn));
        assertEquals(1, state().orderProduct("4140").isPackaged);
        assertEquals(1, state().orderProduct("4141").isPackaged);
        click(v.findViewById(R.id.b_rewashing_btn));
        waitFor(() -> shown(v, R.id.all_strike_btn));
        for (State.OrderProduct p : state().lines("4040")) {
            assertEquals(0, p.isPackaged);
        }
        assertEquals("洗护中", state().order("4040").statusText);
    }

    /** Racking: the scanned garment takes its own shelf number, then the whole order one; receipt. */
    @Test
    public void rackGarmentsOneByOneAndByOrder() throws Exception {
        attachUsb(34918, 256);
        MainActivity main = login();
        View v = openTile(main, 11, RackingFragment.class).getView();
        enter(v, R.id.order_input_text, "YW000241");
        waitFor(() -> "XD000140".equals(text(v, R.id.tv_odd)));
        // The order has two rows; row 1 is the scanned garment YW000241, which shows its own shelf
        // input.
        RecyclerView list = rows(v, R.id.order_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("YW000241", text(row, R.id.tv_clothing_code));
        assertTrue(shown(row, R.id.tv_racking_no_set_ll));
        type(row, R.id.racking_input_text, "12");
        click(row.findViewById(R.id.racking_input_bt));
        waitFor(() -> "12".equals(state().orderProduct("4142").storeShelfNo));
        assertNull(state().orderProduct("4140").storeShelfNo);
        assertEquals("已上架", state().orderProduct("4142").statusText);

        // The order-wide shelf number "8" overwrites every line, including the "12" set just
        // before on 4142.
        click(v.findViewById(R.id.tv_order_racking_no));
        type(v, R.id.racking_order_input_text, "8");
        click(v.findViewById(R.id.racking_order_input_bt));
        waitFor(() -> "8".equals(state().orderProduct("4140").storeShelfNo));
        assertEquals("8", state().orderProduct("4141").storeShelfNo);
        assertEquals("8", state().orderProduct("4142").storeShelfNo);
        click(v.findViewById(R.id.b_print_btn));
        waitFor(() -> printed(GpDevice.TAG).contains("XD000140"));
    }

    /** Delivery: self-pickup and back to delivery at a chosen address, then the SF booking (weight in kg) and its waybill. */
    @Test
    public void deliverAnOrderBySfExpress() throws Exception {
        attachUsb(4611, 370);
        MainActivity main = login();
        GiveSendFragment send = openTile(main, 12, GiveSendFragment.class);
        // The express pane is a child fragment of the delivery fragment and already exists before
        // any search.
        PrintExpressFragment express = find(send.getChildFragmentManager(), PrintExpressFragment.class);
        View v = express.getView();
        type(send.getView(), R.id.order_input_text, "XD000140");
        click(send.getView().findViewById(R.id.order_search_btn));
        waitFor(() -> "XD000140".equals(text(v, R.id.tv_odd)) && shown(v, R.id.print_maindan_btn));

        click(v.findViewById(R.id.iv_send_address_edit));
        // The address dialog is shown under the tag "address" and only appears after the click has
        // been processed, hence the wait.
        waitFor(() -> express.getChildFragmentManager().findFragmentByTag("address") != null);
        View d = ((ModeAddressDialogFragment) express.getChildFragmentManager().findFragmentByTag("address")).getView();
        click(d.findViewById(R.id.send_ziqu));
        click(d.findViewById(R.id.submit));
        // Self-pickup stores sendMode 1 and hides the waybill button. Choosing delivery below
        // stores sendMode 2 and shows it again.
        waitFor(() -> state().order("4040").sendMode == 1 && !shown(v, R.id.print_maindan_btn));

        click(v.findViewById(R.id.iv_send_address_edit));
        waitFor(() -> express.getChildFragmentManager().findFragmentByTag("address") != null);
        View d2 = ((ModeAddressDialogFragment) express.getChildFragmentManager().findFragmentByTag("address")).getView();
        click(d2.findViewById(R.id.send_shang));
        // Picks the first saved address row; its text then appears in the pane.
        click(rows(d2, R.id.recycler_view).findViewHolderForAdapterPosition(0).itemView);
        click(d2.findViewById(R.id.submit));
        waitFor(() -> state().order("4040").sendMode == 2 && shown(v, R.id.print_maindan_btn));
        assertTrue(text(v, R.id.tv_send_address).contains("天河路385号"));

        // the parcel count: + on an emptied field gives 1, and - stops at 1
        type(v, R.id.count, "");
        click(v.findViewById(R.id.add_btn));
        assertEquals("1", text(v, R.id.count));
        click(v.findViewById(R.id.subtract_btn));
        assertEquals("1", text(v, R.id.count));
        type(v, R.id.count, "2");
        type(v, R.id.weight, "2.5");
        click(v.findViewById(R.id.print_maindan_btn));
        // The confirm dialog is looked up at once after the click with no wait, so it is shown
        // synchronously under the tag "sureAddress".
        PringExpressDialogFragment sure = (PringExpressDialogFragment) express.getChildFragmentManager().findFragmentByTag("sureAddress");
        assertNotNull(sure);
        click(sure.getView().findViewById(R.id.submit));
        // The waybill number is assigned on the server; the label must show it next to the
        // kilogram weight.
        waitFor(() -> state().order("4040").sendExpressNo != null);
        String expressNo = state().order("4040").sendExpressNo;
        waitFor(() -> printed(TSCUSBActivity.TAG).contains("母单号 " + expressNo)
                && printed(TSCUSBActivity.TAG).contains("2.5KG"));
        // The booking just made is the last entry in expresses.
        State.Express booked = state().expresses.get(state().expresses.size() - 1);
        // Worked number: "2.5" typed in kilograms is booked as "2500", while the label prints
        // "2.5KG".
        assertEquals("2500", booked.weight);
        assertEquals(2, booked.parcelCnt);
        waitFor(() -> "打印面单".equals(text(v, R.id.print_maindan_btn)) && "2.5".equals(text(v, R.id.weight)));
    }
}
