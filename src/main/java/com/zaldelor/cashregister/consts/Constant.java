/*
 * Holds app-wide keys, icon and color tables, and static helpers shared by screens. The request
 * builders add a serial number and a millisecond timestamp to a caller's map and then sign it.
 * They read the serial number and the login signature from SaveParamets, but take the serial
 * number from storage only when CheckUtils reports the official server and use a fixed value
 * otherwise. The login helper works the other way: it copies a login response into SaveParamets
 * and marks the session logged in before returning an Intent for MainActivity. The view helpers
 * walk a view's parent chain to scroll to it, trim typed decimal input, and stamp text onto a copy
 * of a bitmap.
 */
package com.zaldelor.cashregister.consts;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ScrollView;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.AccountLoginBean;
import com.zaldelor.cashregister.retrofit.SignTool;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.CipherUtils;
import com.zaldelor.cashregister.utils.Utils;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportActivity;

public class Constant {

    /**
     * Dotted feature keys held as plain strings, so matching them against other data needs exact,
     * case-sensitive equality.
     */
    public static final String CLIENT = "mac.client";//种客户

    public static final String PRODUCT = "mac.product";//商品管理

    public static final String ORDER = "mac.order";//订单查询

    public static final String TAKE = "mac.take";//领取

    public static final String ORDERCREATE = "mac.order.create";//开销单

    public static final String SENTFACTORY = "mac.sent.factory";//送厂

    public static final String MACLOAD = "mac.load";//装车

    public static final String REACHSTORE = "mac.reach.stores";//到店

    public static final String STOCKIN = "mac.stock.in";//入库

    public static final String STORECHECK = "mac.store.check";//门店盘点

    public static final String DATAANALYSIS = "mac.data.analysis";//数据分析

    public static final String MARKETINGSERVICESHOP = "mac.marketing.serviceShop";//营销统计

    public static final String MACSETTING = "mac.setting";//设置


    /**
     * Selected-state home icons, read by index together with mUnHomeSelectIcons; both arrays hold
     * 13 drawables in the same order, so an entry added to one must go in the other at the same
     * position.
     */
    public static int[] mHomeSelectIcons={R.drawable.home_order,R.drawable.home_clothing,R.drawable.home_store,
            R.drawable.home_factory,R.drawable.home_vip,R.drawable.home_order_query,R.drawable.home_clothing_query,R.drawable.home_setting,
    R.drawable.home_storage,R.drawable.home_pack,R.drawable.home_statistics,R.drawable.home_shanggua,R.drawable.home_give_send};

    public static int[] mUnHomeSelectIcons={R.drawable.home_un_order,R.drawable.home_un_cloting,R.drawable.home_un_store
            ,R.drawable.home_un_factory,R.drawable.home_un_vip,R.drawable.home_un_order_query,R.drawable.home_un_clothing_query,R.drawable.home_un_setting,
    R.drawable.home_un_storage,R.drawable.home_un_pack,R.drawable.home_un_statistics,R.drawable.home_un_shanggua,R.drawable.home_give_un_send};

    public static String USB_RECEIPT_ACTION="usb_receipt_action";



    /**
     * ScrollView  滚动到指定的子View
     */
    public static void scrollToView(final ScrollView mainView, final View descendant) {
        // The offset starts at zero and only its y is used, because the scroll is vertical and
        // smoothScrollTo is given x = 0.
        Point off = new Point();
        // The walk starts with descendant and its parent, so descendant's own top is counted
        // first; descendant must lie somewhere inside mainView.
        Constant.getDeepChildOffset(mainView, descendant.getParent(), descendant,
                off);
        mainView.smoothScrollTo(0, off.y);
    }

    /**
     * 逐级向上累加 child 相对 mainParent 的偏移
     */
    public static void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child,
                                           final Point accumulatedOffset) {
        // Each parent is cast to ViewGroup, so the chain must reach mainParent before it leaves
        // the view hierarchy, or the cast fails.
        ViewGroup parentGroup = (ViewGroup) parent;
        // getLeft and getTop are relative to the immediate parent, so summing them up the chain
        // gives the position inside mainParent: a child at top 40 in a layout at top 100 gives y =
        // 140.
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        // Stops once the direct parent is mainParent, whose own position is not added because the
        // offset is wanted in its coordinates.
        if (parentGroup.equals(mainParent)) {
            return;
        }
        // Recurse one level up, with the current parent becoming the child whose offset is added
        // next.
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }



    /**
     * 创建参数
     *
     * @param newparams
     * @return
     */
    public static HashMap<String,String> createParameter(HashMap<String,String> newparams) {

        String code;

        // Serial number: the stored code on the official server, otherwise a fixed value;
        // firstParameter makes the same choice.
        if (CheckUtils.isOfficialServerUrl()){
            code = SaveParamets.getCode();
        }else {
            code = "50063011";
        }

        // Login signature stored through SaveParamets.saveloginSign, read again on every call so a
        // newly saved value takes effect at once.
        String appSecret = SaveParamets.getsaveloginSign(Utils.getContext());
        String timestamp = System.currentTimeMillis() + "";

        // The caller's map is changed in place and returned, so any existing serialNum, appSecret,
        // timestamp or sign entries are overwritten.
        newparams.put("serialNum", code);
        newparams.put("appSecret", appSecret);
        newparams.put("timestamp", timestamp);
        // appSecret is in the map only for the SignTool.sign call; removing it afterwards leaves
        // the returned map with the caller's keys, serialNum, timestamp and sign, without the
        // secret.
        String btoken = SignTool.sign(newparams);
        newparams.remove("appSecret");
        newparams.put("sign", btoken);
        return newparams;
    }

    /**
     * 创建参数
     * @param newparams
     * @return
     */
    public static HashMap<String,String> firstParameter(HashMap<String,String> newparams) {

        String code ;

        if (CheckUtils.isOfficialServerUrl()){
            code = SaveParamets.getCode();
        }else {
            code = "50063011";
        }
        String timestamp = System.currentTimeMillis() + "";
        newparams.put("serialNum", code);
        newparams.put("timestamp", timestamp);
        // Unlike createParameter, no saved login signature is needed: the token is md5 of
        // md5(serial number) joined with the timestamp text, so it changes on every call.
        newparams.put("token", CipherUtils.md5(CipherUtils.md5(code) + timestamp));

        return newparams;
    }

    /**
     * Ten colors; VORDIPLOM_COLOR1 holds nine of them in a different order and leaves out rgb(217,
     * 80, 138).
     */
    public static final int[] VORDIPLOM_COLOR = {Color.rgb(94, 201, 124), Color.rgb(243, 86, 80), Color.rgb(112, 79, 185),
            Color.rgb(90, 154, 239), Color.rgb(254, 134, 51), Color.rgb(217, 80, 138),
            Color.rgb(254, 149, 7), Color.rgb(254, 247, 120), Color.rgb(106, 167, 134),
            Color.rgb(53, 194, 209)};

    public static final int[] VORDIPLOM_COLOR1 = {Color.rgb(94, 201, 124), Color.rgb(243, 86, 80), Color.rgb(90, 154, 239),
            Color.rgb(254, 134, 51), Color.rgb(112, 79, 185),  Color.rgb(254, 149, 7),
            Color.rgb(254, 247, 120), Color.rgb(106, 167, 134),
            Color.rgb(53, 194, 209)};




    /**
     * Expects s to be the current text of mNameEt; the field is rewritten only when a rule
     * applies, and the cursor is then placed after the kept text.
     */
    public static void calculate(String s, EditText mNameEt) {
        //小数点后最多保留两位
        if (s.contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
            s = (String) s.subSequence(0, s.indexOf(".") + 3);
            mNameEt.setText(s);
            mNameEt.setSelection(s.length());
        }

        //开头是小数点时补0
        if (s.trim().substring(0).equals(".")) {
            s = "0" + s;
            mNameEt.setText(s);
            mNameEt.setSelection(2);
        }

        //以0开头时第二位只能是小数点，否则只保留0
        if (s.startsWith("0") && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                mNameEt.setText(s.subSequence(0, 1));
                mNameEt.setSelection(1);
            }
        }

    }


    /**
     * Returns a new ARGB_8888 bitmap of the same size; mBitmap is only read, never drawn on.
     */
    public static Bitmap  createDrawable(String txt,Bitmap mBitmap){

        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        //创建一个bitmap
        Bitmap imgTemp = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imgTemp);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        Rect src = new Rect(0, 0, width, height);
        Rect dst = new Rect(0, 0, width, height);
        // Source and destination rects both cover the full size, so the copy is one to one with no
        // scaling.
        canvas.drawBitmap(mBitmap, src, dst, paint);
        Paint textpaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG );
        textpaint.setTextSize(20);
        textpaint.setTypeface(Typeface.DEFAULT_BOLD);
        textpaint.setColor(Color.WHITE);
        //上下左右居中,调节文字位置
        canvas.drawText(String.valueOf(txt), width/2-5, height/2+5, textpaint);
        //保存为新的bitmap
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();

        return imgTemp;
    }




    /**
     *   成功登陆跳转
     * @param _mActivity
     * @param mitem
     */
    public static Intent loginSucceedJump(SupportActivity _mActivity, AccountLoginBean mitem) {

        // Worker, store and merchant info are all dereferenced without checks, so mitem must carry
        // all three.
        AccountLoginBean.WorkerInfoBean mworkerInfo =mitem.getWorkerInfo();
        AccountLoginBean.StoreInfoBean storeInfo=mitem.getStoreInfo();

        // Store and merchant fields are stored through the global context, while the token, name,
        // phone and image path below are stored through _mActivity.
        SaveParamets.setStoreName(storeInfo.getName());
        SaveParamets.setCreateTimep(storeInfo.getCreateTime()+"");
        SaveParamets.setRegionalDesc(storeInfo.getRegionalDesc());
        SaveParamets.setAddrDesc(storeInfo.getAddrDesc());
        SaveParamets.setStoreId(mitem.getStoreId());

        SaveParamets.setMercInfo(mitem.getMercInfo().getName());
        SaveParamets.setMercLogoPath(mitem.getMercInfo().getLogoPath());
        SaveParamets.setMercMainInfo(mitem.getMercInfo().getMainInfo());


        SaveParamets.saveToken(_mActivity,mitem.getAccessToken());
        SaveParamets.saveUseName(_mActivity,mworkerInfo.getName());
        SaveParamets.saveUsePhone(_mActivity,mworkerInfo.getPhone());
        SaveParamets.saveHeadimgPath(_mActivity,mworkerInfo.getImgPath());
        // The logged-in flag is set only after every field is saved, and the Intent is returned
        // rather than started, so the caller must launch MainActivity.
        SaveParamets.setIslogin(true);
        Intent mIntent=new Intent(_mActivity, MainActivity.class);
        return mIntent;
    }



}
