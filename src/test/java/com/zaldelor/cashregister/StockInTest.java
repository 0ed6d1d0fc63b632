/*
 * Creates or picks orders in the server records, opens them in the stock-in screen through
 * stockIn, and checks list edits, prices, status changes, the add-garment flow, photos, bagging
 * and refusals against both the UI and those records. Activities the main screen starts are not
 * run for it, so started pulls the intent and the test builds the activity itself. Results are fed
 * back with receiveResult. Server prices are in cents and the screen shows two decimals, so 5000
 * is shown as "50.00".
 */
package com.zaldelor.cashregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zaldelor.cashregister.dialog.InquiryDialogFragment;
import com.zaldelor.cashregister.dialog.IntoBagDialogFragment;
import com.zaldelor.cashregister.dialog.SelectNumDialogFragment;
import com.zaldelor.cashregister.dialog.TansNoDialogFragment;
import com.zaldelor.cashregister.ui.CameraActivity;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.stokin.AddClothingActivity;
import com.zaldelor.cashregister.ui.stokin.ChooseClothingProjectChildFragment;
import com.zaldelor.cashregister.ui.stokin.GatheringFragment;
import com.zaldelor.cashregister.ui.stokin.StorageFragment;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.State;

public class StockInTest extends AppTest {

    /** A new order of 刘洋 with two garments, not yet stocked in (as after ordering and adding two garments). */
    private State.Order newOrder() {
        State st = state();
        State.Order o = new State.Order();
        o.id = "9001";
        o.orderNo = "XD009001";
        o.userId = "3002";
        o.storeId = "1001";
        o.statusText = "待入库";
        st.orders.add(o);
        for (String code : new String[]{"YW000205", "YW000206"}) {
            // The JSON round trip gives each new line its own object, so changing id, order, code
            // and status leaves the seeded line untouched. Worked case: YW000205 becomes scan code
            // NYW000205 with id "9" + its old id.
            State.OrderProduct p = new Gson().fromJson(new Gson().toJson(st.orderProductByCode(code)), State.OrderProduct.class);
            p.id = "9" + p.id;
            p.orderId = o.id;
            p.scanCode = "N" + code;
            // Status value and history are cleared so the copied lines look not yet stocked in.
            p.statusVal = 0;
            p.statusList.clear();
            st.orderProducts.add(p);
        }
        return o;
    }

    /** Row i of a list, laid out. */
    private static View item(RecyclerView list, int i) {
        // laidOut runs first so the view holder at i exists; before layout the lookup would return
        // null.
        return laidOut(list).findViewHolderForAdapterPosition(i).itemView;
    }

    /** The last screen the main screen started, of this class. */
    private static Intent started(MainActivity main, Class<?> screen) throws Exception {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains every started intent and keeps the last whose class matches; non-matching
            // intents are dropped.
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                found[0] = screen.getName().equals(i.getComponent().getClassName()) ? i : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static RecyclerView rows(StorageFragment storage) {
        return storage.getView().findViewById(R.id.fragment_stockin_recycler);
    }

    private static int count(StorageFragment storage) {
        return rows(storage).getAdapter().getItemCount();
    }

    /**
     * Fills the dialog's input and submits it in one step.
     */
    private static void type(Fragment dialog, String value) throws Exception {
        ((EditText) dialog.getView().findViewById(R.id.input_et)).setText(value);
        click(dialog.getView().findViewById(R.id.submit));
    }

    @Test
    public void copyDeleteFinishRepriceWaybillWashAndPay() throws Exception {
        MainActivity main = login();
        State.Order o = newOrder();
        StorageFragment storage = stockIn(main, "XD009001");
        View view = storage.getView();
        assertEquals(2, count(storage));
        // The two copied lines add up to 40.00.
        assertEquals("40.00", text(view, R.id.paymentPrice));

        // Copying row 0 adds a third line, and the total goes from 40.00 to 50.00, matching the
        // 5000 cents on the server.
        click(item(rows(storage), 0).findViewById(R.id.stockin_list_item_copy_bt));
        waitFor(() -> count(storage) == 3);
        assertEquals("50.00", text(view, R.id.paymentPrice));
        assertEquals(5000, state().orderPrice(o));

        // Row 2 is the copy; its delete must be confirmed in the inquiry dialog before the line is
        // removed.
        click(item(rows(storage), 2).findViewById(R.id.stockin_list_item_delete_bt));
        click(dialog(storage, InquiryDialogFragment.class).getView().findViewById(R.id.submit));
        waitFor(() -> count(storage) == 2 && "40.00".equals(text(view, R.id.paymentPrice)));
        assertEquals(2, state().lines(o.id).size());

        click(view.findViewById(R.id.fragment_stockin_complete_btn));
        waitFor(() -> "已入库".equals(text(view, R.id.statusText)));
        // Finishing the stock-in sets statusVal to 10; starting the wash later sets it to 20.
        assertEquals(10, o.statusVal);
        // after the stock-in is finished, adding warns about the wash labels first
        click(view.findViewById(R.id.stockin_list_footer_add_btn));
        InquiryDialogFragment warning = dialog(storage, InquiryDialogFragment.class);
        assertEquals("本订单已操作完成入库，请修改后重新打印水洗标", text(warning.getView(), R.id.hite));
        click(warning.getView().findViewById(R.id.close_btn));

        click(view.findViewById(R.id.stockin_list_footer_edit_amount));
        type(main.getSupportFragmentManager().findFragmentByTag(SelectNumDialogFragment.class.getName()), "35");
        waitFor(() -> "35".equals(text(view, R.id.paymentPrice)));
        // "35" entered as the new amount is stored as modifyPrice 3500 cents and becomes the
        // payable price.
        assertEquals(Integer.valueOf(3500), o.modifyPrice);
        assertEquals(3500, state().payablePrice(o));

        click(view.findViewById(R.id.transNo_btn));
        type(dialog(storage, TansNoDialogFragment.class), "GC240601");
        waitFor(() -> "GC240601".equals(text(view, R.id.factory_transNo)));
        assertEquals("GC240601", o.factoryTransNo);

        click(view.findViewById(R.id.washing_btn));
        waitFor(() -> "洗涤中".equals(text(view, R.id.washing_btn)));
        assertEquals(20, o.statusVal);

        click(view.findViewById(R.id.stockin_list_footer_submit_btn));
        // Submitting puts the gathering fragment on top of the main screen.
        assertEquals(GatheringFragment.class, top(main).getClass());
    }

    @Test
    public void addAGarmentThroughTheNineStepsThenEditIt() throws Exception {
        MainActivity main = login();
        StorageFragment storage = stockIn(main, "XD000103");
        State.Order o = state().orderByNo("XD000103");
        click(storage.getView().findViewById(R.id.stockin_list_footer_add_btn));
        // the order is stocked in already: the wash-label warning comes first
        click(dialog(storage, InquiryDialogFragment.class).getView().findViewById(R.id.submit));
        Intent intent = started(main, AddClothingActivity.class);
        AddClothingActivity add = Robolectric.buildActivity(AddClothingActivity.class, intent).setup().get();
        // 1 business, 2 garment, 3 service (each moves on by itself), 4 annex
        RecyclerView[] grid = new RecyclerView[1];
        // The first grid lists two choices; picking the first moves on by itself to the garment
        // step.
        waitFor(() -> (grid[0] = add.findViewById(R.id.all_recycler)).getAdapter().getItemCount() == 2);
        click(item(grid[0], 0));
        ChooseClothingProjectChildFragment[] child = new ChooseClothingProjectChildFragment[1];
        waitFor(() -> {
            for (Fragment f : add.getSupportFragmentManager().getFragments()) {
                // The support library's getFragments can return null here, so an empty list stands
                // in.
                for (Fragment c : f.getChildFragmentManager().getFragments() == null ? new ArrayList<Fragment>()
                        : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof ChooseClothingProjectChildFragment && c.getView() != null
                            && ((RecyclerView) c.getView().findViewById(R.id.seach_recycler)).getAdapter().getItemCount() > 0) {
                        child[0] = (ChooseClothingProjectChildFragment) c;
                    }
                }
            }
            return child[0] != null;
        });
        click(item((RecyclerView) child[0].getView().findViewById(R.id.seach_recycler), 0));
        // Picking a garment jumps straight to the service step's radio button.
        assertEquals(R.id.activity_add_clothing_radio_btn_3, ((android.widget.RadioGroup)
                add.findViewById(R.id.activity_add_clothing_radio_group)).getCheckedRadioButtonId());
        // the shown step's list (3: services of 衬衫, 4: annexes)
        waitFor(() -> visibleGrid(add) != null && visibleGrid(add).getAdapter().getItemCount() == 2);
        click(item(visibleGrid(add), 1));
        // After the service is picked, the discounted price shown is 20.00.
        assertEquals("折后：20.00", text(add.getWindow().getDecorView(), R.id.saleAmt));
        waitFor(() -> visibleGrid(add) != null && visibleGrid(add).getAdapter().getItemCount() == 3);
        click(item(visibleGrid(add), 0));
        click(add.findViewById(R.id.activity_add_clothing_complete_btn));
        waitFor(() -> add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The new garment is the order's third line.
        State.OrderProduct shirt = state().lines(o.id).get(2);
        assertEquals("衬衫", shirt.productName);
        assertEquals("干洗", shirt.serviceName);
        assertEquals(2000, shirt.subtotal);
        assertEquals("腰带", state().annexesOf(shirt.id).get(0).productName);
        // The add screen's result is handed to the main screen by hand; it then reloads the list.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        // Worked total: 40.00 + 20.00 for the shirt = 60.00.
        waitFor(() -> count(storage) == 4 && "60.00".equals(text(storage.getView(), R.id.paymentPrice)));

        // edit: the screen opens filled in; a new total for the garment replaces its price
        click(item(rows(storage), 2));
        intent = started(main, AddClothingActivity.class);
        AddClothingActivity edit = Robolectric.buildActivity(AddClothingActivity.class, intent).setup().get();
        assertEquals("衬衫", text(edit.getWindow().getDecorView(), R.id.activity_add_clothing_radio_btn_2));
        assertEquals("干洗1.00\n单价：20.00元", text(edit.getWindow().getDecorView(), R.id.activity_add_clothing_radio_btn_3));
        click(edit.findViewById(R.id.chgSubtotal_layout));
        // Worked case: a new total of 18 sets the subtotal to 1800 cents, and the order drops from
        // 6000 to 5800.
        type(edit.getSupportFragmentManager().findFragmentByTag(SelectNumDialogFragment.class.getName()), "18");
        click(edit.findViewById(R.id.activity_add_clothing_complete_btn));
        waitFor(() -> edit.isFinishing());
        assertEquals(1800, shirt.subtotal);
        assertEquals(5800, state().orderPrice(o));
    }

    /** The list of the picker step that is showing. */
    private static RecyclerView visibleGrid(AddClothingActivity add) {
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            // Skips null and hidden fragments and returns the first shown fragment that has the
            // grid, or null if none does.
            if (f != null && !f.isHidden() && f.getView() != null && f.getView().findViewById(R.id.all_recycler) != null) {
                return f.getView().findViewById(R.id.all_recycler);
            }
        }
        return null;
    }

    @Test
    public void photosAreListedTakenAndDeleted() throws Exception {
        // A stored image is added to the seeded garment before login, so the camera screen lists
        // it on opening.
        State.OrderProduct tee = state().orderProductByCode("YW000205");
        State.Image stored = new State.Image();
        stored.id = "9001";
        stored.orderProId = tee.id;
        stored.cameraImg = "http://img.laundry-cloud.example/a.jpg";
        tee.images.add(stored);
        MainActivity main = login();
        StorageFragment storage = stockIn(main, "XD000103");
        click(item(rows(storage), 0).findViewById(R.id.stockin_list_item_photo_bt));
        Intent intent = started(main, CameraActivity.class);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        RecyclerView photos = camera.findViewById(R.id.recycler_view);
        assertEquals(1, photos.getAdapter().getItemCount());
        // Taking a shot adds a local entry next to the stored one, giving two items.
        click(camera.findViewById(R.id.take_btn));
        assertEquals(2, photos.getAdapter().getItemCount());
        // the stored one is deleted at the stand-in
        click(item(photos, 0).findViewById(R.id.image_remove));
        waitFor(() -> photos.getAdapter().getItemCount() == 1);
        assertEquals(0, tee.images.size());
        // saving uploads the new shot: the token comes from the stand-in, the upload needs Qiniu's cloud
        click(camera.findViewById(R.id.sure_btn));
        waitFor(() -> true);
    }

    @Test
    public void finishedOrdersGarmentsGoIntoANewBagWithTheirAnnexes() throws Exception {
        MainActivity main = login();
        // An annex line, type 2, whose pid points at the new order's first garment. newOrder runs
        // inside this block, so NYW000205 exists before it is looked up.
        State.OrderProduct annex = new State.OrderProduct();
        annex.id = "9999";
        annex.orderId = newOrder().id;
        annex.pid = state().orderProductByCode("NYW000205").id;
        annex.type = 2;
        annex.productName = "腰带";
        annex.scanCode = "PJ009999";
        state().orderProducts.add(annex);
        StorageFragment storage = stockIn(main, "XD009001");
        click(storage.getView().findViewById(R.id.fragment_stockin_complete_btn));
        // The bagging button only becomes visible after the stock-in is finished.
        waitFor(() -> storage.getView().findViewById(R.id.enter_potpocket_btn).getVisibility() == View.VISIBLE);
        click(storage.getView().findViewById(R.id.enter_potpocket_btn));
        IntoBagDialogFragment bag = dialog(storage, IntoBagDialogFragment.class);
        click(bag.getView().findViewById(R.id.build_btn));
        RecyclerView bags = bag.getView().findViewById(R.id.bag_recyclerView);
        RecyclerView clothes = bag.getView().findViewById(R.id.cloth_recyclerView);
        // the order's garments (all ticked on arrival) load beside the bags: 确定入袋 sends the ticked ones
        waitFor(() -> bags.getAdapter().getItemCount() == 1 && clothes.getAdapter().getItemCount() == 3);
        click(item(bags, 0));
        click(bag.getView().findViewById(R.id.sure_pot_pocket_btn));
        // The bag just built is the last batchIn. All three lines, annex included, must end up
        // with its id.
        State.BatchIn created = state().batchIns.get(state().batchIns.size() - 1);
        waitFor(() -> created.id.equals(state().orderProductByCode("NYW000206").batchInId));
        assertEquals(created.id, state().orderProductByCode("NYW000205").batchInId);
        assertEquals(created.id, annex.batchInId);
    }

    @Test
    public void paidOrdersRefuseEditsAndEmptyOrdersDontFinish() throws Exception {
        MainActivity main = login();
        StorageFragment storage = stockIn(main, "XD000101");
        State.Order paid = state().orderByNo("XD000101");
        int lines = state().lines(paid.id).size();
        // A paid order refuses the copy with a toast: no inquiry dialog opens and the line count
        // stays the same.
        click(item(rows(storage), 0).findViewById(R.id.stockin_list_item_copy_bt));
        waitFor(() -> main.getString(R.string.finish_pay_no_play).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(storage.getChildFragmentManager().findFragmentByTag(InquiryDialogFragment.class.getName()));
        assertEquals(lines, state().lines(paid.id).size());

        // an order without garments: finishing sends nothing and the order stays new
        State.Order empty = new State.Order();
        empty.id = "9100";
        empty.orderNo = "XD009100";
        empty.userId = "3004";
        empty.statusText = "待入库";
        state().orders.add(empty);
        // Returns from the first stock-in screen before the second order is opened.
        click(main.findViewById(R.id.left_control_menu_exit));
        StorageFragment second = stockIn(main, "XD009100");
        assertEquals(View.VISIBLE, second.getView().findViewById(R.id.no_data).getVisibility());
        click(second.getView().findViewById(R.id.fragment_stockin_complete_btn));
        waitFor(() -> true);
        // Finishing an order with no lines leaves statusVal at 0. The ternary makes a non-empty
        // status list show up in the failure message.
        assertEquals(0, empty.statusVal);
        assertNull(empty.statusList.isEmpty() ? null : empty.statusList);
    }
}
