/*
 * Robolectric UI tests that drive the register's order-taking flow: looking a customer up by
 * mobile, card number or reader card, placing orders, and creating a member for an unknown mobile.
 * Each test logs in through AppTest, works the screens by typing and clicking, and waits with
 * waitFor because loads finish asynchronously. It then checks what the screen shows against the
 * backend's recorded State. lookUp and orderPane are static so other tests can reach an open
 * customer profile the same way.
 */
package com.zaldelor.cashregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.hardware.usb.UsbConstants;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zaldelor.cashregister.dialog.ChooseTimeDialogFragment;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.createOrders.CreateOrdersFragment;
import com.zaldelor.cashregister.ui.createOrders.CreateOrdersUserInfoRightFragment;
import com.zaldelor.cashregister.ui.createOrders.UserInfoFragment;
import com.zaldelor.cashregister.ui.orderQuiry.OrderManageFragment;
import com.zaldelor.cashregister.ui.stokin.StorageFragment;
import com.zaldelor.cashregister.ui.vipManager.CreateVipFragment;
import com.zaldelor.cashregister.usbrfidreader.ICReaderApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.server.State;

public class OrdersTest extends AppTest {

    /** Home's 下单 tile: the customer looked up by key. */
    static void lookUp(MainActivity main, String key) throws Exception {
        // Opens home tile 0, types the key into the lookup field and presses go; the tests pass
        // both mobiles and card numbers as the key.
        View view = openTile(main, 0, CreateOrdersFragment.class).getView();
        ((EditText) view.findViewById(R.id.fragment_create_orders_edit)).setText(key);
        click(view.findViewById(R.id.fragment_create_orders_go));
    }

    /** The order pane of the customer's profile, once the profile is open. */
    static CreateOrdersUserInfoRightFragment orderPane(MainActivity main) throws Exception {
        // The profile must be the top fragment before its child manager can hold the pane, so the
        // two waits run in this order.
        waitFor(() -> top(main) instanceof UserInfoFragment);
        Fragment[] pane = new Fragment[1];
        // A one-element array lets the lambda hand the found fragment back out; a non-null view is
        // also required because callers read the pane's views at once.
        waitFor(() -> (pane[0] = top(main).getChildFragmentManager().findFragmentByTag(
                CreateOrdersUserInfoRightFragment.class.getName())) != null && pane[0].getView() != null);
        return (CreateOrdersUserInfoRightFragment) pane[0];
    }

    State.Order lastOrder() {
        // Reads the newest recorded order, so call it only after a submit has been confirmed; with
        // no orders the index would be -1.
        return state().orders.get(state().orders.size() - 1);
    }

    @Test
    public void placeAnOrderDroppedOffAtTheStoreOpensItsStockIn() throws Exception {
        MainActivity main = login();
        lookUp(main, "13687654321");
        View pane = orderPane(main).getView();
        // Waiting for the customer's name makes sure the profile data has loaded before the tabs
        // are clicked.
        waitFor(() -> "刘洋".equals(text(top(main).getView(), R.id.user_info_name)));
        click(pane.findViewById(R.id.user_info_right_tab1));
        click(pane.findViewById(R.id.user_info_right_tab6));
        ((EditText) pane.findViewById(R.id.count)).setText("1");
        click(pane.findViewById(R.id.add_btn));
        ((EditText) pane.findViewById(R.id.user_info_user_remark_et)).setText("领口有污渍");
        click(pane.findViewById(R.id.submit_btn));
        // The stock-in screen fills its order number asynchronously, so the wait requires
        // non-empty text as well as the screen.
        waitFor(() -> top(main) instanceof StorageFragment && top(main).getView() != null
                && !text(top(main).getView(), R.id.orderNo).isEmpty());
        State.Order o = lastOrder();
        assertEquals(o.orderNo, text(top(main).getView(), R.id.orderNo));
        // The recorded order ties to the member found by the typed mobile, and both collection and
        // delivery mode are 1 for this tab choice.
        assertEquals("3002", o.userId);
        assertEquals(2, o.createCnt);
        assertEquals(1, o.priority);
        assertEquals(1, o.takeMode);
        assertEquals(1, o.sendMode);
        assertEquals("领口有污渍", o.userRemark);
        assertEquals("待入库", text(top(main).getView(), R.id.statusText));
    }

    @Test
    public void collectionFromHomeTakesTheChosenSlotAndAddressAndOpensTheOrderList() throws Exception {
        MainActivity main = login();
        lookUp(main, "13912345678");
        CreateOrdersUserInfoRightFragment right = orderPane(main);
        View pane = right.getView();
        click(pane.findViewById(R.id.user_info_right_tab2));
        // the default address is shown; the first slot is preselected once the service times have come
        waitFor(() -> text(pane, R.id.pickup_detail).contains("天河路385号")
                && "09:00-12:00".equals(text(pane, R.id.user_info_right_bt2)));
        // The service times have already loaded by now, so the slot dialog opened here is found
        // under the tag "chooseTime".
        click(pane.findViewById(R.id.user_info_right_bt2));
        ChooseTimeDialogFragment slots = (ChooseTimeDialogFragment) right.getChildFragmentManager().findFragmentByTag("chooseTime");
        assertNotNull(slots);
        // Row 1 is the slot after the preselected first one, so the button changes from
        // 09:00-12:00 to 12:00-15:00.
        click(rows(slots.getView(), R.id.choose_time_recycler).getChildAt(1));
        click(slots.getView().findViewById(R.id.edit_name_submit));
        waitFor(() -> "12:00-15:00".equals(text(pane, R.id.user_info_right_bt2)));
        click(pane.findViewById(R.id.pickup_add_address_layout));
        // The address picker is only checked for opening; nothing in it is chosen, so the
        // submitted order keeps the default address 3201 for collection and return.
        assertNotNull(right.getChildFragmentManager().findFragmentByTag("address"));
        click(pane.findViewById(R.id.submit_btn));
        waitFor(() -> top(main) instanceof OrderManageFragment);
        State.Order o = lastOrder();
        assertEquals(2, o.takeMode);
        assertEquals(2, o.sendMode);
        // The chosen slot 12:00-15:00 is stored split into its start and end times.
        assertEquals("12:00", o.takeTimeStart);
        assertEquals("15:00", o.takeTimeEnd);
        assertEquals("3201", o.takeAddress.id);
        assertEquals("3201", o.sendAddress.id);
    }

    /** The card tab reads the reader; a card no member holds is refused and polling goes on. */
    @Test
    public void aMemberCardOnTheReaderFindsItsMemberAfterARefusedCard() throws Exception {
        // The USB device is attached before login, so it is already present once the app is
        // running.
        attachUsb(0x1234, 0x0001, UsbConstants.USB_CLASS_HID);
        MainActivity main = login();
        View view = openTile(main, 0, CreateOrdersFragment.class).getView();
        // The card is on the reader before the card tab is opened, so the first poll after the
        // switch reads it.
        ICReaderApi.presentCard(4, "VIP9999-00000000".getBytes(StandardCharsets.US_ASCII));
        click(view.findViewById(R.id.fragment_create_orders_tab2));
        assertTrue(shown(view, R.id.fragment_create_orders_tab2_layout));
        assertFalse(shown(view, R.id.fragment_create_orders_tab1_layout));
        // Advancing the main looper by 1600 ms lets the polling timer fire, which reads the card
        // and raises the refusal toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        waitFor(() -> "该卡未绑定会员或已挂失".equals(ShadowToast.getTextOfLatestToast()));

        // Polling keeps running after the refusal, so swapping in a member's card and idling again
        // opens that member's profile.
        ICReaderApi.presentCard(4, "VIP3001-9C4E21AF".getBytes(StandardCharsets.US_ASCII));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        orderPane(main);
        waitFor(() -> "王芳".equals(text(top(main).getView(), R.id.user_info_name)));
    }

    @Test
    public void anUnknownMobileOffersCreateMemberAndComesBackToTheLookup() throws Exception {
        MainActivity main = login();
        lookUp(main, "13600001234");
        // The toast marks the end of the lookup, and only after it is it safe to treat the top
        // fragment as still the lookup screen.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        CreateOrdersFragment lookup = (CreateOrdersFragment) top(main);
        assertEquals("该手机账户不存在，请创建账户", ShadowToast.getTextOfLatestToast());
        Button create = lookup.getView().findViewById(R.id.fragment_create_orders_submit);
        // For an unknown mobile the create-member button is shown; for an unknown card number it
        // stays GONE, as checked below.
        assertEquals(View.VISIBLE, create.getVisibility());
        click(create);
        CreateVipFragment vip = (CreateVipFragment) top(main);
        // The create form arrives with the looked-up mobile filled in.
        assertEquals("13600001234", text(vip.getView(), R.id.et_phone));
        ((EditText) vip.getView().findViewById(R.id.et_name)).setText("孙倩");
        click(vip.getView().findViewById(R.id.girl));
        click(vip.getView().findViewById(R.id.print_order));
        orderPane(main);
        waitFor(() -> "孙倩".equals(text(top(main).getView(), R.id.user_info_name)));
        assertNotNull(state().memberByPhone("13600001234"));

        // an unknown card number offers nothing
        click(main.findViewById(R.id.left_control_menu_exit));
        // Clearing the old toast makes the next wait see only the toast from the card-number
        // lookup.
        ShadowToast.reset();
        lookUp(main, "88009999");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该会员卡号不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, top(main).getView().findViewById(R.id.fragment_create_orders_submit).getVisibility());
        assertNull(state().memberByKey("88009999"));
    }

    /** With the server gone once the offer shows, each of the form's three loads fails, and its loading still ends. */
    @Test
    public void createMemberFormStopsLoadingWhenTheServerIsUnreachable() throws Exception {
        MainActivity main = login();
        lookUp(main, "13600001234");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The backend stops only after the create offer has appeared, so the lookup succeeds and
        // only the form's own loads fail.
        backend.stop();
        try {
            click(top(main).getView().findViewById(R.id.fragment_create_orders_submit));
            // The loading dialog is read from the fragment's private field, because the test needs
            // the dialog to see whether it is still showing.
            Dialog loading = ReflectionHelpers.getField(top(main), "mProgressDialog");
            waitFor(() -> !loading.isShowing());
        } finally {
            // Restarting in finally keeps the backend up for later tests even when the wait fails.
            backend.start();
        }
    }
}
