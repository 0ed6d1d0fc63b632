/*
 * Drives a member's address book and its add/edit form through the UI, then checks what the
 * backend state holds afterwards. The static helpers reach the book inside a member's profile,
 * find the form in whichever fragment manager holds it, and set the region picker; the three tests
 * reuse them to cover adding, validation, and setting the default, deleting and editing. Each step
 * waits on the main looper through AppTest, because answers from the backend arrive there.
 */
package com.zaldelor.cashregister;

import static com.zaldelor.cashregister.MembersTest.column;
import static com.zaldelor.cashregister.MembersTest.profile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioGroup;

import com.amap.api.location.AMapLocation;
import com.zaldelor.cashregister.dialog.EditSexDialogFragment;
import com.zaldelor.cashregister.dialog.InquiryDialogFragment;

import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.createOrders.UserInfoFragment;
import com.zaldelor.cashregister.ui.createOrders.UserInfoRightAddAddressFragment;
import com.zaldelor.cashregister.ui.vipManager.OftenPlaceFragment;
import com.zaldelor.cashregister.ui.vipManager.VipDetailsTabFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import standin.server.State;

public class AddressesTest extends AppTest {

    /** The address book of a member's profile (the first tab), once loaded. */
    static OftenPlaceFragment book(MainActivity main, String name, int rows) throws Exception {
        UserInfoFragment profile = profile(main, name);
        VipDetailsTabFragment tabs = (VipDetailsTabFragment) profile.getChildFragmentManager()
                .findFragmentByTag(VipDetailsTabFragment.class.getName());
        // The tab fragment keeps its pages in a private mFragment array, which is read here by
        // reflection; index 0 is the address book.
        OftenPlaceFragment book = (OftenPlaceFragment) ReflectionHelpers.<Fragment[]>getField(tabs, "mFragment")[0];
        // Returns only once the list shows exactly rows entries, so a test never acts on a list
        // that is still loading.
        waitFor(() -> details(book).size() == rows);
        return book;
    }

    static List<String> details(OftenPlaceFragment book) {
        return column(book.getView(), R.id.address_recycler_view, R.id.detail);
    }

    /** The address form, opened over the profile's right pane (in the activity's or the profile's manager). */
    static UserInfoRightAddAddressFragment form(MainActivity main) throws Exception {
        String tag = UserInfoRightAddAddressFragment.class.getName();
        // A one-element array is used because a lambda cannot assign a local variable; the
        // assignment inside the condition keeps whichever lookup succeeded.
        Fragment[] form = new Fragment[1];
        // Looks in the activity's manager first and then in the top fragment's child manager, and
        // also waits for the form's view, because callers use that view at once.
        waitFor(() -> ((form[0] = main.getSupportFragmentManager().findFragmentByTag(tag)) != null
                || (form[0] = top(main).getChildFragmentManager().findFragmentByTag(tag)) != null)
                && form[0].getView() != null);
        return (UserInfoRightAddAddressFragment) form[0];
    }

    /** Picks 北京市 北京市 朝阳区 (110105) on the region picker. */
    static void pickRegion(View form) throws Exception {
        click(form.findViewById(R.id.right_add_address_province_layout));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.options3)).setValue(2);
        click(picker.findViewById(R.id.picker_submit));
    }

    @Test
    public void addressFormTakesContactSexRegionLocationAndStreet() throws Exception {
        MainActivity main = login();
        OftenPlaceFragment book = book(main, "陈静", 1);
        click(book.getView().findViewById(R.id.add_address_layout));
        UserInfoRightAddAddressFragment form = form(main);
        View view = form.getView();
        // The form opens already filled with the member's own contact name and phone number.
        assertEquals("陈静", text(view, R.id.right_add_address_name_et));
        assertEquals("13755556666", text(view, R.id.right_add_address_phone_et));
        type(view, R.id.right_add_address_name_et, "陈先生");
        click(view.findViewById(R.id.sex_layout));
        // Checking the male radio button and submitting writes the sex label back onto the form.
        View sex = dialog(form, EditSexDialogFragment.class).getView();
        ((RadioGroup) sex.findViewById(R.id.edit_sex_radioGroup)).check(R.id.edit_sex_male_tab);
        click(sex.findViewById(R.id.edit_sex_submit));
        assertEquals("男", text(view, R.id.sex));
        pickRegion(view);
        assertEquals("北京市 北京市 朝阳区", text(view, R.id.right_add_address_province_tv));
        // the map's location layer asked for a fix: AMap's location service hands one over
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.4605);
        fix.setProvince("北京市");
        fix.setCity("北京市");
        fix.setDistrict("朝阳区");
        fix.setAdCode("110105");
        // Calls the form's location callback directly with a successful fix (error code 0), the
        // way the location service would deliver it.
        form.onLocationChanged(fix);
        // the nearby search goes to AMap's cloud, which can't be reached here: the list stays empty
        type(view, R.id.search_edit, "建国路88号SOHO现代城");
        click(view.findViewById(R.id.search_btn));
        click(view.findViewById(R.id.right_add_address_submit_btn));
        // The book reloads with the new address as its second row.
        waitFor(() -> details(book).size() == 2);
        List<State.Address> list = state().member("3003").addresses;
        // The new address is appended after the one the member already had.
        State.Address a = list.get(1);
        assertEquals("陈先生", a.name);
        // The male choice is stored as 1.
        assertEquals(1, a.sex);
        assertEquals(110105, a.regionalId);
        assertEquals("北京市 北京市 朝阳区", a.regionalDesc);
        assertEquals("建国路88号SOHO现代城", a.detail);
        assertEquals("39.9087", a.latitude);
        // the new address is the default, the only one
        assertEquals(1, a.def);
        assertEquals(0, list.get(0).def);
        // After the submit, the address book is on screen again.
        assertTrue(book.getView().isShown());
    }

    /** The form asks for each required field in turn and sends nothing until they are there. */
    @Test
    public void addressFormChecksRequiredFields() throws Exception {
        MainActivity main = login();
        OftenPlaceFragment book = book(main, "刘洋", 0);
        click(book.getView().findViewById(R.id.add_address_layout));
        View view = form(main).getView();
        // Clears the pre-filled name so the first check fails; the checks run in the order name,
        // phone, region, street, and each failing submit reports only the first missing field.
        type(view, R.id.right_add_address_name_et, "");
        click(view.findViewById(R.id.right_add_address_submit_btn));
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        type(view, R.id.right_add_address_name_et, "刘洋");
        type(view, R.id.right_add_address_phone_et, "");
        click(view.findViewById(R.id.right_add_address_submit_btn));
        assertEquals("请填写联系人电话", ShadowToast.getTextOfLatestToast());
        type(view, R.id.right_add_address_phone_et, "13687654321");
        click(view.findViewById(R.id.right_add_address_submit_btn));
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        pickRegion(view);
        click(view.findViewById(R.id.right_add_address_submit_btn));
        assertEquals("请填写地址", ShadowToast.getTextOfLatestToast());
        // None of the rejected submits reached the backend.
        assertTrue(state().member("3002").addresses.isEmpty());
        type(view, R.id.search_edit, "朝阳路1号");
        click(view.findViewById(R.id.right_add_address_submit_btn));
        waitFor(() -> details(book).size() == 1);
        // A member's first address becomes the default.
        assertEquals(1, state().member("3002").addresses.get(0).def);
    }

    @Test
    public void addressBookSetsTheDefaultEditsAndDeletes() throws Exception {
        // Added to the backend state before login, so the book loads with two rows; its def field
        // is not set here.
        State.Address office = new State.Address();
        office.id = "3209";
        office.userId = "3001";
        office.name = "王芳";
        office.phone = "13912345678";
        office.regionalDesc = "广东省 广州市 越秀区";
        office.detail = "北京路1号";
        state().member("3001").addresses.add(office);
        MainActivity main = login();
        OftenPlaceFragment book = book(main, "王芳", 2);
        List<State.Address> list = state().member("3001").addresses;
        // a row becomes the default; the other stops being it
        click(rows(book.getView(), R.id.address_recycler_view).getChildAt(1));
        // The def_txt column shows which row is the default; the wait ends once the second row
        // shows it and the first row offers to become the default.
        waitFor(() -> column(book.getView(), R.id.address_recycler_view, R.id.def_txt).equals(Arrays.asList("设为默认", "默认地址")));
        assertEquals(1, office.def);
        assertEquals(0, list.get(0).def);
        // delete the office, after the question: the other becomes the default again
        click(rows(book.getView(), R.id.address_recycler_view).getChildAt(1).findViewById(R.id.delete_btn));
        // The address is deleted only after the question dialog is confirmed.
        click(dialog(book, InquiryDialogFragment.class).getView().findViewById(R.id.submit));
        waitFor(() -> details(book).size() == 1);
        assertEquals(1, list.size());
        // Deleting the default address makes the remaining one the default again.
        assertEquals(1, list.get(0).def);
        // edit the one left
        click(rows(book.getView(), R.id.address_recycler_view).getChildAt(0).findViewById(R.id.edit_btn));
        View view = form(main).getView();
        // The edit form opens with the remaining address's region already filled in.
        assertEquals("广东省 广州市 天河区", text(view, R.id.right_add_address_province_tv));
        type(view, R.id.search_edit, "天河路383号");
        click(view.findViewById(R.id.right_add_address_submit_btn));
        // Waits until the reloaded row contains the newly typed street.
        waitFor(() -> details(book).get(0).contains("天河路383号"));
        // The saved address still carries a region id after the edit, even though only the street
        // was typed.
        assertEquals(440106, list.get(0).regionalId);
    }
}
