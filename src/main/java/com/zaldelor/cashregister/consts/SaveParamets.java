/*
 * Wraps SpUtils key-value storage in typed getters and setters for device options, store and
 * merchant details, and the login session. Most accessors take the application context from
 * Utils.getContext(), but the name, phone, image path, token and login signature accessors take a
 * Context argument. Each getter passes a default for a key that was never written: an empty string
 * for text, 0 for the arrive-shop position, false for the RFID and login flags, and true for the
 * other flags. Constant.loginSucceedJump fills the session values, and Constant's request builders
 * read back the code and the login signature.
 */
package com.zaldelor.cashregister.consts;

import android.content.Context;

import com.zaldelor.cashregister.utils.SpUtils;
import com.zaldelor.cashregister.utils.Utils;

public class SaveParamets {

    private static final String RFIDLABLE = "rfidLabel";

    private static final String PACKAUTOLABLE = "packAutoLabel";

    private static final String HEDUIANNEXLABLE = "heDuiAnnex";

    private static final String ISPACKClothing = "isPackClothingTab";

    /**
     * Boolean getters cast the stored Object to boolean, so a key written earlier with a
     * non-boolean value makes the cast throw.
     */
    public static boolean isRfidLabel() {
        return (boolean) SpUtils.get(Utils.getContext(), RFIDLABLE, false);
    }

    public static void setRfidLabel(boolean rfidLabel) {
        SpUtils.put(Utils.getContext(), RFIDLABLE, rfidLabel);
    }
    public static boolean isPackAutoLabel() {
        // Unlike the RFID flag, this defaults to true when it has never been set.
        return (boolean) SpUtils.get(Utils.getContext(), PACKAUTOLABLE, true);
    }

    public static void setPackAutoLabel(boolean packAutoLabel) {
        SpUtils.put(Utils.getContext(), PACKAUTOLABLE, packAutoLabel);
    }

    public static boolean isHeDuiAnnexLabel() {
        return (boolean) SpUtils.get(Utils.getContext(), HEDUIANNEXLABLE, true);
    }

    public static void setHeDuiAnnexLabel(boolean heDuiAnnex) {
        SpUtils.put(Utils.getContext(), HEDUIANNEXLABLE, heDuiAnnex);
    }

    public static boolean isPackClothingTab() {
        return (boolean) SpUtils.get(Utils.getContext(), ISPACKClothing, true);
    }

    public static void setPackClothingTab(boolean isPackClothing) {
        SpUtils.put(Utils.getContext(), ISPACKClothing, isPackClothing);
    }

    private static final String STOREID = "storeId";
    public static String getStoreId() {
        // String getters call toString on the value SpUtils returns, with "" as the default passed
        // for a missing key.
        return SpUtils.get(Utils.getContext(), STOREID, "").toString();
    }
    public static void setStoreId(String storeId) {
        SpUtils.put(Utils.getContext(), STOREID, storeId);
    }

    private static final String CODE = "code";
    /**
     * Serial number used by Constant's request builders when the official server is selected.
     */
    public static String getCode() {
        return SpUtils.get(Utils.getContext(), CODE, "").toString();
    }
    public static void setCode(String code) {
        SpUtils.put(Utils.getContext(), CODE, code);
    }


    private static final String ACCOUNT = "account";
    public static String getAccount() {
        return SpUtils.get(Utils.getContext(), ACCOUNT, "").toString();
    }
    public static void setAccount(String account) {
        SpUtils.put(Utils.getContext(), ACCOUNT, account);
    }

    private static final String MERCINFO = "mercInfo";
    public static String getMercInfo() {
        return SpUtils.get(Utils.getContext(), MERCINFO, "").toString();
    }
    public static void setMercInfo(String mercInfo) {
        SpUtils.put(Utils.getContext(), MERCINFO, mercInfo);
    }


    private static final String MERCLOGOPATH = "mercLogoPath";
    public static String getMercLogoPath() {
        return SpUtils.get(Utils.getContext(), MERCLOGOPATH, "").toString();
    }
    public static void setMercLogoPath(String mercLogoPath) {
        SpUtils.put(Utils.getContext(), MERCLOGOPATH, mercLogoPath);
    }


    private static final String MERCMAININFO = "mercMainInfo";
    public static String getMercMainInfo() {
        return SpUtils.get(Utils.getContext(), MERCMAININFO, "").toString();
    }
    public static void setMercMainInfo(String mercMainInfo) {
        SpUtils.put(Utils.getContext(), MERCMAININFO, mercMainInfo);
    }



    private static final String STORENAME = "storeName";
    public static String getStoreName() {
        return SpUtils.get(Utils.getContext(), STORENAME, "").toString();
    }
    public static void setStoreName(String storeName) {
        SpUtils.put(Utils.getContext(), STORENAME, storeName);
    }


    private static final String CREATETIME = "createTimep";
    public static String getCreateTimep() {
        return SpUtils.get(Utils.getContext(), CREATETIME, "").toString();
    }
    public static void setCreateTimep(String createTimep) {
        SpUtils.put(Utils.getContext(), CREATETIME, createTimep);
    }

    private static final String ADDRDESC = "addrDesc";
    public static String getAddrDesc() {
        return SpUtils.get(Utils.getContext(), ADDRDESC, "").toString();
    }
    public static void setAddrDesc(String addrDesc) {
        SpUtils.put(Utils.getContext(), ADDRDESC, addrDesc);
    }


    private static final String REGIONALDESC = "regionalDesc";
    public static String getRegionalDesc() {
        return SpUtils.get(Utils.getContext(), REGIONALDESC, "").toString();
    }
    public static void setRegionalDesc(String regionalDesc) {
        SpUtils.put(Utils.getContext(), REGIONALDESC, regionalDesc);
    }


    private static final String HEADIMGPATH = "imgPath";

    /**
     * The argument named phone is the head image path; it is stored under the imgPath key.
     */
    public static void saveHeadimgPath(Context mContext,String phone) {
        SpUtils.put(mContext,HEADIMGPATH, phone);
    }

    public static String getHeadimgPath(Context mContext) {
        return SpUtils.get(mContext, HEADIMGPATH, "").toString();
    }


    private static final String PHONE = "phone";

    public static void saveUsePhone(Context mContext,String phone) {
        SpUtils.put(mContext,PHONE, phone);
    }


    private static final String LOGINSIGN = "loginSign";

    /**
     * The saved value is what Constant.createParameter puts in as appSecret while signing.
     */
    public static void saveloginSign(Context mContext,String loginSign) {
        SpUtils.put(mContext,LOGINSIGN, loginSign);
    }

    public static String getsaveloginSign(Context mContext) {
        return SpUtils.get(mContext, LOGINSIGN, "").toString();
    }

    private static final String ISLOGIN = "islogin";
    public static void setIslogin(boolean islogin) {
        // Set to true by Constant.loginSucceedJump; isLogin returns false until that happens.
        SpUtils.put(Utils.getContext(), ISLOGIN, islogin);
    }

    public static boolean isLogin() {
        return   (boolean)SpUtils.get(Utils.getContext(), ISLOGIN, false);
    }

    private static final String NAME = "name";

    public static void saveUseName(Context mContext,String name) {
        SpUtils.put(mContext,NAME, name);
    }

    public static  void  saveToken(Context mContext,String token){
        // The key is the literal "token" rather than a named constant, and getToken reads the same
        // literal, so the two must change together.
        SpUtils.put(mContext,"token", token);
    }

    public static  String getToken(Context mContext){
        return  SpUtils.get(mContext, "token", "").toString();
    }

    public static String getSaveUseName(Context mContext) {
        return SpUtils.get(mContext, NAME, "").toString();
    }

    public static String getSaveUsePhone(Context mContext) {
        return SpUtils.get(mContext, PHONE, "").toString();
    }

    private static final String TAGSTATE = "tagstate";

    public static int getsaveArriveShopPosition() {
        // Reads ARRIVETAB, declared just below; the cast needs an Integer stored under that key,
        // and 0 is returned when none was saved.
        return (int)SpUtils.get(Utils.getContext(), ARRIVETAB, 0);
    }

    private static final String ARRIVETAB = "arriveShopPosition";
    public static void saveArriveShopPosition(int position) {
        SpUtils.put(Utils.getContext(), ARRIVETAB, position);
    }

    public static boolean getTagPrinState() {
        // Defaults to true, so the state reads as on until setTagPrinState(false) is called.
        return (boolean)SpUtils.get(Utils.getContext(), TAGSTATE, true);
    }

    public static void setTagPrinState(boolean isopen) {
        SpUtils.put(Utils.getContext(), TAGSTATE, isopen);
    }


}
