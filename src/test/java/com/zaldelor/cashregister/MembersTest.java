/*
 * Robolectric tests of member management. They cover the member list with its group, level and
 * search filters, creating a member and its form checks, editing a profile, binding, unbinding and
 * reporting loss of a member card, and the profile's detail tabs. Static helpers open the member
 * tile, find a group's table fragment by tag, search, open a profile, and drive the date picker
 * and choice dialogs; other tests can reuse them. Because list pages arrive asynchronously, waits
 * check both the shown rows and answered(), which inspects the table presenter's open
 * subscriptions, so a late page cannot overwrite a newer filter's rows. Outcomes are checked both
 * in the views and in the server State.
 */
package com.zaldelor.cashregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.hardware.usb.UsbConstants;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioGroup;

import com.zaldelor.cashregister.dialog.ChooseTagDialogFragment;
import com.zaldelor.cashregister.dialog.ClientGroupingDialogFragment;
import com.zaldelor.cashregister.dialog.CouponsDialogFragment;
import com.zaldelor.cashregister.dialog.EditNameDialogFragment;
import com.zaldelor.cashregister.dialog.EditSexDialogFragment;
import com.zaldelor.cashregister.dialog.VipCardDialogFragment;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.createOrders.CreateOrdersUserInfoRightFragment;
import com.zaldelor.cashregister.ui.createOrders.UserInfoFragment;
import com.zaldelor.cashregister.ui.stokin.GatheringFragment;
import com.zaldelor.cashregister.ui.vipManager.CreateVipFragment;
import com.zaldelor.cashregister.ui.vipManager.VipDetailsTabFragment;
import com.zaldelor.cashregister.ui.vipManager.VipManagerFragment;
import com.zaldelor.cashregister.ui.vipManager.VipTableFragment;

import com.zaldelor.cashregister.usbrfidreader.ICReaderApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import standin.server.State;

public class MembersTest extends AppTest {

    /** The texts of one view id over the rows of a list. */
    static List<String> column(View root, int listId, int id) {
        RecyclerView list = rows(root, listId);
        List<String> texts = new ArrayList<>();
        // getChildCount counts the rows the RecyclerView has laid out, not every adapter item, so
        // only the visible part of a long list is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    /** Home's 会员 tile: the member list, once its first table has rows. */
    static VipManagerFragment members(MainActivity main) throws Exception {
        // Tile 4 is the member tile; the && order makes sure the group-0 table exists before its
        // rows are read, then requires rows and no outstanding request.
        VipManagerFragment manager = openTile(main, 4, VipManagerFragment.class);
        waitFor(() -> table(manager, 0) != null && rows(table(manager, 0).getView(), R.id.vip_recycler_view).getChildCount() > 0
                && answered(table(manager, 0)));
        return manager;
    }

    static VipTableFragment table(VipManagerFragment manager, int group) {
        // Each group's table is a child fragment tagged with this fixed prefix followed by the
        // group index, for example the prefix plus "3" for group 3; the result is null while no
        // such fragment exists, which callers wait out.
        return (VipTableFragment) manager.getChildFragmentManager().findFragmentByTag("2131755816" + group);
    }

    /** Searches the member list and waits until it shows exactly the expected names. */
    static void search(VipManagerFragment manager, String key, String... expected) throws Exception {
        ((EditText) manager.getView().findViewById(R.id.fragment_arrive_shop_search1_edit)).setText(key);
        // The shown names must equal the expected ones exactly and in order; passing no names
        // waits for an empty list, which is how a search that must find nobody is written.
        click(manager.getView().findViewById(R.id.search_button));
        waitFor(() -> names(manager, 0).equals(Arrays.asList(expected)) && answered(table(manager, 0)));
    }

    /** Every page the table asked for has reached it (a late answer would overwrite the next filter's). */
    static boolean answered(VipTableFragment table) {
        // Both the presenter's mCompositeSubscription and its subscriptions set are read by
        // reflection; a null at either step means nothing is tracked and counts as answered.
        Object requests = ReflectionHelpers.getField(ReflectionHelpers.getField(table, "mvpPresenter"), "mCompositeSubscription");
        Set<Subscription> sent = requests == null ? null : ReflectionHelpers.<Set<Subscription>>getField(requests, "subscriptions");
        // allMatch over an empty set is true, so a table that holds no subscriptions also counts
        // as answered.
        return sent == null || sent.stream().allMatch(Subscription::isUnsubscribed);
    }

    static List<String> names(VipManagerFragment manager, int group) {
        return column(table(manager, group).getView(), R.id.vip_recycler_view, R.id.name);
    }

    /** Opens a member's profile from the list (the "vip_details" profile). */
    static UserInfoFragment profile(MainActivity main, String name) throws Exception {
        VipManagerFragment manager = members(main);
        RecyclerView list = rows(table(manager, 0).getView(), R.id.vip_recycler_view);
        // indexOf gives -1 for a name that is not among the laid-out rows, so the member must be
        // visible on the first page of group 0.
        int row = names(manager, 0).indexOf(name);
        click(list.getChildAt(row));
        // The profile fragment is on top right after the click, but its name arrives with the
        // member's answer, hence the wait.
        UserInfoFragment profile = (UserInfoFragment) top(main);
        waitFor(() -> name.equals(text(profile.getView(), R.id.user_info_name)));
        return profile;
    }

    /** Sets the date on the open date picker (the pickerview stand-in) and confirms it. */
    static void pickDate(int year, int month, int day) throws Exception {
        // The picker is the most recently shown dialog; its month field is zero-based, so month 6
        // is set as 5, while year and day go in unchanged.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.year)).setValue(year);
        ((NumberPicker) picker.findViewById(R.id.month)).setValue(month - 1);
        ((NumberPicker) picker.findViewById(R.id.day)).setValue(day);
        click(picker.findViewById(R.id.picker_submit));
    }

    /** Picks row i of a dialog's list and confirms (ChooseTimeDialogFragment). */
    static void choose(Fragment host, String tag, int i) throws Exception {
        // The choice dialog is a child fragment of the host under the caller's tag, for example
        // "vipLeverEnter" for the level list; row i is clicked before the submit.
        View dialog = host.getChildFragmentManager().findFragmentByTag(tag).getView();
        click(rows(dialog, R.id.choose_time_recycler).getChildAt(i));
        click(dialog.findViewById(R.id.edit_name_submit));
    }

    /** The create-member form from the list's 新建会员, filled with a phone and a name. */
    static CreateVipFragment createForm(MainActivity main, String phone, String name) throws Exception {
        // members() waits for the list to load first, so the create button is clicked on a settled
        // screen.
        click(members(main).getView().findViewById(R.id.build_vip));
        CreateVipFragment form = (CreateVipFragment) top(main);
        ((EditText) form.getView().findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.getView().findViewById(R.id.et_name)).setText(name);
        return form;
    }

    @Test
    public void memberListFiltersByGroupLevelAndSearchAndStartsAnOrder() throws Exception {
        MainActivity main = login();
        VipManagerFragment manager = members(main);
        View view = manager.getView();
        // The unfiltered group-0 table shows all four seeded members.
        assertEquals(4, names(manager, 0).size());
        // groups: 全部会员, 默认分组, then the store's groups; 企业客户 holds 陈静 and 赵磊
        RecyclerView groups = rows(view, R.id.group_recycler_view);
        assertEquals("企业客户", text(groups.getChildAt(3), R.id.name));
        click(groups.getChildAt(3));
        // Opening a group creates its own table under index 3, so the following checks read table
        // 3 instead of table 0.
        waitFor(() -> table(manager, 3) != null && names(manager, 3).size() == 2 && answered(table(manager, 3)));
        // 金卡会员 in that group: 陈静 only
        RecyclerView levels = rows(table(manager, 3).getView(), R.id.level_recycler_view);
        // Level row 3 narrows the group's two members to one, showing the level filter combines
        // with the group filter.
        click(levels.getChildAt(3));
        waitFor(() -> names(manager, 3).equals(Collections.singletonList("陈静")));
        // search (always over every member) by phone, then by card number
        search(manager, "13687654321", "刘洋");
        search(manager, "88000001", "王芳");
        // a new group
        click(view.findViewById(R.id.build_grouping));
        // The new-group dialog is the child fragment tagged "buildgrouping"; after submit the
        // group list grows from four rows to five, and the server keeps the new group at index 2
        // of its groups.
        View dialog = manager.getChildFragmentManager().findFragmentByTag("buildgrouping").getView();
        ((EditText) dialog.findViewById(R.id.input_et)).setText("洗鞋客户");
        click(dialog.findViewById(R.id.submit));
        waitFor(() -> rows(view, R.id.group_recycler_view).getChildCount() == 5);
        assertEquals("洗鞋客户", text(rows(view, R.id.group_recycler_view).getChildAt(4), R.id.name));
        assertEquals("洗鞋客户", state().groups.get(2).name);
        // a row's top-up, then its order
        RecyclerView rows = rows(table(manager, 0).getView(), R.id.vip_recycler_view);
        click(rows.getChildAt(0).findViewById(R.id.recharge_btn));
        waitFor(() -> top(main) instanceof GatheringFragment);
        // Back from the collect screen must return to the very same manager instance, checked by
        // identity.
        main.onBackPressed();
        waitFor(() -> top(main) == manager);
        // The row is looked up again instead of reusing rows, since the list may have been rebuilt
        // while the collect screen was on top.
        click(rows(table(manager, 0).getView(), R.id.vip_recycler_view).getChildAt(0).findViewById(R.id.place_order_btn));
        // the profile's right pane opens at once; its name comes with the member's answer
        waitFor(() -> top(main) instanceof UserInfoFragment
                && top(main).getChildFragmentManager().findFragmentByTag(CreateOrdersUserInfoRightFragment.class.getName()) != null
                && !text(top(main).getView(), R.id.user_info_name).isEmpty());
        assertEquals("王芳", text(top(main).getView(), R.id.user_info_name));
    }

    @Test
    public void createAMemberWithLevelGroupAndBirthday() throws Exception {
        MainActivity main = login();
        CreateVipFragment form = createForm(main, "13600002222", "孙丽");
        View view = form.getView();
        // A fresh form starts at the default level.
        assertEquals("普通会员", text(view, R.id.vip_card));
        click(view.findViewById(R.id.girl));
        click(view.findViewById(R.id.btn_birthdate));
        pickDate(1990, 6, 15);
        assertEquals("1990-06-15", text(view, R.id.btn_birthdate));
        click(view.findViewById(R.id.vip_card));
        // Row 2 is picked in both the level and the group chooser; the texts asserted below and
        // the stored level and group ids show which entries those rows are.
        choose(form, "vipLeverEnter", 2);
        click(view.findViewById(R.id.grouping));
        choose(form, "vipGroudEnter", 2);
        assertEquals("金卡会员", text(view, R.id.vip_card));
        assertEquals("企业客户", text(view, R.id.grouping));
        click(view.findViewById(R.id.print_order));
        // Saving returns to the member list, where the new member must be first in group 0.
        waitFor(() -> top(main) instanceof VipManagerFragment && names((VipManagerFragment) top(main), 0).get(0).equals("孙丽"));
        State.Member m = state().memberByPhone("13600002222");
        // Choosing girl is stored as sex 2.
        assertEquals(2, m.sex);
        assertEquals("1990-06-15", m.birthday);
        assertEquals("12", m.groupId);
        assertEquals("23", m.card.levelId);
    }

    /** The form checks phone and name; the server refuses a phone that is already a member's. */
    @Test
    public void createRefusesABadOrTakenPhone() throws Exception {
        MainActivity main = login();
        // A seven-digit phone fails the form's own check, so a toast appears without waiting for
        // any answer.
        CreateVipFragment form = createForm(main, "1391234", "王芳");
        click(form.getView().findViewById(R.id.print_order));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.getView().findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) form.getView().findViewById(R.id.et_name)).setText("");
        click(form.getView().findViewById(R.id.print_order));
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());
        ((EditText) form.getView().findViewById(R.id.et_name)).setText("王芳");
        click(form.getView().findViewById(R.id.print_order));
        // The taken phone is refused by the server, so the toast is waited for; the form stays on
        // top and the member count stays at four.
        waitFor(() -> "该手机号已注册会员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(form, top(main));
        assertEquals(4, state().members.size());
    }

    @Test
    public void profileEditsNameSexBirthdayGroupAndTagsAndShowsCoupons() throws Exception {
        MainActivity main = login();
        UserInfoFragment profile = profile(main, "王芳");
        View view = profile.getView();
        // m is the server's record for this member, and the waits below watch its fields change
        // after each dialog is submitted.
        State.Member m = state().member("3001");
        assertEquals("普通客户", text(view, R.id.user_info_part5_group_tv));
        assertEquals("银卡会员", text(view, R.id.user_info_part5_vip_levels_tv));
        assertEquals("1张", text(view, R.id.user_info_coupons));
        // name
        click(view.findViewById(R.id.user_info_part4_name_layout));
        View name = dialog(profile, EditNameDialogFragment.class).getView();
        ((EditText) name.findViewById(R.id.input_et)).setText("王芳芳");
        click(name.findViewById(R.id.submit));
        waitFor(() -> "王芳芳".equals(m.name));
        // sex
        click(view.findViewById(R.id.user_info_part4_sex_layout));
        View sex = dialog(profile, EditSexDialogFragment.class).getView();
        ((RadioGroup) sex.findViewById(R.id.edit_sex_radioGroup)).check(R.id.unknown);
        click(sex.findViewById(R.id.edit_sex_submit));
        // The unknown choice is stored as sex 0 and shown with the unknown label.
        waitFor(() -> m.sex == 0);
        assertEquals("未知", text(view, R.id.sex));
        // birthday
        click(view.findViewById(R.id.user_info_part4_birth_layout));
        pickDate(1987, 2, 28);
        waitFor(() -> "1987-02-28".equals(m.birthday));
        // group
        click(view.findViewById(R.id.user_info_part5_group_layout));
        View group = dialog(profile, ClientGroupingDialogFragment.class).getView();
        // The group list loads inside the dialog; row 2 of its three rows is the group later
        // asserted as group id 12.
        waitFor(() -> rows(group, R.id.grouping_list_recycler).getChildCount() == 3);
        click(rows(group, R.id.grouping_list_recycler).getChildAt(2));
        click(group.findViewById(R.id.btn_confirm));
        waitFor(() -> "企业客户".equals(text(view, R.id.user_info_part5_group_tv)));
        assertEquals("12", m.groupId);
        // tags: 大客户 added to 常客 and 爱干净
        click(view.findViewById(R.id.user_info_part6_tag_layout));
        View tags = dialog(profile, ChooseTagDialogFragment.class).getView();
        RecyclerView all = rows(tags, R.id.choose_all_tag_recycler);
        assertEquals("大客户", text(all.getChildAt(1), R.id.choose_tag_item_tab));
        click(all.getChildAt(1).findViewById(R.id.choose_tag_item_tab));
        click(tags.findViewById(R.id.choose_tag_submit));
        waitFor(() -> "大客户".equals(text(view, R.id.user_info_part6_tag1)));
        // The chosen tag fills the first tag slot on screen and is stored first, ahead of the two
        // tags the member already had.
        assertEquals(Arrays.asList("32", "31", "33"), m.tagIds);
        // coupons: the unused one and the used one
        click(view.findViewById(R.id.user_info_coupons_layout));
        // Both coupons are listed, the unused one before the used one.
        assertEquals(Arrays.asList("满100减20", "10元无门槛券"),
                column(dialog(profile, CouponsDialogFragment.class).getView(), R.id.coupons_recycler, R.id.coupons_name_tv));
    }

    @Test
    public void cardBindsFromTheReaderUnbindsBindsByCodeAndIsReportedLost() throws Exception {
        // A HID device is attached and a card is placed on the reader before login, so the reader
        // is there when the card dialog binds.
        attachUsb(0x1234, 0x0001, UsbConstants.USB_CLASS_HID);
        ICReaderApi.presentCard(4, "CARD-C0FFEE01-5A7E".getBytes(StandardCharsets.UTF_8));
        MainActivity main = login();
        UserInfoFragment profile = profile(main, "陈静");
        View view = profile.getView();
        State s = state();
        // card is the member's server card record, read directly as binding, unbinding and loss
        // change it.
        State.Card card = s.member("3003").card;
        // the card on the reader
        click(view.findViewById(R.id.user_info_part3_vip_layout));
        assertEquals("未绑定", text(dialog(profile, VipCardDialogFragment.class).getView(), R.id.bing_txt));
        click(dialog(profile, VipCardDialogFragment.class).getView().findViewById(R.id.binding_btn));
        // The profile shows only the middle segment of the card data placed on the reader, while
        // memberByCard looks the member up by the full data.
        waitFor(() -> "C0FFEE01".equals(text(view, R.id.user_info_vip_card_no)));
        assertTrue(card.isBinding);
        assertEquals("C0FFEE01", card.rfidNo);
        assertEquals("陈静", s.memberByCard("CARD-C0FFEE01-5A7E").name);
        // unbind: the card goes back to the stock
        click(view.findViewById(R.id.user_info_part3_vip_layout));
        View dialog = dialog(profile, VipCardDialogFragment.class).getView();
        assertEquals("已绑定", text(dialog, R.id.bing_txt));
        click(dialog.findViewById(R.id.title_unbind_btn));
        click(dialog.findViewById(R.id.sure_unbind_btn));
        waitFor(() -> text(view, R.id.user_info_vip_card_no).isEmpty());
        assertFalse(card.isBinding);
        assertNull(s.memberByCard("CARD-C0FFEE01-5A7E"));
        // Unbinding returns the card to stock, which then holds two cards.
        assertEquals(2, s.cardStock.size());
        // bind by number and check code: a wrong code is refused
        click(view.findViewById(R.id.user_info_part3_vip_layout));
        View code = dialog(profile, VipCardDialogFragment.class).getView();
        click(code.findViewById(R.id.cardno_bing_btn));
        ((EditText) code.findViewById(R.id.rfidNo)).setText("C0FFEE02");
        ((EditText) code.findViewById(R.id.checkCode)).setText("0000");
        click(code.findViewById(R.id.sure_code_btn));
        // A wrong check code is refused with a toast and the same dialog then takes a second code.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) code.findViewById(R.id.checkCode)).setText("8B21");
        click(code.findViewById(R.id.sure_code_btn));
        waitFor(() -> "C0FFEE02".equals(text(view, R.id.user_info_vip_card_no)));
        assertTrue(card.isBinding);
        assertEquals("C0FFEE02", card.rfidNo);
        // report loss
        click(view.findViewById(R.id.user_info_part3_vip_layout));
        View loss = dialog(profile, VipCardDialogFragment.class).getView();
        click(loss.findViewById(R.id.loss_btn));
        click(loss.findViewById(R.id.sure_unbind_btn));
        waitFor(() -> text(view, R.id.user_info_vip_card_no).isEmpty());
        // Loss keeps the card record but flags it lost, and its full card data no longer leads to
        // a member.
        assertTrue(card.lost);
        assertNull(s.memberByCard("CARD-C0FFEE02-8B21"));
    }

    /** A card reported lost finds its member no more, neither by its number nor on the reader. */
    @Test
    public void aLostCardNoLongerFindsTheMember() throws Exception {
        MainActivity main = login();
        UserInfoFragment profile = profile(main, "王芳");
        click(profile.getView().findViewById(R.id.user_info_part3_vip_layout));
        View loss = dialog(profile, VipCardDialogFragment.class).getView();
        click(loss.findViewById(R.id.loss_btn));
        click(loss.findViewById(R.id.sure_unbind_btn));
        waitFor(() -> text(profile.getView(), R.id.user_info_vip_card_no).isEmpty());
        assertTrue(state().member("3001").card.lost);
        click(main.findViewById(R.id.left_control_menu_exit));
        VipManagerFragment manager = members(main);
        // Each search waits for exactly the listed names: the lost card's number and the other
        // code find nobody, while the phone still finds the member.
        search(manager, "88000001");
        search(manager, "13912345678", "王芳");
        search(manager, "A1B2C3D4");
        assertNull(state().memberByCard("VIP3001-9C4E21AF"));
    }

    @Test
    public void memberDetailTabsShowAddressesTradesRechargesOrdersAndCoupons() throws Exception {
        MainActivity main = login();
        UserInfoFragment profile = profile(main, "王芳");
        VipDetailsTabFragment tabs = (VipDetailsTabFragment) profile.getChildFragmentManager()
                .findFragmentByTag(VipDetailsTabFragment.class.getName());
        // The tab pages are read from the private mFragment array by reflection; index 0 to 4
        // corresponds to tab one to five.
        Fragment[] pages = ReflectionHelpers.getField(tabs, "mFragment");
        View view = tabs.getView();
        // Each page loads on its own, so every tab waits for its expected row count before its
        // texts are checked.
        waitFor(() -> column(pages[0].getView(), R.id.address_recycler_view, R.id.detail).size() == 1);
        assertTrue(column(pages[0].getView(), R.id.address_recycler_view, R.id.detail).get(0).contains("天河路385号"));
        click(view.findViewById(R.id.tab_two));
        waitFor(() -> column(pages[1].getView(), R.id.record_recycler_View, R.id.seq).size() == 2);
        assertEquals(Arrays.asList("单号：XD000140", "单号：XD000101"),
                column(pages[1].getView(), R.id.record_recycler_View, R.id.orderNo));
        click(view.findViewById(R.id.tab_three));
        waitFor(() -> column(pages[2].getView(), R.id.record_recycler_View, R.id.seq).size() == 1);
        assertEquals("操作人：张伟", column(pages[2].getView(), R.id.record_recycler_View, R.id.workName).get(0));
        click(view.findViewById(R.id.tab_four));
        waitFor(() -> rows(pages[3].getView(), R.id.orders_list_recycler).getChildCount() > 0);
        click(view.findViewById(R.id.tab_five));
        waitFor(() -> column(pages[4].getView(), R.id.record_recycler_View, R.id.name).size() == 2);
        assertEquals(Arrays.asList("未使用", "已使用"), column(pages[4].getView(), R.id.record_recycler_View, R.id.isOverdue));
    }
}
