/*
 * Declares the cash register's remote calls as a Retrofit service interface, so callers only build
 * a field map and subscribe. All but the last method send a form-encoded POST: each map entry
 * becomes one name/value pair in the request body. The response is delivered through an RxJava
 * Observable typed to a bean. Relative paths are joined onto the base URL below. Some paths are
 * declared more than once with different result types, so the same server reply can be read as
 * different beans. Examples are mac/orderInfo/search, mac/station/newStoreScanCode,
 * mac/productType/list, mac/userGroup/list, mac/userGroup/sideCnt and
 * mac/orderProductBatchIn/complete.
 */
package com.zaldelor.cashregister.retrofit;

import com.zaldelor.cashregister.bean.AccountLoginBean;
import com.zaldelor.cashregister.bean.ActrivateBean;
import com.zaldelor.cashregister.bean.AddClothingItem;
import com.zaldelor.cashregister.bean.AddressList;
import com.zaldelor.cashregister.bean.AllMarkprintBean;
import com.zaldelor.cashregister.bean.BalanceBean;
import com.zaldelor.cashregister.bean.BaseBean;
import com.zaldelor.cashregister.bean.BatchlTabBean;
import com.zaldelor.cashregister.bean.BatchlistBean;
import com.zaldelor.cashregister.bean.BusinessBean;
import com.zaldelor.cashregister.bean.CameraTokenBean;
import com.zaldelor.cashregister.bean.CashRegisterParamBean;
import com.zaldelor.cashregister.bean.ChageInfoBean;
import com.zaldelor.cashregister.bean.ChooseTag;
import com.zaldelor.cashregister.bean.ClientGroupingBean;
import com.zaldelor.cashregister.bean.ClothIngManageBean;
import com.zaldelor.cashregister.bean.ClothginQuiryBean;
import com.zaldelor.cashregister.bean.ClothingAnnexBean;
import com.zaldelor.cashregister.bean.ClothingFactoryBean;
import com.zaldelor.cashregister.bean.ClothingInformationBean;
import com.zaldelor.cashregister.bean.ClothingStateBean;
import com.zaldelor.cashregister.bean.Coupons;
import com.zaldelor.cashregister.bean.FactoryBatchBean;
import com.zaldelor.cashregister.bean.MarkprintBean;
import com.zaldelor.cashregister.bean.MercCityBean;
import com.zaldelor.cashregister.bean.OrderInforListBean;
import com.zaldelor.cashregister.bean.OrderInformationBean;
import com.zaldelor.cashregister.bean.OrderQuiryTabeleBean;
import com.zaldelor.cashregister.bean.OrderStateBean;
import com.zaldelor.cashregister.bean.OrdersList;
import com.zaldelor.cashregister.bean.PackHeGeBean;
import com.zaldelor.cashregister.bean.PayInfoBean;
import com.zaldelor.cashregister.bean.PieBean;
import com.zaldelor.cashregister.bean.PrintExpressBean;
import com.zaldelor.cashregister.bean.ProductRelImgBean;
import com.zaldelor.cashregister.bean.QueryPaBean;
import com.zaldelor.cashregister.bean.QuiryDetailBean;
import com.zaldelor.cashregister.bean.ReadBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.bean.ReceiveProClothingBean;
import com.zaldelor.cashregister.bean.ReceiveProListBean;
import com.zaldelor.cashregister.bean.ReceiveStoreBean;
import com.zaldelor.cashregister.bean.RechargeBean;
import com.zaldelor.cashregister.bean.RechargeRecordBean;
import com.zaldelor.cashregister.bean.RecheckBean;
import com.zaldelor.cashregister.bean.RefundMethodBean;
import com.zaldelor.cashregister.bean.RefundRecordBean;
import com.zaldelor.cashregister.bean.RevenueCntBean;
import com.zaldelor.cashregister.bean.SendModeBean;
import com.zaldelor.cashregister.bean.StockinBean;
import com.zaldelor.cashregister.bean.StrikeBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.bean.SummaryBean;
import com.zaldelor.cashregister.bean.TokenBean;
import com.zaldelor.cashregister.bean.TradeRecordBean;
import com.zaldelor.cashregister.bean.UserInfoBean;
import com.zaldelor.cashregister.bean.VipGroupBean;
import com.zaldelor.cashregister.bean.VipLeverBean;
import com.zaldelor.cashregister.bean.VipTableBean;
import com.zaldelor.cashregister.bean.allSserGroup;
import com.zaldelor.cashregister.bean.serviceTimeBean;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Function:  Api 接口类
 * Use: APP所有接口类
 */
public interface ApiStores {

    /**
     * Base address that every relative path in this interface is resolved against. For example,
     * "mac/cashier/login" is appended after the final slash. Retrofit rejects a base URL that does
     * not end in "/". Without that slash, URL resolution would also replace the last path segment
     * instead of appending to it.
     */
    String API_SERVER_URL = "https://api.laundry-cloud.example/";

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST("mac/cashier/login")
    Observable<AccountLoginBean> login(@FieldMap Map<String, String> options);

    /**
     * 刷卡登录接口
     */
    @FormUrlEncoded
    @POST("mac/cashier/refid/login")
    Observable<AccountLoginBean> swipingCardlogin(@FieldMap Map<String, String> options);
    /**
     * 退出登录接口
     */
    @FormUrlEncoded
    @POST("mac/cashier/logout")
    Observable<StringBean> logout(@FieldMap Map<String, String> options);

    /**
     * 签到获取 token
     */
    @FormUrlEncoded
    @POST("mac/cashier/sign")
    Observable<TokenBean> getToken(@FieldMap Map<String, String> options);

    /**
     * 查询是否需要配置收银机
     */
    @FormUrlEncoded
    @POST("mac/cashierMachine/activation")
    Observable<ActrivateBean> isActivate(@FieldMap Map<String, String> options);

    /**
     * 设置收银机序列号
     */
    @FormUrlEncoded
    @POST("mac/cashierMachine/setup/serialNum")
    Observable<StringBean> serialNum(@FieldMap Map<String, String> options);

    /**
     * 收银机菜单参数
     */
    @FormUrlEncoded
    @POST("mac/wkMenu/queryAllByWorkId")
    Observable<CashRegisterParamBean> queryCashRegisterWkMenu(@FieldMap Map<String, String> options);


    /**
     * 查看订单
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/list")
    Observable<OrderQuiryTabeleBean> qrderQuiry(@FieldMap Map<String, String> options);


    /**
     * 查询订单详情
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/detail")
    Observable<QuiryDetailBean> qrderQuiryDetails(@FieldMap Map<String, String> options);

    /**
     * 搜索订单
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/search")
    Observable<OrderInformationBean> orderInfoSearch(@FieldMap Map<String, String> options);


    /**
     * 搜索订单
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/search")
    Observable<OrderInformationBean> queryOrderInfo(@FieldMap Map<String, String> options);


    /**
     * 打印回执
     */
    @FormUrlEncoded
    @POST("mac/print/order/detail")
    Observable<ReceiptBean> printReceipt(@FieldMap Map<String, String> options);

    /**
     * 修改订单备注
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/remark")
    Observable<StringBean> remark(@FieldMap Map<String, String> options);

    /**
     * 统计概况
     */
    @FormUrlEncoded
    @POST("mac/revenueCnt/getReport")
    Observable<RevenueCntBean> revenueCnt(@FieldMap Map<String, String> options);

    /**
     * 充值统计
     */
    @FormUrlEncoded
    @POST("mac/revenueRecharge/getReport")
    Observable<ChageInfoBean> revenueRecharge(@FieldMap Map<String, String> options);

    /**
     * 订单营业统计
     */
    @FormUrlEncoded
    @POST("mac/revenueOrder/getReport")
    Observable<BusinessBean> statisticAnalysis(@FieldMap Map<String, String> options);

    /**
     * 汇总报表
     */
    @FormUrlEncoded
    @POST("mac/revenueSum/queryReport")
    Observable<SummaryBean> queryReport(@FieldMap Map<String, String> options);

    /**
     * 订单交易报表
     */
    @FormUrlEncoded
    @POST("mac/reportTradeOrder/getReport")
    Observable<PieBean> reportTradeOrder(@FieldMap Map<String, String> options);

    /**
     * 充值交易报表
     */
    @FormUrlEncoded
    @POST("mac/reportTradeRecharge/getReport")
    Observable<PieBean> reportTradeRecharge(@FieldMap Map<String, String> options);

    /**
     * 接单状态
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/washing")
    Observable<StringBean> proceedWashing(@FieldMap Map<String, String> options);

    /**
     * 二维码打印
     */
    @FormUrlEncoded
    @POST("mac/print/product/all")
    Observable<AllMarkprintBean> allprintWash(@FieldMap Map<String, String> options);

    /**
     * 二维码打印
     */
    @FormUrlEncoded
    @POST("mac/print/product/detail")
    Observable<MarkprintBean> printWash(@FieldMap Map<String, String> options);

    /**
     * 打印合格衣物
     */
    @FormUrlEncoded
    @POST("mac/print/product/qualified")
    Observable<StrikeBean> conformity(@FieldMap Map<String, String> options);

    /**
     * 衣物打标量
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/proList")
    Observable<ClothIngManageBean> clothingProList(@FieldMap Map<String, String> options);

    /**
     * 订单签收
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/sign")
    Observable<StringBean> orderInfoSign(@FieldMap Map<String, String> options);

    /**
     * 查询衣物详情
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/detail")
    Observable<ClothginQuiryBean> clothginQuirydetail(@FieldMap Map<String, String> options);

    /**
     * 订单返工
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/orderRework")
    Observable<BaseBean> orderRework(@FieldMap Map<String, String> options);

    /**
     * 衣物返工
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/stockRework")
    Observable<StringBean> stockRework(@FieldMap Map<String, String> options);

    /**
     * 衣物批量返工
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/stockReworkBatch")
    Observable<StringBean> stockReworkBatch(@FieldMap Map<String, String> options);

    /**
     * 衣物出库
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/stockOut")
    Observable<BaseBean> stockOut(@FieldMap Map<String, String> options);
    /**
     * 订单上架
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/orderShelf")
    Observable<BaseBean> clothesOrderShelf(@FieldMap Map<String, String> options);

    /**
     * 衣物上架
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/clothesShelf")
    Observable<BaseBean> clothesShelf(@FieldMap Map<String, String> options);

    /**
     * 衣物退款
     */
    @FormUrlEncoded
    @POST("mac/orderProductRelAudit/refund")
    Observable<StringBean> clothingRefund(@FieldMap Map<String, String> options);

    /**
     * 扫码入库
     */
    @FormUrlEncoded
    @POST("mac/station/newStoreScanCode")
    Observable<PackHeGeBean> autoStationStoreScanCode(@FieldMap Map<String, String> options);

    /**
     * 扫码入库
     */
    @FormUrlEncoded
    @POST("mac/station/newStoreScanCode")
    Observable<PackHeGeBean> stationStoreScanCode(@FieldMap Map<String, String> options);

    /**
     * 入库复核
     */
    @FormUrlEncoded
    @POST("mac/station/storeScanCode")
    Observable<RecheckBean> storeScanCode(@FieldMap Map<String, String> options);

    /**
     * 扫码入库（配件确认）
     */
    @FormUrlEncoded
    @POST("mac/station/storeScanAnnexCode")
    Observable<ClothingAnnexBean> storeScanAnnexCode(@FieldMap Map<String, String> options);

    /**
     * 扫码入库（全部配件）
     */
    @FormUrlEncoded
    @POST("mac/station/storeScanAnnexAll")
    Observable<ClothingAnnexBean> storeScanAnnexAll(@FieldMap Map<String, String> options);

    /**
     * 更新配送地址
     */
    @FormUrlEncoded
    @POST("mac/orderExt/updateSendAddress")
    Observable<BaseBean> updateSendAddress(@FieldMap Map<String, String> options);

    /**
     * 物品查询
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/status/list")
    Observable<ClothingStateBean> orderProductRel(@FieldMap Map<String, String> options);

    /**
     * 物品分类
     */
    @FormUrlEncoded
    @POST("mac/productType/list")
    Observable<AddClothingItem> productType(@FieldMap Map<String, String> options);

    /**
     * 物品分类
     */
    @FormUrlEncoded
    @POST("mac/productType/list")
    Observable<AddClothingItem> clothing(@FieldMap Map<String, String> options);

    /**
     * 颜色分类
     */
    @FormUrlEncoded
    @POST("mac/productColor/list")
    Observable<AddClothingItem> productColor(@FieldMap Map<String, String> options);

    /**
     * 品牌分类
     */
    @FormUrlEncoded
    @POST("mac/productBrand/list")
    Observable<AddClothingItem> productBrand(@FieldMap Map<String, String> options);

    /**
     * 业务项目
     */
    @FormUrlEncoded
    @POST("mac/productBusiness/list")
    Observable<AddClothingItem> project(@FieldMap Map<String, String> options);

    /**
     * 洗后效果
     */
    @FormUrlEncoded
    @POST("mac/productEffect/list")
    Observable<AddClothingItem> productEffect(@FieldMap Map<String, String> options);

    /**
     * 衣物信息
     */
    @FormUrlEncoded
    @POST("mac/productInfo/list")
    Observable<AddClothingItem> productInfo(@FieldMap Map<String, String> options);

    /**
     * 附加服务
     */
    @FormUrlEncoded
    @POST("mac/productAddService/list")
    Observable<AddClothingItem> productAddService(@FieldMap Map<String, String> options);

    /**
     * 服务项目
     */
    @FormUrlEncoded
    @POST("mac/productService/list")
    Observable<AddClothingItem> productService(@FieldMap Map<String, String> options);

    /**
     * 瑕疵
     */
    @FormUrlEncoded
    @POST("mac/productFlaw/list")
    Observable<AddClothingItem> productFlaw(@FieldMap Map<String, String> options);

    /**
     * 配件信息
     */
    @FormUrlEncoded
    @POST("mac/productAnnex/list")
    Observable<AddClothingItem> productAnnex(@FieldMap Map<String, String> options);

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/add")
    Observable<StringBean> orderInfoAdd(@FieldMap Map<String, String> options);

    /**
     * 批量添加衣物图片
     */
    @FormUrlEncoded
    @POST("mac/orderProductRelImg/batchAdd")
    Observable<StringBean> addroductRelImg(@FieldMap Map<String, String> options);

    /**
     * 衣物图片列表
     */
    @FormUrlEncoded
    @POST("mac/orderProductRelImg/list")
    Observable<ProductRelImgBean> productlist(@FieldMap Map<String, String> options);

    /**
     * 完成订单
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/complete")
    Observable<StringBean> orderInfoCompleteid(@FieldMap Map<String, String> options);

    /**
     * 删除附件
     */
    @FormUrlEncoded
    @POST("mac/orderProductRelImg/delete")
    Observable<StringBean> deleteRelImg(@FieldMap Map<String, String> options);

    /**
     * 查询用户信息
     */
    @FormUrlEncoded
    @POST("mac/userInfo/queryByKey")
    Observable<UserInfoBean> placeOrder(@FieldMap Map<String, String> options);

    /**
     * 用户地址列表
     */
    @FormUrlEncoded
    @POST("mac/userAddress/list")
    Observable<AddressList> userAddress(@FieldMap Map<String, String> options);

    /**
     * 删除快递地址
     */
    @FormUrlEncoded
    @POST("mac/userAddress/delete")
    Observable<StringBean> addressDelete(@FieldMap Map<String, String> options);

    /**
     * 更新默认地址
     */
    @FormUrlEncoded
    @POST("mac/userAddress/updateDefault")
    Observable<StringBean> updateDefault(@FieldMap Map<String, String> options);

    /**
     * 添加快递地址
     */
    @FormUrlEncoded
    @POST("mac/userAddress/add")
    Observable<StringBean> adduserAddress(@FieldMap Map<String, String> options);

    /**
     * 取衣查询用户信息
     */
    @FormUrlEncoded
    @POST("mac/userInfo/info")
    Observable<UserInfoBean> takeUserClothing(@FieldMap Map<String, String> options);

    /**
     * 取衣订单列表
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/takeList2")
    Observable<OrdersList> takeList(@FieldMap Map<String, String> options);

    /**
     * 七牛上传 token
     */
    @FormUrlEncoded
    @POST("mac/attachment/qiniu/token")
    Observable<CameraTokenBean> qiniutoken(@FieldMap Map<String, String> options);

    /**
     * 支付参数
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/payInfo")
    Observable<PayInfoBean> gathering(@FieldMap Map<String, String> options);

    /**
     * 查询订单支付状态
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/queryPayStatus")
    Observable<PayInfoBean> queryPayStatus(@FieldMap Map<String, String> options);

    /**
     * 修改订单实际金额
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/modifyPrice")
    Observable<BaseBean> modifyPrice(@FieldMap Map<String, String> options);

    /**
     * 撤销订单
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/destroy")
    Observable<StringBean> orderInfoDestroy(@FieldMap Map<String, String> options);

    /**
     * 用户详情
     */
    @FormUrlEncoded
    @POST("mac/userInfo/detail")
    Observable<UserInfoBean.UserBean> userInfoDetail(@FieldMap Map<String, String> options);

    /**
     * 顺丰快递打印详情
     */
    @FormUrlEncoded
    @POST("mac/print/express/sf/detail")
    Observable<PrintExpressBean> expressDetail(@FieldMap Map<String, String> options);

    /**
     * 指派配送
     */
    @FormUrlEncoded
    @POST("mac/expressInfo/assignSend")
    Observable<BaseBean> expressInfoAssignSend(@FieldMap Map<String, String> options);

    /**
     * 更新配送方式
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/updateSendMode")
    Observable<StringBean> updateSendMode(@FieldMap Map<String, String> options);

    /**
     * 配送方式
     */
    @FormUrlEncoded
    @POST("mac/sysDicKey/keyList")
    Observable<SendModeBean> keyList(@FieldMap Map<String, String> options);

    /**
     * 支付配置
     */
    @FormUrlEncoded
    @POST("mac/mercParam/getPaymentConfig")
    Observable<PayInfoBean> getPaymentConfig(@FieldMap Map<String, String> options);

    /**
     * 退款方式列表
     */
    @FormUrlEncoded
    @POST("mac/sysDicKey/refundMethodList")
    Observable<RefundMethodBean> refundMethodList(@FieldMap Map<String, String> options);

    /**
     * 退款
     */
    @FormUrlEncoded
    @POST("mac/tradeRefund/refund")
    Observable<StringBean> orderRefund(@FieldMap Map<String, String> options);

    /**
     * 查看退款记录
     */
    @FormUrlEncoded
    @POST("mac/tradeAudit/refund/list")
    Observable<RefundRecordBean> tradeAuditRefund(@FieldMap Map<String, String> options);

    /**
     * 商户运费列表
     */
    @FormUrlEncoded
    @POST("mac/mercCarriage/list")
    Observable<MercCityBean> mercCity(@FieldMap Map<String, String> options);

    /**
     * 修改生日
     */
    @FormUrlEncoded
    @POST("mac/userInfo/updateBirthday")
    Observable<StringBean> updateBirthday(@FieldMap Map<String, String> options);

    /**
     * 修改姓名
     */
    @FormUrlEncoded
    @POST("mac/userInfo/updateName")
    Observable<StringBean> updateName(@FieldMap Map<String, String> options);

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("mac/userInfo/updatePhone")
    Observable<StringBean> updatePhone(@FieldMap Map<String, String> options);

    /**
     * 修改性别
     */
    @FormUrlEncoded
    @POST("mac/userInfo/updateSex")
    Observable<StringBean> updateSex(@FieldMap Map<String, String> options);

    /**
     * 更改地址
     */
    @FormUrlEncoded
    @POST("mac/userAddress/update")
    Observable<StringBean> userAddressEdit(@FieldMap Map<String, String> options);

    /**
     * 使用优惠券
     */
    @FormUrlEncoded
    @POST("mac/couponInfo/use")
    Observable<StringBean> userCouponInfo(@FieldMap Map<String, String> options);

    /**
     * 订单可用优惠券
     */
    @FormUrlEncoded
    @POST("mac/couponInfo/orderList")
    Observable<Coupons> couponList(@FieldMap Map<String, String> options);

    /**
     * 用户优惠券列表
     */
    @FormUrlEncoded
    @POST("mac/couponInfo/userList")
    Observable<Coupons> couponInfoList(@FieldMap Map<String, String> options);

    /**
     * 取消使用优惠券
     */
    @FormUrlEncoded
    @POST("mac/couponInfo/unused")
    Observable<StringBean> canCouponInfo(@FieldMap Map<String, String> options);

    /**
     * 查询交易订单列表
     */
    @FormUrlEncoded
    @POST("mac/tradeOrder/queryList")
    Observable<QueryPaBean> queryPayList(@FieldMap Map<String, String> options);

    /**
     * 余额和优惠券
     */
    @FormUrlEncoded
    @POST("mac/userExt/balance")
    Observable<BalanceBean> userExtbalance(@FieldMap Map<String, String> options);

    // 支付宝微信支付
    /**
     * 解锁订单
     */
    @FormUrlEncoded
    @POST("mac/tradePay/unlockOrder")
    Observable<StringBean> unlockOrder(@FieldMap Map<String, String> options);

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("mac/tradePay/wxUnifiedOrder")
    Observable<BalanceBean> wxUnifiedOrder(@FieldMap Map<String, String> options);

    /**
     * 支付宝支付
     */
    @FormUrlEncoded
    @POST("mac/tradePay/aliUnifiedOrder")
    Observable<BalanceBean> aliUnifiedOrder(@FieldMap Map<String, String> options);

    /**
     * 完成支付
     */
    @FormUrlEncoded
    @POST("mac/tradePay/confirmPay")
    Observable<BalanceBean> confirmPay(@FieldMap Map<String, String> options);

    /**
     * 支付宝被扫
     */
    @FormUrlEncoded
    @POST("mac/tradePay/aliMicroPay")
    Observable<StringBean> aliMicroPay(@FieldMap Map<String, String> options);

    /**
     * 微信被扫
     */
    @FormUrlEncoded
    @POST("mac/tradePay/wxMicroPay")
    Observable<StringBean> wxMicroPay(@FieldMap Map<String, String> options);

    /**
     * 其他方式支付
     */
    @FormUrlEncoded
    @POST("mac/tradePay/otherPay")
    Observable<BalanceBean> otherPay(@FieldMap Map<String, String> options);



    /**
     * 余额支付
     */
    @FormUrlEncoded
    @POST("mac/tradePay/balancePay")
    Observable<BalanceBean> balancePay(@FieldMap Map<String, String> options);

    /**
     * 查询交易订单状态
     */
    @FormUrlEncoded
    @POST("mac/tradePay/queryStatusBySeq")
    Observable<BalanceBean> queryStatusBySeq(@FieldMap Map<String, String> options);


    /**
     * 银商支付
     */
    @FormUrlEncoded
    @POST("mac/tradePay/unionPay")
    Observable<BalanceBean> unionPay(@FieldMap Map<String, String> options);
    //充值
    /**
     * 微信
     */
    @FormUrlEncoded
    @POST("mac/userRecharge/wxRecharge")
    Observable<BalanceBean> wxRecharge(@FieldMap Map<String, String> options);

    /**
     * 阿里
     */
    @FormUrlEncoded
    @POST("mac/userRecharge/aliRecharge")
    Observable<BalanceBean> aliRecharge(@FieldMap Map<String, String> options);

    /**
     * 微信被扫
     */
    @FormUrlEncoded
    @POST("mac/userRecharge/wxMicroRecharge")
    Observable<StringBean> wxMicroRecharge(@FieldMap Map<String, String> options);

    /**
     * 支付宝被扫
     */
    @FormUrlEncoded
    @POST("mac/userRecharge/aliMicroRecharge")
    Observable<StringBean> aliMicroRecharge(@FieldMap Map<String, String> options);

    /**
     * 银商
     */
    @FormUrlEncoded
    @POST("mac/userRecharge/unionRecharge")
    Observable<BalanceBean> unionRecharge(@FieldMap Map<String, String> options);

    /**
     * 创建充值支付
     */
    @FormUrlEncoded
    @POST("mac/userRecharge/createPay")
    Observable<BalanceBean> createPay(@FieldMap Map<String, String> options);

    /**
     * 确认充值
     */
    @FormUrlEncoded
    @POST("mac/userRecharge/confirmRecharge")
    Observable<BalanceBean> confirmRecharge(@FieldMap Map<String, String> options);

    /**
     * 其他方式充值
     */
    @FormUrlEncoded
    @POST("mac/userRecharge/otherRecharge")
    Observable<BalanceBean> otherRecharge(@FieldMap Map<String, String> options);

    /**
     * 获取充值规则
     */
    @FormUrlEncoded
    @POST("mac/userRechargeRule/queryRechargeList")
    Observable<RechargeBean> queryRechargeList(@FieldMap Map<String, String> options);

    /**
     * 更改快递单号
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/updateFactoryTransNo")
    Observable<StringBean> updateFactoryTransNo(@FieldMap Map<String, String> options);

    /**
     * 交易记录
     */
    @FormUrlEncoded
    @POST("mac/tradeOrder/list")
    Observable<TradeRecordBean> tradeOrder(@FieldMap Map<String, String> options);

    /**
     * 充值记录
     */
    @FormUrlEncoded
    @POST("mac/userRecharge/list")
    Observable<RechargeRecordBean> userRecharge(@FieldMap Map<String, String> options);

    /**
     * 退款交易订单
     */
    @FormUrlEncoded
    @POST("mac/tradeOrderRefund/list")
    Observable<RefundRecordBean> tradeOrderRefund(@FieldMap Map<String, String> options);

    /**
     * 充值支付
     */
    @FormUrlEncoded
    @POST("mac/userRecharge/pay")
    Observable<BalanceBean> userRechargePay(@FieldMap Map<String, String> options);

    /**
     * 更新格架号
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/updateStoreShelfNo")
    Observable<BaseBean> updateStoreShelfNo(@FieldMap Map<String, String> options);

    /**
     * 客户组
     */
    @FormUrlEncoded
    @POST("mac/userGroup/list")
    Observable<ClientGroupingBean> clientGroupingData(@FieldMap Map<String, String> options);

    /**
     * 保存客户分组
     */
    @FormUrlEncoded
    @POST("mac/userGroupRel/add")
    Observable<StringBean> clientGroupingDataSave(@FieldMap Map<String, String> options);


    /**
     * 更新标签组
     */
    @FormUrlEncoded
    @POST("mac/userInfo/updateTag")
    Observable<StringBean> updateTag(@FieldMap Map<String, String> options);

    /**
     * 标签列表
     */
    @FormUrlEncoded
    @POST("mac/userTag/list")
    Observable<ChooseTag> userTaglist(@FieldMap Map<String, String> options);

    /**
     * 全部标签
     */
    @FormUrlEncoded
    @POST("mac/userTag/all")
    Observable<ChooseTag> userTagAlllist(@FieldMap Map<String, String> options);

    /**
     * 创建分组
     */
    @FormUrlEncoded
    @POST("mac/userGroup/add")
    Observable<StringBean> buildGrouping(@FieldMap Map<String, String> options);

    /**
     * 创建用户
     */
    @FormUrlEncoded
    @POST("mac/userInfo/add")
    Observable<StringBean> buildMember(@FieldMap Map<String, String> options);

    /**
     * 用户分组
     */
    @FormUrlEncoded
    @POST("mac/userGroup/list")
    Observable<VipGroupBean> vipUserGroup(@FieldMap Map<String, String> options);

    /**
     * 分组人数统计
     */
    @FormUrlEncoded
    @POST("mac/userGroup/sideCnt")
    Observable<VipGroupBean> alldefauldGroup(@FieldMap Map<String, String> options);

    /**
     * 分组人数统计
     */
    @FormUrlEncoded
    @POST("mac/userGroup/sideCnt")
    Observable<allSserGroup> allSserGroup(@FieldMap Map<String, String> options);

    /**
     * 用户等级
     */
    @FormUrlEncoded
    @POST("mac/userCard/listForSelect")
    Observable<VipLeverBean> vipUserLever(@FieldMap Map<String, String> options);

    /**
     * 用户列表页
     */
    @FormUrlEncoded
    @POST("mac/userInfo/list")
    Observable<VipTableBean> viplist(@FieldMap Map<String, String> options);

    /**
     * 读取会员卡
     */
    @FormUrlEncoded
    @POST("mac/rfid/user")
    Observable<ReadBean> rfidSecret(@FieldMap Map<String, String> options);

    /**
     * 绑定会员卡
     */
    @FormUrlEncoded
    @POST("mac/rfid/user/binding")
    Observable<StringBean> updateCard(@FieldMap Map<String, String> options);

    /**
     * 手动绑定会员卡
     */
    @FormUrlEncoded
    @POST("mac/rfid/user/manual/binding")
    Observable<StringBean> codebinding(@FieldMap Map<String, String> options);

    /**
     * 解绑会员卡
     */
    @FormUrlEncoded
    @POST("mac/rfid/user/unbundling")
    Observable<StringBean> unbundling(@FieldMap Map<String, String> options);

    /**
     * 注销会员卡
     */
    @FormUrlEncoded
    @POST("mac/rfid/user/cancel")
    Observable<StringBean> cancel(@FieldMap Map<String, String> options);

    /**
     * 添加批次衣物
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchInRel/add")
    Observable<StringBean> searchBatchInReladd(@FieldMap Map<String, String> options);

    /**
     * 批量添加批次衣物
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchInRel/addBatch")
    Observable<StringBean> BatchInReladd(@FieldMap Map<String, String> options);

    /**
     * 创建批次
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchIn/add")
    Observable<FactoryBatchBean> batchInadd(@FieldMap Map<String, String> options);

    /**
     * 删除批次
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchIn/delete")
    Observable<BaseBean> batchIndelete(@FieldMap Map<String, String> options);

    /**
     * 批次查询
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchIn/list")
    Observable<BatchlTabBean> orderProductBatchIn(@FieldMap Map<String, String> options);

    /**
     * 批次详情
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchIn/detail")
    Observable<FactoryBatchBean> orderProductDetail(@FieldMap Map<String, String> options);

    /**
     * 完成批次
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchIn/complete")
    Observable<FactoryBatchBean> orderProductcomplete(@FieldMap Map<String, String> options);

    /**
     * 转移批次信息
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchInRel/shift")
    Observable<BaseBean> batchshift(@FieldMap Map<String, String> options);

    /**
     * 批次衣物列表
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchInRel/list")
    Observable<BatchlistBean> atchInRellist(@FieldMap Map<String, String> options);

    /**
     * 批量删除批次衣物
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchInRel/deleteBatch")
    Observable<BaseBean> BatchInReldelete(@FieldMap Map<String, String> options);

    /**
     * 完成批次
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchIn/complete")
    Observable<BaseBean> atchIncomplete(@FieldMap Map<String, String> options);

    /**
     * 绑定编码
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/bindCode")
    Observable<StringBean> bindCode(@FieldMap Map<String, String> options);

    /**
     * 工厂列表
     */
    @FormUrlEncoded
    @POST("mac/factory/merc/list")
    Observable<ClothingFactoryBean> factorymerc(@FieldMap Map<String, String> options);

    /**
     * 全部加入新批次
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchIn/addAll")
    Observable<FactoryBatchBean> BuildaddAllBatchIn(@FieldMap Map<String, String> options);

    /**
     * 全部加入批次
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchInRel/addAll")
    Observable<StringBean> addAllProductBatchInRel(@FieldMap Map<String, String> options);

    /**
     * 可入批次衣物列表
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/batchInList")
    Observable<BatchlistBean> batchInList(@FieldMap Map<String, String> options);

    /**
     * 工厂出库扫码收货
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchOut/receiveStore")
    Observable<ReceiveStoreBean> receiveStore(@FieldMap Map<String, String> options);

    /**
     * 收货衣物列表
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchOutRel/receiveProList")
    Observable<ReceiveProListBean> receiveProList(@FieldMap Map<String, String> options);

    /**
     * 确认收货
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchOutRel/confirmStore")
    Observable<StringBean> confirmStore(@FieldMap Map<String, String> options);

    /**
     * 工厂出库订单扫码
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/factoryOut/scanCode")
    Observable<ReceiveStoreBean> ordersInfo(@FieldMap Map<String, String> options);

    /**
     * 工厂出库订单衣物列表
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/factoryOut/proList")
    Observable<ReceiveProListBean> orderProList(@FieldMap Map<String, String> options);

    /**
     * 工厂出库订单确认收货
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/factoryOut/confirmStore")
    Observable<StringBean> confirmStoreOrder(@FieldMap Map<String, String> options);

    /**
     * 确认衣物到店
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/reachStore/confirm")
    Observable<ReceiveProClothingBean> confirmClothingArrive(@FieldMap Map<String, String> options);

    /**
     * 入库查询订单
     */
    @FormUrlEncoded
    @POST("mac/stockIn/queryOrder")
    Observable<StockinBean> searchStorage(@FieldMap Map<String, String> options);

    /**
     * 添加入库
     */
    @FormUrlEncoded
    @POST("mac/stockIn/add")
    Observable<BaseBean> finishstockIn(@FieldMap Map<String, String> options);

    /**
     * 更新入库
     */
    @FormUrlEncoded
    @POST("mac/stockIn/update")
    Observable<BaseBean> stockInUpdate(@FieldMap Map<String, String> options);

    /**
     * 删除入库
     */
    @FormUrlEncoded
    @POST("mac/stockIn/delete")
    Observable<StringBean> deleteStockIn(@FieldMap Map<String, String> options);

    /**
     * 完成入库
     */
    @FormUrlEncoded
    @POST("mac/stockIn/finish")
    Observable<StringBean> finishStorage(@FieldMap Map<String, String> options);

    /**
     * 服务时间列表
     */
    @FormUrlEncoded
    @POST("mac/serviceTime/list")
    Observable<serviceTimeBean> serviceTime(@FieldMap Map<String, String> options);

    /**
     * 订单扫码
     */
    @FormUrlEncoded
    @POST("mac/station/orderScanCode")
    Observable<OrderInforListBean> orderScanCode(@FieldMap Map<String, String> options);

    /**
     * 扫码入库（订单）
     */
    @FormUrlEncoded
    @POST("mac/station/newStoreScanCode")
    Observable<OrderInforListBean> stationOrderStoreScanCode(@FieldMap Map<String, String> options);

    /**
     * 衣物编号匹配
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/productInfo")
    Observable<ClothingInformationBean> productInfoSearch(@FieldMap Map<String, String> options);

    /**
     * 衣物签收
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/productSign")
    Observable<StringBean> productSign(@FieldMap Map<String, String> options);

    /**
     * 订单状态进度
     */
    @FormUrlEncoded
    @POST("mac/orderStatus/progress")
    Observable<OrderStateBean> orderStatusprogress(@FieldMap Map<String, String> options);


    /**
     * The only GET in the interface and the only one without a field map. Retrofit URL-encodes
     * cityId and substitutes it for the placeholder, so "abc" requests "adat/sk/abc.html" under
     * the base URL. The result is the raw ResponseBody rather than a parsed bean. The subscriber
     * must read and close it itself.
     */
    @GET("adat/sk/{cityId}.html")
    Observable<ResponseBody> loadDataByRetrofitRxjava(@Path("cityId") String cityId);
}
