/*
 * Covers the garment screens reached from home tile 6: the paged list with its search, filter
 * popups, label printing and tag binding, the lookup of one garment by long press, the garment
 * details with receipt printing, release and rework, and the photo viewer. The helpers read the
 * list through its adapter data rather than through laid-out views, so waits compare scan codes,
 * and row() then fetches a code's laid-out view for clicks. On the server side, order products
 * 4101 and 4102 are YW000201 and YW000202.
 */
package com.zaldelor.cashregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.tscdll.TSCUSBActivity;
import com.gprinterio.GpDevice;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.zaldelor.cashregister.bean.ClothIngManageBean;
import com.zaldelor.cashregister.dialog.BindSignDialogFragment;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.clothinQuery.ClothingDetailsFragment;
import com.zaldelor.cashregister.ui.clothinQuery.ClothingManageFragment;
import com.zaldelor.cashregister.ui.clothinQuery.PhotoActivity;
import com.zaldelor.cashregister.ui.clothinQuery.PhotoDetailFragment;
import com.zaldelor.cashregister.ui.createOrders.CreateOrdersFragment;
import com.zaldelor.cashregister.ui.orderQuiry.OrderQuiryDetailFragment;
import com.zaldelor.cashregister.usbrfidreader.ICReaderApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import standin.server.State;

public class GarmentsTest extends AppTest {

    private State.OrderProduct garment(String id) {
        return state().orderProduct(id);
    }

    /** Home's 衣物查询 tile: the garment list, once its first page is in. */
    private static ClothingManageFragment manager(MainActivity main) throws Exception {
        ClothingManageFragment f = openTile(main, 6, ClothingManageFragment.class);
        // Waits until the adapter holds at least one row, that is, until the first page has been
        // received.
        waitFor(() -> !codes(f).isEmpty());
        return f;
    }

    /** Waits for the list to show rows for which the check holds, each and all together. */
    private static void shows(ClothingManageFragment f, Predicate<ClothIngManageBean.ListBean> each,
                              Predicate<List<String>> all) throws Exception {
        // Both checks sit in one wait, so they are retried together until a reload matches.
        // allMatch is true on an empty list, so only the all check can require rows, e.g. a list
        // that must contain YW000201.
        waitFor(() -> rows(f).stream().allMatch(each) && all.test(codes(f)));
    }

    @SuppressWarnings("unchecked")
    private static List<ClothIngManageBean.ListBean> rows(ClothingManageFragment f) {
        // getDatas is the adapter's full data in adapter order, including rows that are not laid
        // out.
        return ((CommonAdapter<ClothIngManageBean.ListBean>) rows(f.getView(), R.id.recycler_view).getAdapter()).getDatas();
    }

    private static List<String> codes(ClothingManageFragment f) {
        List<String> codes = new ArrayList<>();
        for (ClothIngManageBean.ListBean row : rows(f)) {
            codes.add(row.getScanCode());
        }
        return codes;
    }

    /** The list row of a garment, laid out. */
    private static View row(ClothingManageFragment f, String scanCode) {
        // indexOf gives -1 for a code not in the data, and findViewHolderForAdapterPosition
        // returns null for that or for a row not laid out, so reading itemView then throws.
        return rows(f.getView(), R.id.recycler_view).findViewHolderForAdapterPosition(codes(f).indexOf(scanCode)).itemView;
    }

    /** Picks entry i of the filter popup held in the list screen's field. */
    private static void pick(ClothingManageFragment f, String popup, int i) throws Exception {
        // The popup field is read by reflection, and the wait holds until the screen has set it
        // after the opening click.
        waitFor(() -> ReflectionHelpers.getField(f, popup) != null);
        PopupWindow window = ReflectionHelpers.getField(f, popup);
        // i is the child index in the popup's tag flow layout, so entry 0 is the first one shown.
        click(((ViewGroup) window.getContentView().findViewById(R.id.id_tagflowlayout)).getChildAt(i));
    }

    /** From home, long press on 衣物查询: the garment lookup; opens the garment with this code. */
    private static ClothingDetailsFragment detail(MainActivity main, String code) throws Exception {
        // Always goes home through the side menu first, so this also works while a details page is
        // open; the long press on the tile then opens the lookup page.
        click(main.findViewById(R.id.left_control_menu_exit));
        tile(main, 6).performLongClick();
        waitFor(() -> true);
        View lookup = top(main).getView();
        ((EditText) lookup.findViewById(R.id.fragment_create_orders_edit)).setText(code);
        click(lookup.findViewById(R.id.fragment_create_orders_go));
        // The details page's view must exist as well, because callers read from it straight away.
        waitFor(() -> top(main) instanceof ClothingDetailsFragment && top(main).getView() != null);
        return (ClothingDetailsFragment) top(main);
    }

    @Test
    public void garmentListPrintsAWashLabelBindsATagFindsItByTheTagAndOpensGarmentAndOrder() throws Exception {
        attachUsb(0x1234, 0x0001, UsbConstants.USB_CLASS_HID);
        attachUsb(4611, 294);
        MainActivity main = login();
        ClothingManageFragment f = manager(main);
        ((EditText) f.getView().findViewById(R.id.fragment_arrive_shop_search1_edit)).setText("13912345678");
        click(f.getView().findViewById(R.id.search_btn));
        // Searching by the customer's phone number lists that customer's garments; the size check
        // requires at least one garment beyond the three named.
        waitFor(() -> codes(f).containsAll(Arrays.asList("YW000201", "YW000202", "PJ000301")) && codes(f).size() > 3);
        assertEquals("王芳  13912345678", text(row(f, "YW000201"), R.id.userJson));

        click(row(f, "YW000202").findViewById(R.id.marking_btn));
        waitFor(() -> printed(TSCUSBActivity.TAG).contains("YW000202"));
        // then its annex's label, once the printer has taken the first
        ticking(() -> printed(TSCUSBActivity.TAG).contains("PJ000301"));

        click(row(f, "YW000201").findViewById(R.id.bind_mark_btn));
        // The bind dialog is shown under its class name as tag.
        assertTrue(f.getChildFragmentManager().findFragmentByTag(BindSignDialogFragment.class.getName()).isVisible());
        ICReaderApi.presentTag(new byte[]{(byte) 0xE0, 0x04, 0x01, 0x50, 0x12, 0x34, 0x56, 0x78});
        // The tag read while the dialog is open is stored as 4101's bindCode on the server.
        ticking(() -> "E004015012345678".equals(garment("4101").bindCode));
        // the tag left on the reader is then searched for
        ticking(() -> codes(f).size() == 1 && "YW000201".equals(codes(f).get(0)));
        ICReaderApi.removeCard();
        // The row shows the bound code after the search has reloaded.
        assertEquals("绑标：E004015012345678", text(row(f, "YW000201"), R.id.tv_bind_code));
        // a bind dialog closed unconfirmed gives the reader back to the search
        click(row(f, "YW000201").findViewById(R.id.bind_mark_btn));
        click(f.getChildFragmentManager().findFragmentByTag(BindSignDialogFragment.class.getName())
                .getView().findViewById(R.id.edit_name_cancel));
        // The search field is emptied so that the next read shows up as its new text.
        type(f.getView(), R.id.fragment_arrive_shop_search1_edit, "");
        ICReaderApi.presentTag(new byte[]{(byte) 0xE0, 0x04, 0x01, 0x50, 0x12, 0x34, 0x56, 0x78});
        // With the dialog cancelled, the read goes to the search field instead of a binding.
        ticking(() -> "E004015012345678".equals(text(f.getView(), R.id.fragment_arrive_shop_search1_edit)));
        ICReaderApi.removeCard();

        click(row(f, "YW000201"));
        // Tapping the row body opens the details; the order-number area opens the order instead.
        waitFor(() -> top(main) instanceof ClothingDetailsFragment && top(main).getView() != null);
        assertEquals("条码:YW000201", text(top(main).getView(), R.id.scanCode));
        main.onBackPressed();
        waitFor(() -> top(main) == f);
        click(row(f, "YW000201").findViewById(R.id.orderNo_layout));
        // The order detail is checked right after the click, with no wait.
        assertEquals(OrderQuiryDetailFragment.class, top(main).getClass());
    }

    @Test
    public void listFiltersByStatusFactoryAndDate() throws Exception {
        MainActivity main = login();
        ClothingManageFragment f = manager(main);
        click(f.getView().findViewById(R.id.ordier_layout));
        // "所有衣物状态", then the garment statuses: 已上架 (60) is the 8th
        pick(f, "mstatePopWindow", 8);
        // Every row must have statusVal 60, and YW000201 must be among them.
        shows(f, r -> r.getStatusVal() == 60, c -> c.contains("YW000201"));
        click(f.getView().findViewById(R.id.pay_layout));
        // Factory entry 2 narrows the list to one factory's rows while the status filter stays on;
        // YW000201 is not from that factory.
        pick(f, "mfactoryPopWindow", 2);
        shows(f, r -> "华南皮具护理中心".equals(r.getFactoryName()), c -> !c.contains("YW000201"));
        click(f.getView().findViewById(R.id.pay_layout));
        pick(f, "mfactoryPopWindow", 0);
        // Entry 0 drops the factory filter and the status-60 list with YW000201 comes back, so the
        // filters combine rather than replace each other.
        shows(f, r -> r.getStatusVal() == 60, c -> c.contains("YW000201"));
        // created today (YW000201 is 4 days old)
        click(f.getView().findViewById(R.id.txt_time));
        // Time entry 1 limits the list to garments created today, which leaves out YW000201 while
        // status 60 still applies.
        pick(f, "mTimePopWindow", 1);
        shows(f, r -> r.getStatusVal() == 60, c -> !c.contains("YW000201"));
        click(f.getView().findViewById(R.id.ordier_layout));
        pick(f, "mstatePopWindow", 0);
        // Status entry 0 removes the status filter and leaves only the date: each row's createTime
        // must be at or after local midnight in the system zone, in epoch milliseconds, and
        // YW000205 must be one of the rows.
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        shows(f, r -> r.getCreateTime() >= today, c -> c.contains("YW000205"));
    }

    @Test
    public void lookUpOneGarmentByItsCode() throws Exception {
        MainActivity main = login();
        tile(main, 6).performLongClick();
        waitFor(() -> true);
        View lookup = top(main).getView();
        // The long press opens CreateOrdersFragment, which serves as the lookup page with that
        // title.
        assertEquals(CreateOrdersFragment.class, top(main).getClass());
        assertEquals("衣物查询", text(lookup, R.id.title));
        ((EditText) lookup.findViewById(R.id.fragment_create_orders_edit)).setText("YW999999");
        click(lookup.findViewById(R.id.fragment_create_orders_go));
        // An unknown code gives a toast and opens no details page.
        waitFor(() -> "未找到该衣物".equals(ShadowToast.getTextOfLatestToast()));
        main.onBackPressed();
        waitFor(() -> true);

        // The lookup accepts a code other than the scan code and finds YW000202 with it.
        View detail = detail(main, "E200341201").getView();
        assertEquals("条码:YW000202", text(detail, R.id.scanCode));
        assertEquals("羽绒服", text(detail, R.id.productName));
        // The details show the garment's photo count, three here, which the photo test swipes
        // through.
        assertEquals("衣物照片：3", text(detail, R.id.picCnt));
        assertEquals("王芳", text(detail, R.id.user_info_name));
    }

    @Test
    public void garmentDetailPrintsTheReceiptAndReleasesTheGarment() throws Exception {
        attachUsb(34918, 256);
        MainActivity main = login();
        View detail = detail(main, "YW000201").getView();
        click(detail.findViewById(R.id.right_orders_detail_exception_btn));
        // The exception button prints the order receipt, matched by order number XD000101 under
        // GpDevice.TAG.
        waitFor(() -> printed(GpDevice.TAG).contains("XD000101"));

        click(detail.findViewById(R.id.isStockOut));
        waitFor(() -> "出库成功".equals(ShadowToast.getTextOfLatestToast()));
        // Release makes the server set 4101's isStockOut to 1 and change its status text.
        assertEquals(1, garment("4101").isStockOut);
        assertEquals("已取衣", garment("4101").statusText);
        // a released garment can't be released again
        click(detail.findViewById(R.id.isStockOut));
        waitFor(() -> "该衣物已出库".equals(ShadowToast.getTextOfLatestToast()));
        // A second press is refused by toast, and reopening the garment shows the release button
        // hidden.
        assertEquals(View.GONE, detail(main, "YW000201").getView().findViewById(R.id.isStockOut).getVisibility());
    }

    @Test
    public void onlyGarmentsAtTheStoreGoToReworkOrOut() throws Exception {
        MainActivity main = login();
        View detail = detail(main, "YW000202").getView();
        click(detail.findViewById(R.id.isStockRework));
        waitFor(() -> "返洗成功".equals(ShadowToast.getTextOfLatestToast()));
        // Rework moves 4102 to statusVal 34 and marks it unpackaged.
        assertEquals(34, garment("4102").statusVal);
        assertEquals(0, garment("4102").isPackaged);
        click(detail.findViewById(R.id.isStockOut));
        // After rework, release is refused and isStockOut stays 0.
        waitFor(() -> "该衣物当前状态不能出库".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, garment("4102").isStockOut);
        // still washing at the factory: neither button
        detail = detail(main, "YW000203").getView();
        assertEquals(View.GONE, detail.findViewById(R.id.isStockOut).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.isStockRework).getVisibility());
    }

    @Test
    public void photosOfAGarmentSwipeInThePhotoViewer() throws Exception {
        MainActivity main = login();
        View detail = detail(main, "YW000202").getView();
        clickRow(detail, R.id.iamge_recycler_view, 1);
        // Tapping the second thumbnail starts PhotoActivity; the intent is captured and the
        // activity built from it, so the starting page comes with the intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), intent.getComponent().getClassName());
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        ViewPager pager = photos.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        click(photos.findViewById(R.id.right_btn));
        // There are three photos: from 1 the right button goes to 2, the last one, and is then
        // disabled.
        assertEquals(2, pager.getCurrentItem());
        assertFalse(photos.findViewById(R.id.right_btn).isEnabled());
        // A thumbnail in the viewer's own strip jumps straight to its page; at page 0 the left
        // button is disabled.
        clickRow(photos.getWindow().getDecorView(), R.id.recycler_view, 0);
        assertEquals(0, pager.getCurrentItem());
        assertFalse(photos.findViewById(R.id.left_btn).isEnabled());
        List<String> shown = new ArrayList<>();
        // The visited pages are kept in the fragment manager, each with its photo URL in argument
        // param1; the first and third photos must both have been shown.
        for (Fragment page : photos.getSupportFragmentManager().getFragments()) {
            if (page instanceof PhotoDetailFragment) {
                shown.add(page.getArguments().getString("param1"));
            }
        }
        assertTrue(shown.contains("https://img.example.com/orderPro/4102/1.jpg"));
        assertTrue(shown.contains("https://img.example.com/orderPro/4102/3.jpg"));
    }
}
