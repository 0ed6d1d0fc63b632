/*
 * Shared request codes, page sizes, enabled-state values and the extra key names that pages use
 * when they pass data to one another.
 */
package com.zaldelor.cashregister.consts;

public final class GlobalConsts {
    /** 请求页面码 */
    public static final int PAGE_REQUEST_CODE = 1010;
    /**
     * Equal to PAGE_REQUEST_CODE, so a result handler cannot tell the two apart by request code
     * alone.
     */
    public static final int CREATE_USER = 1010;

    /** 页面信息 */
    public static final int CLOTHING_COUNT = 12;
    public static final int BATCH_COUNT = 8;
    public static final int SEND_FACTORY_PAGE_SIZE =12;

    /** enabled状态码（1启用，0禁用，-1删除） */
    public static final Byte ENABLE = 1, DISABLE = 0, DELETE = -1;

    /** 从哪个页面或哪个按钮跳转，传参统一命名 */
    public static final String CREATE_ORDERS_ENTER = "createOrdersEnter";
    public static final String VIP_LEVER_ENTER = "vipLeverEnter";
    public static final String VIP_GROUND_ENTER = "vipGroudEnter";
    public static final String PICK_CLOTHING = "pick_clothing";
    public static final String CLOTHING_QUIRY = "clothing_quiry";
    public static final String VIP_DETAILS = "vip_details";
    public static final String CREATE_ORDERS = "create_orders";
}
