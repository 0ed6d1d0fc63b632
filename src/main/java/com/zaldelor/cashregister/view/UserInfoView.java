/*
 * Declares the callbacks a member-info screen implements, plus BaseView's loading methods. Tags,
 * coupons and recharge options arrive as lists. Most update results arrive as pairs of Strings.
 * Member data arrives as a UserInfoBean.UserBean.
 */
package com.zaldelor.cashregister.view;

import com.zaldelor.cashregister.bean.ChooseTag;
import com.zaldelor.cashregister.bean.Coupons;
import com.zaldelor.cashregister.bean.RechargeBean;
import com.zaldelor.cashregister.bean.UserInfoBean;

import java.util.List;

public interface UserInfoView extends BaseView {
    void loadFail(String tag);
    void userInfoSucceed(UserInfoBean.UserBean bean);
    /**
     * Shares the ChooseTag.ChooseTaglist element type with loadUseTagData, so one tag list can be
     * matched against the other.
     */
    void loadAllTagData(List<ChooseTag.ChooseTaglist> taglist);
    void loadUseTagData(List<ChooseTag.ChooseTaglist> taglist);
    /**
     * Each update failure passes two Strings, which gives the implementer two values to work with
     * when handling the failed update.
     */
    void updateNameFail(String firstName,String lastName);
    void updateSexFail(String data,String maleData);
    void updateBirthdayFail(String data,String lastdata);
    void updateCardSucceed(String desp,String certificateNo);
    void lossSucceed(String data);
    void updateTagSucceed();
    void receiveCouponsData(List<Coupons> list);
    void rechargeTableSucceed(List<RechargeBean> list);
    void rechargeSucceed(String data);
    void unbindCardSucceed(String data);
}
