/*
 * Presenter for the address form. It sends add and edit address requests through addSubscription,
 * treats only httpCode 200 as success and sends other codes to addressDataFailure. It also builds
 * cascading picker data from the bundled province.json. That data lives in three parallel lists
 * with matching indexes. options1Items[i] is a province, options2Items[i][c] is the name of its
 * c-th city, and options3Items[i][c][d] is that city's d-th district.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.bean.addressBean;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.GetJsonDataUtil;
import com.zaldelor.cashregister.view.AddressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddAddressPesenter extends BasePresenter<AddressView> {
    private ArrayList<addressBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public AddAddressPesenter(AddressView view) {
        attachView(view);
    }

    /**
     * 添加地址请求
     */
    public void placeOrderData(HashMap mHashMap) {
        mvpView.showLoading();
        addSubscription(apiStores.adduserAddress(mHashMap), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                // Loading is hidden here and again in onFinish, so on this path hideLoading runs
                // twice.
                mvpView.hideLoading();
                if (model.getHttpCode() == 200) {
                    mvpView.addressDataSucceed();
                } else {
                    mvpView.addressDataFailure(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * 修改地址
     */
    public void userAddressEdit(HashMap mHashMap) {
        mvpView.showLoading();
        addSubscription(apiStores.userAddressEdit(mHashMap), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // Edit success passes the server message to the view; add success passes
                    // nothing.
                    mvpView.editAddressSucceed(model.getMsg());
                } else {
                    mvpView.addressDataFailure(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * 获取地区数据
     **/
    public void getAddressProvinceData(Context _mActivity) {
        String JsonData = new GetJsonDataUtil().getJson(_mActivity, "province.json");//读取json文件数据
        Gson mGson = new Gson();
        // Gson builds an ArrayList for a List type token, which is why the result can be assigned
        // to an ArrayList.
        ArrayList<addressBean> provinceCityLists =mGson.fromJson(JsonData, new TypeToken<List<addressBean>>() {}.getType());
        options1Items=provinceCityLists;
        for (int i = 0; i < provinceCityLists.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省各城市的地区列表
            // This walks each province's cities. City names go into CityList, and each city's
            // district names go into Province_AreaList at the same index c.
            for (int c = 0; c < provinceCityLists.get(i).getChildren().size(); c++) {
                String CityName = provinceCityLists.get(i).getChildren().get(c).getLabel();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // A city with no districts gets the single entry "" instead of an empty list. For
                // example, province 0, city 2 with null children still yields options3Items[0][2]
                // = [""], so the third picker column always has one item.
                if(provinceCityLists.get(i).getChildren().get(c).getChildren()==null||provinceCityLists.get(i).getChildren().get(c).getChildren().size()==0){
                    City_AreaList.add("");
                }else {
                    for (int d = 0; d < provinceCityLists.get(i).getChildren().get(c).getChildren().size(); d++) {
                        String AreaName = provinceCityLists.get(i).getChildren().get(c).getChildren().get(d).getLabel();
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            // Adding both lists at the end of the outer loop keeps options2Items and options3Items
            // aligned with province index i.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        // provinceCityLists and options1Items are the same list object here, passed twice.
        mvpView.cityDataSucceed(provinceCityLists,options1Items,options2Items,options3Items);
    }
}
