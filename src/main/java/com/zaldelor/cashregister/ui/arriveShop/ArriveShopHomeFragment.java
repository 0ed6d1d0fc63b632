/*
 * Hosts three arrive-shop child fragments in one container: a batch one, an order one and a
 * clothing one. It switches between them when a child asks through the ArriveShopHomeView
 * callback. On a fresh start it creates all three and shows the one at the persisted position.
 * After recreation it reuses the instances the fragment manager restored. In both cases it hands
 * itself to each child as the callback for switching.
 */
package com.zaldelor.cashregister.ui.arriveShop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.utils.StackManager;
import com.zaldelor.cashregister.view.ArriveShopHomeView;

import me.yokeyword.fragmentation.SupportFragment;

import java.util.List;

public class ArriveShopHomeFragment extends BaseFragment implements ArriveShopHomeView {
    Unbinder unbinder;
    private ArriveShopFragment batchArriverShowFragment;
    private ArriveShopFragment orderArriverShowFragment;
    private ClothingArriveShopFragment clothingArriveShopFragment;

    public static ArriveShopHomeFragment newInstance() {
        ArriveShopHomeFragment fragment = new ArriveShopHomeFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        // A non-null result means the child fragments were restored with this fragment. Creating
        // and loading new ones would add duplicates to the container.
        ArriveShopFragment savedFragment = findChildFragment(ArriveShopFragment.class);
        if (savedFragment == null) {
            // The false/true argument is what separates the batch instance from the order instance
            // of the same class.
            batchArriverShowFragment = ArriveShopFragment.newInstance(false);
            orderArriverShowFragment = ArriveShopFragment.newInstance(true);
            clothingArriveShopFragment = ClothingArriveShopFragment.newInstance();
            // The saved position picks which of the three is shown first. It is an index into the
            // argument order: 0 batch, 1 order, 2 clothing.
            loadMultipleRootFragment(R.id.home_arrive_show_layout, SaveParamets.getsaveArriveShopPosition(),
                    batchArriverShowFragment, orderArriverShowFragment, clothingArriveShopFragment);
        } else {
            // Batch arrival was added before order arrival.
            List<ArriveShopFragment> arrivals = StackManager.getInstance().getFragments(getChildFragmentManager(), ArriveShopFragment.class);
            // Index 0 must be the newInstance(false) fragment and index 1 the newInstance(true)
            // one, or the two tabs swap roles.
            batchArriverShowFragment = arrivals.get(0);
            orderArriverShowFragment = arrivals.get(1);
            clothingArriveShopFragment = findChildFragment(ClothingArriveShopFragment.class);
        }
        // Runs on both branches, because restored instances do not keep this callback.
        batchArriverShowFragment.setArriveShopHomeView(this);
        orderArriverShowFragment.setArriveShopHomeView(this);
        clothingArriveShopFragment.setArriveShopHomeView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_arrive_shop, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Maps the same 0/1/2 indices used at load time to fragments. Any other value returns null.
     */
    private SupportFragment resultFragment(int showPosition) {
        SupportFragment fragment = null;
        switch (showPosition) {
            case 0:
                fragment = batchArriverShowFragment;
                break;
            case 1:
                fragment = orderArriverShowFragment;
                break;
            case 2:
                fragment = clothingArriveShopFragment;
                break;
        }
        return fragment;
    }

    @Override
    public void showPositionFragment(int showPosition, int hidePosition) {
        // For example, showPositionFragment(0, 2) shows the batch fragment and hides the clothing
        // one.
        showHideFragment(resultFragment(showPosition), resultFragment(hidePosition));
    }
}
