/*
 * Builds the home grid in initView: one tile per entry of Constant.mHomeSelectIcons, each inflated
 * from item_home_menu with its unselected icon and name, then asks the server for the worker's
 * menu codes. When a successful reply arrives, menuCodes is replaced and each tile's icon switches
 * to selected or unselected according to whether its code is in the list. Taps and the two long
 * presses check menuCodes before starting a fragment, so until the reply arrives every tile
 * answers 无权限. Tile i, MENU_NAMES[i], MENU_CODES[i] and both icon arrays are tied together only by
 * index.
 */
package com.zaldelor.cashregister.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.bean.CashRegisterParamBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.GlobalConsts;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.ui.arriveShop.ArriveShopHomeFragment;
import com.zaldelor.cashregister.ui.clothinQuery.ClothingManageFragment;
import com.zaldelor.cashregister.ui.createOrders.CreateOrdersFragment;
import com.zaldelor.cashregister.ui.giveSend.GiveSendFragment;
import com.zaldelor.cashregister.ui.orderQuiry.OrderManageFragment;
import com.zaldelor.cashregister.ui.packPackag.PackageFragment;
import com.zaldelor.cashregister.ui.racking.RackingFragment;
import com.zaldelor.cashregister.ui.sendFactory.sendFactoryFragment;
import com.zaldelor.cashregister.ui.setting.SetTingFragment;
import com.zaldelor.cashregister.ui.statistics.StatisticDetailsFragment;
import com.zaldelor.cashregister.ui.stokin.StorageFragment;
import com.zaldelor.cashregister.ui.vipManager.VipManagerFragment;
import com.zaldelor.cashregister.utils.ImageUtils;
import com.zaldelor.cashregister.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页: root of MainActivity's contentFrame. One tile per module, in the order of
 * Constant.mHomeSelectIcons; a tap opens the module's entry screen on top of this one. Only the
 * modules in the worker's menu (mac/wkMenu/queryAllByWorkId) are open; the others show their
 * unselected icon.
 */
public class HomeFragment extends BaseFragment {

    /** Tile titles, same order as Constant.mHomeSelectIcons. */
    private static final String[] MENU_NAMES = {"下单", "取衣", "到店", "送厂", "会员", "订单查询", "衣物查询",
            "设置", "入库", "打包", "统计", "上挂", "送件"};

    /** Permission code of each tile, same order; racking (上挂) goes with the store check, like packing. */
    private static final String[] MENU_CODES = {Constant.ORDERCREATE, Constant.TAKE, Constant.REACHSTORE,
            Constant.SENTFACTORY, Constant.CLIENT, Constant.ORDER, Constant.PRODUCT, Constant.MACSETTING,
            Constant.STOCKIN, Constant.STORECHECK, Constant.DATAANALYSIS, Constant.STORECHECK, Constant.MACLOAD};

    /** The worker's menu codes; empty until the menu arrives. */
    private List<String> menuCodes = new ArrayList<>();

    /**
     * Filled in onCreateView before initView runs, which uses all three.
     */
    private GridLayout homeGrid;
    private ImageView homeLogo;
    private TextView homeMercInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        homeGrid = (GridLayout) view.findViewById(R.id.home_grid);
        homeLogo = (ImageView) view.findViewById(R.id.home_logo);
        homeMercInfo = (TextView) view.findViewById(R.id.home_merc_info);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        ImageUtils.loadImage(activity, SaveParamets.getMercLogoPath(), homeLogo);
        homeMercInfo.setText(SaveParamets.getMercMainInfo());
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The loop length comes from the icon array, so MENU_NAMES, MENU_CODES and
        // mUnHomeSelectIcons need at least as many entries, or the loop stops with
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < Constant.mHomeSelectIcons.length; i++) {
            View item = inflater.inflate(R.layout.item_home_menu, homeGrid, false);
            ((ImageView) item.findViewById(R.id.home_menu_icon)).setImageResource(Constant.mUnHomeSelectIcons[i]);
            ((TextView) item.findViewById(R.id.home_menu_name)).setText(MENU_NAMES[i]);
            // Copied into a final local so each tile's lambdas capture their own index.
            final int position = i;
            item.setOnClickListener(v -> openMenu(position));
            // Only 衣物查询 (6) and 统计 (10) get a long press.
            if (i == 6 || i == 10) {
                // long press: 衣物查询 looks one garment up by its code, 统计 opens the monthly report
                item.setOnLongClickListener(v -> {
                    // Checks the same code as a tap, but a refused long press shows no toast.
                    if (menuCodes.contains(MENU_CODES[position])) {
                        start(position == 6 ? CreateOrdersFragment.newInstance(GlobalConsts.CLOTHING_QUIRY, "衣物查询", "衣物条码")
                                : StatisticDetailsFragment.newInstance("2", ""));
                    }
                    // Returning true consumes the long press, so the ordinary click does not also
                    // open the tile's main screen.
                    return true;
                });
            }
            homeGrid.addView(item);
        }
        // Called after the loop because the reply updates tiles by grid child index.
        queryMenu();
    }

    private void queryMenu() {
        HashMap<String, String> mHashMap = new HashMap<>();
        // The access token is the only parameter; the map goes through Constant.createParameter
        // before the call.
        mHashMap.put("accessToken", SaveParamets.getToken(activity));
        addSubscription(apiStores().queryCashRegisterWkMenu(Constant.createParameter(mHashMap)),
                new ApiCallback<CashRegisterParamBean>() {
                    @Override
                    public void onSuccess(CashRegisterParamBean model) {
                        // A non-200 reply or a null list leaves menuCodes as it was, so the tiles
                        // keep their current icons and permissions.
                        if (model.getHttpCode() == 200 && model.getData().menuCodes != null) {
                            menuCodes = model.getData().menuCodes;
                            // Assumes child i of homeGrid is tile i, so the grid must contain only
                            // the tiles added in initView.
                            for (int i = 0; i < MENU_CODES.length; i++) {
                                ((ImageView) homeGrid.getChildAt(i).findViewById(R.id.home_menu_icon))
                                        .setImageResource(menuCodes.contains(MENU_CODES[i])
                                                ? Constant.mHomeSelectIcons[i] : Constant.mUnHomeSelectIcons[i]);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void openMenu(int position) {
        // Several tiles can share one code: 打包 (9) and 上挂 (11) both need STORECHECK, so that one
        // grant opens both.
        if (!menuCodes.contains(MENU_CODES[position])) {
            T.show("无权限");
            return;
        }
        // Cases follow MENU_NAMES order; 下单 and 取衣 open the same fragment with different mode
        // constants and titles.
        switch (position) {
            case 0:
                start(CreateOrdersFragment.newInstance(GlobalConsts.CREATE_ORDERS, "下单", "手机号/会员卡号"));
                break;
            case 1:
                start(CreateOrdersFragment.newInstance(GlobalConsts.PICK_CLOTHING, "取衣", "手机号/会员卡号"));
                break;
            case 2:
                start(ArriveShopHomeFragment.newInstance());
                break;
            case 3:
                start(sendFactoryFragment.newInstance("", ""));
                break;
            case 4:
                start(VipManagerFragment.newInstance());
                break;
            case 5:
                start(OrderManageFragment.newInstance("", ""));
                break;
            case 6:
                start(ClothingManageFragment.newInstance("", ""));
                break;
            case 7:
                // Opens the settings on tab 0 here, and on tab 1 from startWifiFrament.
                start(SetTingFragment.newInstance(0, ""));
                break;
            case 8:
                start(StorageFragment.newInstance(""));
                break;
            case 9:
                start(PackageFragment.newInstance("", ""));
                break;
            case 10:
                // "1" = daily report
                start(StatisticDetailsFragment.newInstance("1", ""));
                break;
            case 11:
                start(RackingFragment.newInstance("", ""));
                break;
            case 12:
                start(GiveSendFragment.newInstance());
                break;
        }
    }

    /** Side-menu Wi-Fi icon: the settings page on its Wi-Fi tab. */
    public void startWifiFrament() {
        start(SetTingFragment.newInstance(1, ""));
    }
}
