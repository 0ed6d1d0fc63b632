/*
 * Drives the send-to-factory screens end to end against the server state: the list of waiting
 * garments, a bag's details page, the tabbed overview of bags and the bag dialogs. Each test logs
 * in, opens the list through sendFactory, and moves between pages with clicks and back presses. It
 * checks both what the views show and what state() holds on the server side. The helpers details
 * and back wait for a page's asynchronous loads to settle before a test reads or leaves that page,
 * so later totals are not stale. Throughout, garment YW000205 is order product 4107 and YW000206
 * is 4108.
 */
package com.zaldelor.cashregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.usb.UsbConstants;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.gprinterio.GpDevice;
import com.zaldelor.cashregister.dialog.AllSelectDialogFragment;
import com.zaldelor.cashregister.dialog.BatchDialogFragment;
import com.zaldelor.cashregister.dialog.PrintHideDialogFragment;
import com.zaldelor.cashregister.eventbus.MembershipCardEvent;
import com.zaldelor.cashregister.ui.HomeFragment;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.sendFactory.BatchDetailsFragment;
import com.zaldelor.cashregister.ui.sendFactory.FactoryTabFragment;
import com.zaldelor.cashregister.ui.sendFactory.sendFactoryFragment;
import com.zaldelor.cashregister.usbrfidreader.ICReaderApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

public class FactoryTest extends AppTest {

    /**
     * Counts the adapter's items, so rows that are not laid out on screen are counted too, unlike
     * in rowWith.
     */
    static int count(View root, int listId) {
        return rows(root, listId).getAdapter().getItemCount();
    }

    /** The position of the list's row whose view textId shows value, -1 if none. */
    static int rowWith(View root, int textId, String value) {
        // Always searches the list with id recycler_view, whatever root is, and only its attached
        // children: a row scrolled out of view is not found and gives -1.
        RecyclerView list = rows(root, R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (value.equals(text(list.getChildAt(i), textId))) {
                // Returns the adapter position, not the child index; the two differ once the list
                // has scrolled, e.g. child 0 may be position 7.
                return list.getChildAdapterPosition(list.getChildAt(i));
            }
        }
        return -1;
    }

    private static BatchDetailsFragment details(MainActivity main) throws Exception {
        // The fragment is looked up again after the wait because the lambda cannot hand out what
        // it found; the later waits all depend on this instance.
        waitFor(() -> find(main.getSupportFragmentManager(), BatchDetailsFragment.class) != null);
        BatchDetailsFragment details = find(main.getSupportFragmentManager(), BatchDetailsFragment.class);
        // A non-empty bag code shows that the bag's own data has arrived, not just its layout.
        waitFor(() -> details.getView() != null && !text(details.getView(), R.id.code).isEmpty());
        // its first page too: an answer that came after a scan's reload would show the older total
        View list = details.getView().findViewById(R.id.twinkling_layout);
        // refreshing is read by reflection from the refresh layout; false means the first page
        // request has finished.
        waitFor(() -> !ReflectionHelpers.<Boolean>getField(list, "refreshing"));
        // the bag's QR code is drawn off the main thread: let it arrive before leaving the page
        waitFor(() -> ((ImageView) details.getView().findViewById(R.id.cdCode)).getDrawable() != null);
        return details;
    }

    /** Home's send-to-factory tile, its list of waiting garments loaded. */
    private static sendFactoryFragment sendFactory(MainActivity main) throws Exception {
        sendFactoryFragment send = openTile(main, 3, sendFactoryFragment.class);
        // The list counts as loaded once YW000205's row is laid out; the tests later click that
        // row, so it must be on screen, not only in the adapter.
        waitFor(() -> rowWith(send.getView(), R.id.clothing_barcode, "YW000205") >= 0);
        return send;
    }

    /** Back from a bag's details to the send-to-factory list, reloaded. */
    private static void back(MainActivity main, sendFactoryFragment send, String total) throws Exception {
        main.onBackPressed();
        // Waiting for the expected total, not just for visibility, makes sure the list has
        // reloaded; e.g. coming back from an empty bag, the total stays at the number read before.
        waitFor(() -> send.isVisible() && total.equals(text(send.getView(), R.id.total_count)));
    }

    /** The waiting garments; one moved into an open bag, the rest into a new one via select all. */
    @Test
    public void sendToFactory() throws Exception {
        MainActivity main = login();
        sendFactoryFragment send = sendFactory(main);
        View v = send.getView();
        // This is the total before any change, and later totals are derived from it: with 5
        // waiting, moving one garment leaves 4.
        int waiting = Integer.parseInt(text(v, R.id.total_count));

        // nothing selected: an empty bag, whose details open
        click(v.findViewById(R.id.batch_entry));
        BatchDetailsFragment empty = details(main);
        String emptyCode = text(empty.getView(), R.id.code);
        // A bag with no garments offers deletion on its details page.
        assertEquals(View.VISIBLE, empty.getView().findViewById(R.id.delete_btn).getVisibility());
        // The empty bag took nothing, so the reloaded total equals waiting.
        back(main, send, "" + waiting);

        // one garment, moved into that bag
        clickRow(v, R.id.recycler_view, rowWith(v, R.id.clothing_barcode, "YW000205"));
        assertEquals("1", text(v, R.id.select_count));
        click(v.findViewById(R.id.move_batch));
        // The move dialog lists open bags by code, and the empty bag is picked by the code read
        // earlier.
        View d = find(send.getChildFragmentManager(), BatchDialogFragment.class).getView();
        // Bags arrive in the dialog asynchronously, so the row is looked up only after it is
        // shown.
        waitFor(() -> rowWith(d, R.id.code, emptyCode) >= 0);
        clickRow(d, R.id.recycler_view, rowWith(d, R.id.code, emptyCode));
        click(d.findViewById(R.id.submit));
        waitFor(() -> ("" + (waiting - 1)).equals(text(v, R.id.total_count)));
        // The moved garment's row is gone from the list of waiting garments.
        assertEquals(-1, rowWith(v, R.id.clothing_barcode, "YW000205"));
        // On the server, 4107 now belongs to the bag chosen in the dialog.
        assertEquals(state().batchInByCode(emptyCode).id, state().orderProduct("4107").batchInId);

        // select all → build a bag of every waiting garment
        click(v.findViewById(R.id.all_select));
        // The select-all dialog is fetched under the tag PrintHideDialogFragment's class name and
        // then cast.
        AllSelectDialogFragment all = (AllSelectDialogFragment) send.getChildFragmentManager()
                .findFragmentByTag(PrintHideDialogFragment.class.getName());
        click(all.getView().findViewById(R.id.build_batch_btn));
        // Building a bag from select all opens the new bag's details, and details() waits for that
        // page to settle.
        View b = details(main).getView();
        // Every garment still waiting went into the new bag: with 5 waiting at the start, 4 remain
        // after the move and the bag holds all 4.
        waitFor(() -> ("" + (waiting - 1)).equals(text(b, R.id.total_number)));
        // 4108 was among the remaining garments, so its bag is the one shown.
        assertEquals(text(b, R.id.code), state().batchIn(state().orderProduct("4108").batchInId).code);

        // the side menu's 首页 closes both pages: the list's late refresh must not reach its closed page
        click(main.findViewById(R.id.left_control_menu_exit));
        // The pause leaves time for the list's pending reload to come back after both pages are
        // closed, so an answer reaching the closed page would show up before the check.
        Thread.sleep(500);
        waitFor(() -> top(main) instanceof HomeFragment);
    }

    /** The bags by status, a search by bag number, printing, finishing and deleting a bag. */
    @Test
    public void batchesOverview() throws Exception {
        attachUsb(34918, 256);
        MainActivity main = login();
        sendFactoryFragment send = sendFactory(main);
        // YW000205 is selected before the bag is created, so the new bag starts out holding that
        // garment; its code is the handle for every later lookup.
        clickRow(send.getView(), R.id.recycler_view, rowWith(send.getView(), R.id.clothing_barcode, "YW000205"));
        click(send.getView().findViewById(R.id.batch_entry));
        String code = text(details(main).getView(), R.id.code);
        main.onBackPressed();
        waitFor(send::isVisible);
        click(send.getView().findViewById(R.id.look_factory));
        FactoryTabFragment tabs = find(main.getSupportFragmentManager(), FactoryTabFragment.class);
        View t = tabs.getView();
        // The tab pages are used by index, matching the clicks below: 0 is all bags, 2 is bags en
        // route and 3 is bags at the factory; index 1 is not used here.
        List<Fragment> pages = tabs.getChildFragmentManager().getFragments();
        View all = pages.get(0).getView();
        // The new bag must be first in the "all" tab, because the finish click below uses child 0.
        waitFor(() -> rowWith(all, R.id.code, code) == 0);

        // finished, the new bag is en route with its garment
        click(rows(all, R.id.recycler_view).getChildAt(0).findViewById(R.id.isFinish));
        // Finishing goes through the server: the garment in the bag, 4107, gets the status 送厂途中.
        waitFor(() -> "送厂途中".equals(state().orderProduct("4107").statusText));
        click(t.findViewById(R.id.midway_batch));
        waitFor(() -> pages.get(2).getView() != null && rowWith(pages.get(2).getView(), R.id.code, code) >= 0);
        // RC000402 is a bag already at the factory, so it is absent from the en-route tab and
        // present in the factory tab, while the new bag is the other way round.
        assertEquals(-1, rowWith(pages.get(2).getView(), R.id.code, "RC000402"));
        click(t.findViewById(R.id.work_factory));
        View done = pages.get(3).getView();
        waitFor(() -> done != null && rowWith(done, R.id.code, "RC000402") >= 0);
        assertEquals(-1, rowWith(done, R.id.code, code));

        // search by bag number in the shown tab; a finished bag's slip goes to the receipt printer
        ((EditText) t.findViewById(R.id.fragment_factory_search1_edit)).setText("RC000402");
        // The search applies to the tab shown, here the factory tab, and narrows it to one row.
        click(t.findViewById(R.id.data_search_btn));
        waitFor(() -> count(done, R.id.recycler_view) == 1);
        // The logs are cleared first so that any GpDevice entry comes from this print click.
        ShadowLog.clear();
        click(rows(done, R.id.recycler_view).getChildAt(0).findViewById(R.id.print_btn));
        assertFalse(ShadowLog.getLogsForTag(GpDevice.TAG).isEmpty());

        // a new empty bag opens its details; back in "all" it is deleted
        click(t.findViewById(R.id.batch_entry_btn));
        // batch_entry_btn makes an empty bag from the overview and opens its details; back on the
        // tabs, "all" shows it first.
        String empty = text(details(main).getView(), R.id.code);
        main.onBackPressed();
        click(t.findViewById(R.id.all_batch));
        waitFor(() -> rowWith(all, R.id.code, empty) == 0);
        click(rows(all, R.id.recycler_view).getChildAt(0).findViewById(R.id.delete_btn));
        // Deleting from the row removes both the row and the server record, so batchInByCode then
        // returns null.
        waitFor(() -> rowWith(all, R.id.code, empty) < 0);
        assertNull(state().batchInByCode(empty));
    }

    /** A bag's details: add by scan, by a tag on the reader, from the list; remove, move, delete. */
    @Test
    public void batchDetails() throws Exception {
        // 4108 gets a bind code before login so that a tag read later can find it.
        state().orderProduct("4108").bindCode = "E0040150A1B2C3D4";
        attachUsb(0x1234, 0x0001, UsbConstants.USB_CLASS_HID);
        MainActivity main = login();
        sendFactoryFragment send = sendFactory(main);
        click(send.getView().findViewById(R.id.batch_entry));
        // Two empty bags are made: the first, other, only serves as the target of the move at the
        // end.
        String other = text(details(main).getView(), R.id.code);
        main.onBackPressed();
        waitFor(send::isVisible);
        click(send.getView().findViewById(R.id.batch_entry));
        BatchDetailsFragment details = details(main);
        View v = details.getView();
        // here is the server id of the second bag, whose page stays open for the rest of the test.
        String here = state().batchInByCode(text(v, R.id.code)).id;

        // by scan
        ((EditText) v.findViewById(R.id.fragment_arrive_shop_search1_edit)).setText("YW000205");
        click(v.findViewById(R.id.fragment_arrive_shop_search1_btn));
        waitFor(() -> "1".equals(text(v, R.id.total_number)));
        // Once the bag holds a garment, finishing is offered.
        assertEquals(View.VISIBLE, v.findViewById(R.id.finish_btn).getVisibility());
        // by a tag on the reader (polled every 1.5 s)
        ICReaderApi.presentTag(new byte[]{(byte) 0xE0, 0x04, 0x01, 0x50, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4});
        // Idling the main looper for 2.6 s covers at least one 1.5 s poll while the tag is
        // present; removing it afterwards leaves the reader empty for the rest of the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        ICReaderApi.removeCard();
        waitFor(() -> "2".equals(text(v, R.id.total_number)));
        // The read added 4108, the garment whose bind code was set at the start.
        assertEquals(here, state().orderProduct("4108").batchInId);

        // remove both, then add one back from the list of waiting garments
        click(v.findViewById(R.id.all_select));
        // Select all followed by delete takes both garments out, and 4107 goes back to having no
        // bag (a null batchInId).
        click(v.findViewById(R.id.batchInRel_delete));
        waitFor(() -> "0".equals(text(v, R.id.total_number)));
        assertNull(state().orderProduct("4107").batchInId);
        click(v.findViewById(R.id.batchInrel_add));
        // The add dialog lists waiting garments by barcode, and YW000206 is picked once its row is
        // shown.
        View d = find(details.getChildFragmentManager(), BatchDialogFragment.class).getView();
        waitFor(() -> rowWith(d, R.id.clothing_barcode, "YW000206") >= 0);
        clickRow(d, R.id.recycler_view, rowWith(d, R.id.clothing_barcode, "YW000206"));
        click(d.findViewById(R.id.submit));
        // Both the shown total and the adapter's item count must reach 1, so the list itself has
        // reloaded and not just the header.
        waitFor(() -> "1".equals(text(v, R.id.total_number)) && count(v, R.id.recycler_view) == 1);

        // move it into the other open bag; the emptied bag is deleted
        clickRow(v, R.id.recycler_view, 0);
        click(v.findViewById(R.id.move_batch));
        View m = find(details.getChildFragmentManager(), BatchDialogFragment.class).getView();
        waitFor(() -> rowWith(m, R.id.code, other) >= 0);
        clickRow(m, R.id.recycler_view, rowWith(m, R.id.code, other));
        click(m.findViewById(R.id.submit));
        waitFor(() -> "0".equals(text(v, R.id.total_number)));
        // Moving leaves this bag with 0 garments and puts 4108 into other on the server.
        assertEquals(state().batchInByCode(other).id, state().orderProduct("4108").batchInId);
        // An emptied bag offers deletion in the same way a new empty one does.
        assertEquals(View.VISIBLE, v.findViewById(R.id.delete_btn).getVisibility());
        click(v.findViewById(R.id.delete_btn));
        // Deletion is checked on the server by the id saved at the start.
        waitFor(() -> state().batchIn(here) == null);
    }

    /** Rules: a garment is in one open bag at most; a finished bag takes no more garments. */
    @Test
    public void bagRules() throws Exception {
        MainActivity main = login();
        sendFactoryFragment send = sendFactory(main);
        click(send.getView().findViewById(R.id.batch_entry));
        View v = details(main).getView();
        EditText scan = v.findViewById(R.id.fragment_arrive_shop_search1_edit);
        scan.setText("YW000205");
        click(v.findViewById(R.id.fragment_arrive_shop_search1_btn));
        waitFor(() -> "1".equals(text(v, R.id.total_number)));
        // first is the server id of the bag that now holds 4107.
        String first = state().orderProduct("4107").batchInId;

        // a second bag: the same garment is refused, another one is taken
        main.onBackPressed();
        waitFor(send::isVisible);
        click(send.getView().findViewById(R.id.batch_entry));
        View s = details(main).getView();
        EditText scan2 = s.findViewById(R.id.fragment_arrive_shop_search1_edit);
        scan2.setText("YW000205");
        click(s.findViewById(R.id.fragment_arrive_shop_search1_btn));
        // The refusal names the bag that already holds the garment, built from first's code.
        String refusal = "YW000205 已在批次 " + state().batchIn(first).code + " 中";
        waitFor(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves 4107 where it was.
        assertEquals(first, state().orderProduct("4107").batchInId);
        // A garment that is in no bag is taken by the second bag.
        scan2.setText("YW000206");
        click(s.findViewById(R.id.fragment_arrive_shop_search1_btn));
        waitFor(() -> "1".equals(text(s, R.id.total_number)));

        // finished: the garments go on their way, and a tag read after that is refused
        click(s.findViewById(R.id.finish_btn));
        // After finishing, the finish button is gone and printing is offered instead.
        waitFor(() -> s.findViewById(R.id.finish_btn).getVisibility() == View.GONE);
        assertTrue(s.findViewById(R.id.print_btn).isShown());
        assertEquals("送厂途中", state().orderProduct("4108").statusText);
        // 4107's bag link is cleared on the server first, so the refusal below can only come from
        // the finished-bag rule and not from the one-open-bag rule.
        state().orderProduct("4107").batchInId = null;
        // The read is posted directly as a MembershipCardEvent carrying the scan code, without the
        // reader.
        MembershipCardEvent.postHasData(MembershipCardEvent.Message.add, "YW000205");
        waitFor(() -> "批次已完成".equals(ShadowToast.getTextOfLatestToast()));
        // The refused read leaves 4107 without a bag.
        assertNull(state().orderProduct("4107").batchInId);
    }
}
