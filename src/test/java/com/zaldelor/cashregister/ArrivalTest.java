/*
 * Exercises the store's arrival screens, opened from Home's arrival tile, for whole bags, whole
 * orders and single garments coming back from the factory. Each test types codes into the page's
 * search boxes, waits for the counts shown to change, and then checks the garments' store status,
 * the bag's finish flag or the order's note in the backend state.
 */
package com.zaldelor.cashregister;

import static com.zaldelor.cashregister.FactoryTest.count;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.zaldelor.cashregister.dialog.CrippledDialogFragment;
import com.zaldelor.cashregister.ui.arriveShop.ArriveShopHomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ArrivalTest extends AppTest {

    /** Home's arrival tile; returns its child 0 batch, 1 order or 2 single garment, after the switch to it. */
    private Fragment arrival(int child) throws Exception {
        // Every call logs in afresh and opens tile 2; the home screen's child fragments are
        // indexed 0 for batch, 1 for order and 2 for garment.
        ArriveShopHomeFragment home = openTile(login(), 2, ArriveShopHomeFragment.class);
        Fragment batch = home.getChildFragmentManager().getFragments().get(0);
        if (child > 0) {
            // Only the batch page is shown at first; its b2 and b3 buttons switch to the order and
            // garment pages.
            click(batch.getView().findViewById(child == 1 ? R.id.arrive_show_b2 : R.id.arrive_show_b3));
        }
        Fragment shown = home.getChildFragmentManager().getFragments().get(child);
        assertEquals(true, shown.isVisible());
        return shown;
    }

    /**
     * Adds a button argument to AppTest.type: types the code and then taps the given search
     * button.
     */
    private static void type(View root, int editId, String code, int buttonId) throws Exception {
        type(root, editId, code);
        click(root.findViewById(buttonId));
    }

    /** Per factory-out bag: scan the bag, confirm one garment (only it arrives), then all. */
    @Test
    public void batchArrival() throws Exception {
        View v = arrival(0).getView();
        type(v, R.id.search_batchCode, "CC000502", R.id.fragment_arrive_shop_search1_btn);
        // The from count is the number of garments the bag holds.
        waitFor(() -> "2".equals(text(v, R.id.arrive_shop_clothing_from)));
        assertEquals("洁衣坊中央洗涤工厂", text(v, R.id.factoryName));

        type(v, R.id.search_clothcode, "YW000204", R.id.fragment_arrive_shop_search2_btn);
        // Scanning one garment moves it to the arrived count; only that garment's status changes,
        // and the bag stays unfinished.
        waitFor(() -> "1".equals(text(v, R.id.arrive_shop_clothing_to)));
        assertEquals("1", text(v, R.id.arrive_shop_clothing_from));
        assertEquals(1, state().orderProduct("4105").storeStatus);
        assertEquals("已到店", state().orderProduct("4105").statusText);
        assertEquals(0, state().orderProduct("4106").storeStatus);
        assertEquals(0, state().batchOutByCode("CC000502").isFinish);

        // Confirming all marks the remaining garments as arrived, finishes the bag and hides the
        // confirm-all row.
        click(v.findViewById(R.id.all_confirmed_btn));
        waitFor(() -> "2".equals(text(v, R.id.arrive_shop_clothing_to)));
        assertEquals(1, state().orderProduct("4106").storeStatus);
        assertEquals(1, state().batchOutByCode("CC000502").isFinish);
        assertEquals(View.GONE, v.findViewById(R.id.all_confirmed_layout).getVisibility());
    }

    /** Per factory-out order: only its garments back from the factory are listed; confirm all; a note. */
    @Test
    public void orderArrivalWithNote() throws Exception {
        Fragment page = arrival(1);
        View v = page.getView();
        type(v, R.id.search_batchCode, "XD000102", R.id.fragment_arrive_shop_search1_btn);
        waitFor(() -> "2".equals(text(v, R.id.arrive_shop_clothing_from)));
        assertEquals("XD000102", text(v, R.id.code));
        click(v.findViewById(R.id.all_confirmed_btn));
        waitFor(() -> "2".equals(text(v, R.id.arrive_shop_clothing_to)));
        assertEquals(1, state().orderProduct("4105").storeStatus);
        // A garment of the order that has not come back from the factory is not listed and keeps
        // status 0.
        assertEquals(0, state().orderProduct("4104").storeStatus);

        click(v.findViewById(R.id.remark_btn));
        // The note dialog is a child of the order page.
        CrippledDialogFragment note = dialog(page, CrippledDialogFragment.class);
        ((EditText) note.getView().findViewById(R.id.input_et)).setText("大衣袖口有轻微起球");
        click(note.getView().findViewById(R.id.submit));
        waitFor(() -> text(v, R.id.remark).endsWith("大衣袖口有轻微起球"));
        // The note is saved on the order in the backend.
        assertEquals("大衣袖口有轻微起球", state().orderByNo("XD000102").remark);

        // an order with nothing back from the factory
        type(v, R.id.search_batchCode, "XD000103", R.id.fragment_arrive_shop_search1_btn);
        waitFor(() -> "该订单没有出厂衣物".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** One garment: it arrives with its annex; a second scan and a garment not back are refused. */
    @Test
    public void garmentArrival() throws Exception {
        View v = arrival(2).getView();
        type(v, R.id.search_clothcode, "YW000204", R.id.fragment_arrive_shop_search1_btn);
        waitFor(() -> count(v, R.id.arrive_shop_to_recycler) == 2);
        assertEquals("YW000204", text(v, R.id.code));
        assertEquals(1, state().orderProduct("4106").storeStatus);

        type(v, R.id.search_clothcode, "YW000204", R.id.fragment_arrive_shop_search1_btn);
        waitFor(() -> "该衣物已到店".equals(ShadowToast.getTextOfLatestToast()));
        type(v, R.id.search_clothcode, "YW000205", R.id.fragment_arrive_shop_search1_btn);
        waitFor(() -> "该衣物未出厂".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, state().orderProduct("4107").storeStatus);
        // Neither refusal changed anything: the garment that never left the factory keeps status
        // 0, and the list still has two rows.
        assertEquals(2, count(v, R.id.arrive_shop_to_recycler));
    }
}
