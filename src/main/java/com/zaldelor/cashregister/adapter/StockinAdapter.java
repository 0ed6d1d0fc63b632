/*
 * Binds stock-in line items into rows that show product, service, prices, counts and five
 * JSON-encoded lists (add-on services, annexes, colors, flaws, effects), each decoded with Gson
 * into StringBean lists. The label-binding, photo, delete, copy and marking buttons share one
 * click handler. That handler forwards the clicked view id and the row position to the listener
 * given to setOnItemChildClickListener. setShowMarkBtn decides whether any marking control
 * appears, and SaveParamets.isRfidLabel() picks which one. Clothing items show the photo area and
 * copy button, while other items show an accessory icon instead.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.StockinBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.listener.OnItemChildClickListener;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.DecimalUtil;
import com.zaldelor.cashregister.widget.StateButton;

import java.util.List;

public class StockinAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<StockinBean.ProListBean> {
    /**
     * Receives (view id, position) from every row button. If it is never set, the click handler's
     * call throws and the empty catch drops the click.
     */
    private OnItemChildClickListener mOnItemChildClickListener;
    /**
     * Default false hides both the marking button and the tie-label button on every row.
     */
    private boolean isShowMarkBtn = false;
    private int proTotala;

    public StockinAdapter(Context context, List<StockinBean.ProListBean> datas) {
        super(context, datas, R.layout.stockin_list_item);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    /**
     * Read inside convert, so it only affects rows bound after the call.
     */
    public void setShowMarkBtn(boolean isShowMarkBtn) {
        this.isShowMarkBtn = isShowMarkBtn;
    }

    public void setProTotal(int pTotal) {
        this.proTotala = pTotal;

    }

    @Override
    public void convert(final ViewHolder holder, final StockinBean.ProListBean dataBean) {
        TextView productName = holder.getView(R.id.productName);
        TextView serviceName = holder.getView(R.id.serviceName);
        TextView businessName = holder.getView(R.id.businessName);
        TextView serviceAmt = holder.getView(R.id.serviceAmt);
        TextView addsrvAmt = holder.getView(R.id.addsrvAmt);
        TextView subtotal = holder.getView(R.id.subtotal);
        TextView sortNo = holder.getView(R.id.sortNo);
        TextView annexDesc = holder.getView(R.id.annexDesc);
        TextView addServiceDesc = holder.getView(R.id.addServiceDesc);
        TextView colorDesc = holder.getView(R.id.colorDesc);
        TextView flawDesc = holder.getView(R.id.flawDesc);
        TextView effectDesc = holder.getView(R.id.effectDesc);
        TextView brandName = holder.getView(R.id.brandName);
        TextView saleAmt = holder.getView(R.id.saleAmt);
        TextView picCnt = holder.getView(R.id.picCnt);
        TextView total = holder.getView(R.id.stockin_list_item_total);
        TextView deleteBt = holder.getView(R.id.stockin_list_item_delete_bt);
        Button copyBt = holder.getView(R.id.stockin_list_item_copy_bt);
        TextView chgSubtotal = holder.getView(R.id.chgSubtotal);
        Button markingBtn = holder.getView(R.id.stockin_list_item_marking_bt);
        Button photoBtn = holder.getView(R.id.stockin_list_item_photo_bt);
        StateButton tieTheLableBtn = holder.getView(R.id.bing_code_btn);
        TextView bingCode = holder.getView(R.id.bing_code);
        ImageView accessory = holder.getView(R.id.accessory);
        RelativeLayout phoneLaout = holder.getView(R.id.phone_laout);
        // INVISIBLE rather than GONE keeps the space of the photo area and copy button in
        // non-clothing rows, while the accessory icon is removed entirely for clothing.
        phoneLaout.setVisibility(dataBean.isClothing() ? View.VISIBLE : View.INVISIBLE);
        copyBt.setVisibility(dataBean.isClothing() ? View.VISIBLE : View.INVISIBLE);
        accessory.setVisibility(dataBean.isClothing() ? View.GONE : View.VISIBLE);
        bingCode.setText(dataBean.getBindCode());
        // An empty bind code shows the tie prompt in blue. Any code shows the tied label in green.
        // Each case also sets its own pressed color.
        if (CheckUtils.isEmpty(dataBean.getBindCode())) {
            tieTheLableBtn.setText(R.string.tie_the);
            tieTheLableBtn.setNormalBackgroundColor(getColors(R.color.blue));
            tieTheLableBtn.setPressedBackgroundColor(getColors(R.color.default_blue));
        } else {
            tieTheLableBtn.setText(R.string.has_been_tied);
            tieTheLableBtn.setNormalBackgroundColor(getColors(R.color.green));
            tieTheLableBtn.setPressedBackgroundColor(getColors(R.color.un_green));

        }
        // Every row shows the size of the whole list, not a value of its own. For example, a list
        // of three items puts 3 in each row.
        total.setText(getDatas().size() + "");


        businessName.setText(CheckUtils.isEmptyString(dataBean.getBusinessName()));
        productName.setText(CheckUtils.isEmptyString(dataBean.getProductName()));
        serviceName.setText(CheckUtils.isEmptyString(dataBean.getServiceName()));
        // Shows the service name plus "  : ", then serviceAmt multiplied by count through
        // DecimalUtil. Without a service name only the product is shown. For example, an amount of
        // 12.5 with a count of 2 shows their product after the name.
        serviceAmt.setText((CheckUtils.isEmpty(dataBean.getServiceName()) ? "" : (dataBean.getServiceName() + "  : ")) + DecimalUtil.multiply(CheckUtils.isEmptyNumber(dataBean.getServiceAmt()), CheckUtils.isEmptyNumber(dataBean.getCount())));
        saleAmt.setText("折后：" + CheckUtils.isEmptyNumber(dataBean.getSaleAmt()));
        addsrvAmt.setText("附加：" + CheckUtils.isEmptyNumber(dataBean.getAddsrvAmt()));
        subtotal.setText(CheckUtils.isEmptyNumber(dataBean.getSubtotal()) + "");
        // A null number leaves the sort number blank; otherwise it shows the number's string form.
        sortNo.setText(CheckUtils.isNull(dataBean.getNo()) ? "" : (dataBean.getNo() + ""));
        // A null or zero picture count hides the badge. Both branches set visibility because row
        // views are reused.
        if (CheckUtils.isNull(dataBean.getPicCnt()) || dataBean.getPicCnt() == 0) {
            picCnt.setVisibility(View.GONE);
        } else {
            picCnt.setText(dataBean.getPicCnt() + "");
            picCnt.setVisibility(View.VISIBLE);
        }
        // The changed subtotal is shown only when it is non-null; null hides the view.
        if (!CheckUtils.isNull(dataBean.getChgSubtotal())) {
            chgSubtotal.setVisibility(View.VISIBLE);
            chgSubtotal.setText(CheckUtils.isEmptyNumber(dataBean.getChgSubtotal()));
        } else {
            chgSubtotal.setVisibility(View.GONE);
        }
        // With marking enabled, RFID-label mode shows the tie-label button and hides the marking
        // button, and the other mode does the reverse. With marking disabled, both are hidden.
        if (isShowMarkBtn) {
            if (SaveParamets.isRfidLabel()) {
                markingBtn.setVisibility(View.GONE);
                tieTheLableBtn.setVisibility(View.VISIBLE);
            } else {
                markingBtn.setVisibility(View.VISIBLE);
                tieTheLableBtn.setVisibility(View.GONE);

            }

        } else {
            tieTheLableBtn.setVisibility(View.GONE);
            markingBtn.setVisibility(View.GONE);
        }
        // One Gson instance per bind decodes all five JSON description fields of this row.
        Gson mGson = new Gson();
        if (!CheckUtils.isEmpty(dataBean.getAddServiceDesc())) {
            // Each add-on service becomes its name, then its amount, then 元, with no separator
            // between entries. For example, entries A and B give "A<amt>元B<amt>元".
            List<StringBean> mServiceDesclist = mGson.fromJson(dataBean.getAddServiceDesc(),
                    new TypeToken<List<StringBean>>() {
                    }.getType());
            String service = "";
            for (StringBean item : mServiceDesclist) {
                service += (item.getName() + CheckUtils.isEmptyNumber(item.getAmt()) + "元");
            }
            addServiceDesc.setText(service);
        } else {
            addServiceDesc.setText("");
        }

        //附件
        String annex = "";
        // This count ends up equal to the decoded list's size. It becomes the prefix of the annex
        // text, and when it stays 0 the view is cleared.
        int annexDescCount = 0;
        if (!CheckUtils.isEmpty(dataBean.getAnnexDesc())) {
            StringBuffer mStringBuffer3 = new StringBuffer();
            List<StringBean> mAnnexDesclist =
                    mGson.fromJson(dataBean.getAnnexDesc(), new TypeToken<List<StringBean>>() {
                    }.getType());

            for (int i = 0; i < mAnnexDesclist.size(); i++) {

                annexDescCount = (annexDescCount + 1);

                // A slash goes between names but not after the last one. For example, [Belt, Hood]
                // gives "Belt/Hood", which is shown as "2  Belt/Hood".
                if (i != mAnnexDesclist.size() - 1) {
                    mStringBuffer3.append(mAnnexDesclist.get(i).getName() + "/");
                } else {

                    mStringBuffer3.append(mAnnexDesclist.get(i).getName());
                }


            }
            annex = mStringBuffer3.toString();

        }

        if (annexDescCount!=0){

            annexDesc.setText(annexDescCount+"  "+annex);
        }else {

            annexDesc.setText("");
        }



        String color = "";
        if (!CheckUtils.isEmpty(dataBean.getColorDesc())) {
            List<StringBean> mAnnexDesclist =
                    mGson.fromJson(dataBean.getColorDesc(), new TypeToken<List<StringBean>>() {
                    }.getType());
            for (StringBean item : mAnnexDesclist) {
                color += (item.getName() + "/");

            }

            // Colors, flaws and effects each append a slash after every name and then trim the
            // final one. For example, [Red, Blue] builds "Red/Blue/" and shows "Red/Blue". An
            // empty decoded list leaves "", which has no slash to trim.
            if (color.endsWith("/")) {
                color = color.substring(0, color.length() - 1);

            }

            colorDesc.setText(color);
        } else {
            colorDesc.setText("");
        }

        String strflawDesc = "";
        if (!CheckUtils.isEmpty(dataBean.getFlawDesc())) {
            List<StringBean> mAnnexDesclist =
                    mGson.fromJson(dataBean.getFlawDesc(), new TypeToken<List<StringBean>>() {
                    }.getType());
            for (StringBean item : mAnnexDesclist) {
                strflawDesc += (item.getName() + "/");

            }

            if (strflawDesc.endsWith("/")) {
                strflawDesc = strflawDesc.substring(0, strflawDesc.length() - 1);

            }

            flawDesc.setText(strflawDesc);
        } else {
            flawDesc.setText("");
        }

        String streffectDesc = "";
        if (!CheckUtils.isEmpty(dataBean.getEffectDesc())) {
            List<StringBean> mAnnexDesclist =
                    mGson.fromJson(dataBean.getEffectDesc(), new TypeToken<List<StringBean>>() {
                    }.getType());
            for (StringBean item : mAnnexDesclist) {
                streffectDesc += (item.getName() + "/");

            }

            if (streffectDesc.endsWith("/")) {
                streffectDesc = streffectDesc.substring(0, streffectDesc.length() - 1);


            }

            effectDesc.setText(streffectDesc);
        } else {
            effectDesc.setText("");
        }


        brandName.setText(CheckUtils.isEmptyString(dataBean.getBrandName()));

        // One listener serves all five buttons. It looks up the holder's position at click time
        // rather than at bind time, and it silently drops any exception, including a missing
        // listener.
        View.OnClickListener OnClickListener = v -> {

            try {
                mOnItemChildClickListener.onChildItemClick(v.getId(), getPosition(holder));
            } catch (Exception e) {
            }

        };


        //绑定条码
        tieTheLableBtn.setOnClickListener(OnClickListener);
        //拍照
        photoBtn.setOnClickListener(OnClickListener);
        //删除
        deleteBt.setOnClickListener(OnClickListener);
        //复制
        copyBt.setOnClickListener(OnClickListener);
        //入库标记图
        markingBtn.setOnClickListener(OnClickListener);


    }


    /**
     * Resolves a color resource through ContextCompat for the adapter's context. It supplies the
     * normal and pressed colors of the tie-label StateButton.
     */
    public int getColors(@ColorRes int id) {
        return ContextCompat.getColor(mContext, id);
    }


}
