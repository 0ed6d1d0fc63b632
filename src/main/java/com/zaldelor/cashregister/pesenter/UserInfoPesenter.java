/*
 * Drives the member-detail screen. Each public method builds a string map of request fields plus
 * the access token from SaveParamets, turns it into the call argument with
 * Constant.createParameter, and hands the apiStores call to addSubscription with an ApiCallback.
 * Every callback treats only an httpCode of 200 in the response body as success, and sends other
 * codes' messages to a view failure method. Most methods call showLoading before the request and
 * hideLoading in onFinish. The four profile-field updates do nothing on success and only report a
 * failure back. The view must be attached through the constructor first, since every method uses
 * mvpView.
 */
package com.zaldelor.cashregister.pesenter;

import android.content.Context;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.ChooseTag;
import com.zaldelor.cashregister.bean.Coupons;
import com.zaldelor.cashregister.bean.RechargeBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.bean.UserInfoBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.ThreadUtils;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.UserInfoView;

import java.util.HashMap;

public class UserInfoPesenter extends BasePresenter<UserInfoView> {
    /**
     * Attaches the view at construction, so mvpView is set before any request method can be
     * called.
     */
    public UserInfoPesenter(UserInfoView view) {
        attachView(view);
    }

    /**
     * Loads one member's details by id, reading the token through Utils.getContext() rather than a
     * caller-supplied Context. A 200 passes the bean's data payload to userInfoSucceed, and any
     * other code passes its message to loadFail. In both branches onFinish hides the loading
     * indicator.
     */
    public void userinfoData(String useid) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", useid);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.userInfoDetail(Constant.createParameter(mHashMap)), new ApiCallback<UserInfoBean.UserBean>() {

            @Override
            public void onSuccess(UserInfoBean.UserBean model) {
                if (model.getHttpCode() == 200)
                    mvpView.userInfoSucceed(model.getData());
                else mvpView.loadFail(model.getMsg());
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * Saves a new name. No loading indicator is shown or hidden, and the view hears nothing on
     * success. On a non-200 code, updateNameFail gets the server message together with the name
     * that was sent.
     */
    public void updateName(Context context, String id, String name) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("name", name);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.updateName(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() != 200)
                    mvpView.updateNameFail(model.getMsg(), name);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Follows the updateName pattern, but a rejected phone goes to the generic loadFail with only
     * the message and without the phone value.
     */
    public void updatePhone(Context context, String id, String phone) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("phone", phone);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.updatePhone(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() != 200)
                    mvpView.loadFail(model.getMsg());
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * sex is the value sent to the server, while sexname is never sent. sexname is only handed
     * back to updateSexFail with the error message when the code isn't 200.
     */
    public void updateSex(Context context, String id, String sex, String sexname) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("sex", sex);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.updateSex(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() != 200)
                    mvpView.updateSexFail(model.getMsg(), sexname);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * birthday is the value sent to the server. strbirthday is only returned to
     * updateBirthdayFail, with the message, on a non-200 code.
     */
    public void updateBirthday(Context context, String id, String birthday, String strbirthday) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("birthday", birthday);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.updateBirthday(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() != 200)
                    mvpView.updateBirthdayFail(model.getMsg(), strbirthday);
            }

            // Unlike the other field updates, onFinish here calls hideLoading, although this
            // method never calls showLoading.
            @Override  
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * Fetches one user's coupons, keyed by userId rather than id, and passes the data payload to
     * receiveCouponsData.
     */
    public void couponInfoList(String userId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.couponInfoList(Constant.createParameter(mHashMap)), new ApiCallback<Coupons>() {
            @Override
            public void onSuccess(Coupons model) {
                if (model.getHttpCode() == 200)
                    mvpView.receiveCouponsData(model.getData());
                else mvpView.loadFail(model.getMsg());
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * Fetches the tags assigned to one user, sending userId, unlike userTagAlllist. The list is
     * unwrapped from data before it reaches loadUseTagData, so a 200 response has to carry a data
     * object.
     */
    public void userTaglist(String userId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.userTaglist(Constant.createParameter(mHashMap)), new ApiCallback<ChooseTag>() {
            @Override
            public void onSuccess(ChooseTag model) {
                if (model.getHttpCode() == 200)
                    mvpView.loadUseTagData(model.getData().getList());
                else mvpView.loadFail(model.getMsg());
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * Fetches the full tag catalogue. Only the token is sent, and the unwrapped list goes to
     * loadAllTagData.
     */
    public void userTagAlllist() {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.userTagAlllist(Constant.createParameter(mHashMap)), new ApiCallback<ChooseTag>() {
            @Override
            public void onSuccess(ChooseTag model) {
                if (model.getHttpCode() == 200)
                    mvpView.loadAllTagData(model.getData().getList());
                else mvpView.loadFail(model.getMsg());
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }


    /**
     * Replaces a user's tags. The user id goes under the key id, and tags is sent as one string in
     * whatever joined form the caller built. Success carries no data, only the updateTagSucceed
     * signal.
     */
    public void updateTag(String userId, String tags) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", userId);
        mHashMap.put("tags", tags);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.updateTag(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200)
                    mvpView.updateTagSucceed();
                else mvpView.loadFail(model.getMsg());
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * Fetches the recharge table with only the token from the given Context, and passes the data
     * payload to rechargeTableSucceed.
     */
    public void queryRechargeList(Context mContext) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.queryRechargeList(Constant.createParameter(mHashMap)), new ApiCallback<RechargeBean>() {

            @Override
            public void onSuccess(RechargeBean model) {
                if (model.getHttpCode() == 200)
                    mvpView.rechargeTableSucceed(model.getData());
                else mvpView.loadFail(model.getMsg());
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * Binds a card by its secret. The whole request, including showLoading, is posted through
     * ThreadUtils.runOnUiThread instead of running on the caller's stack. The parameters are final
     * because the anonymous Runnable captures them.
     */
    public void updateCard(final String userId, final String rfidSecret) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mvpView.showLoading();
                HashMap<String, String> mHashMap = new HashMap<>();
                mHashMap.put("userId", userId);
                mHashMap.put("rfidSecret", rfidSecret);
                mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
                addSubscription(apiStores.updateCard(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
                    @Override
                    public void onSuccess(StringBean model) {
                        // On success the view gets a fixed message meaning the card was bound,
                        // plus the data string the server returned.
                        if (model.getHttpCode() == 200)
                            mvpView.updateCardSucceed("绑卡成功", model.getData());
                        else mvpView.loadFail(model.getMsg());
                    }

                    @Override
                    public void onFinish() {
                        mvpView.hideLoading();
                    }
                });

            }
        });

    }

    /**
     * Unbinds the user's card. Success passes a fixed message meaning unbound to
     * unbindCardSucceed.
     */
    public void unbundling(String userId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.unbundling(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200)
                    mvpView.unbindCardSucceed("已解绑");
                else mvpView.loadFail(model.getMsg());
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * Voids the user's card. Success passes a fixed message meaning voided to lossSucceed.
     */
    public void cancel(String userId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.cancel(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200)
                    mvpView.lossSucceed("已作废");
                else mvpView.loadFail(model.getMsg());
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * Binds a card by its number and a check code, instead of the secret that updateCard uses. It
     * never calls showLoading but hides loading in onFinish. On success it reports the rfidNo that
     * was sent rather than server data, so both binding paths end in updateCardSucceed. rfidNo is
     * final because the callback captures it.
     */
    public void codebinding(final String userId, final String rfidNo, String checkCode) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        mHashMap.put("rfidNo", rfidNo);
        mHashMap.put("checkCode", checkCode);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.codebinding(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200)
                    mvpView.updateCardSucceed("绑卡成功", rfidNo);
                else mvpView.loadFail(model.getMsg());

            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
}
