/*
 * Binds each product line of an order detail into a RecyclerView row from a
 * QuiryDetailBean.ProductListBean. convert chooses the row mode from getType (1 versus any other
 * value), sets checkbox visibility and the selection highlight from the item's flags, and builds
 * description texts by parsing the colour, attachment, flaw and add-service fields as JSON lists
 * of StringBean with Gson. Only the right-side button is wired, reporting its view id and the row
 * position to the listener set through setOnItemChildClickListener.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.QuiryDetailBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.listener.OnItemChildClickListener;
import com.zaldelor.cashregister.utils.CheckUtils;

import java.util.List;

/*查询订单详情*/
public class OrdersDetailAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<QuiryDetailBean.ProductListBean> {
    /**
     * Read when the right button is clicked, so it may be installed after rows are bound; while it
     * is unset, clicks stop at the CheckUtils.isNull guard.
     */
    private OnItemChildClickListener mOnItemChildClickListener;

    /**
     * Rows use the clothing_list_item layout, which must contain every id looked up in convert.
     */
    public OrdersDetailAdapter(Context context, List<QuiryDetailBean.ProductListBean> datas) {
        super(context, datas, R.layout.clothing_list_item);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    @Override
    public void convert(final com.mcxtzhang.commonadapter.rv.ViewHolder viewHolder, QuiryDetailBean.ProductListBean mProductInfo) {
        TextView hasRefund = viewHolder.getView(R.id.hasRefund);
        ImageView accessory = viewHolder.getView(R.id.order_detail_accessory);
        ImageView rightBtn = viewHolder.getView(R.id.right_btn);
        TextView picCnt = viewHolder.getView(R.id.picCnt);
        TextView productName = viewHolder.getView(R.id.productName);
        TextView statusText = viewHolder.getView(R.id.statusText);
        TextView no = viewHolder.getView(R.id.no);
        TextView total = viewHolder.getView(R.id.total);
        TextView serviceName = viewHolder.getView(R.id.serviceName);
        TextView flawDesc = viewHolder.getView(R.id.flawDesc);
        TextView addServiceDesc = viewHolder.getView(R.id.addServiceDesc);
        TextView scanCode = viewHolder.getView(R.id.scanCode);
        TextView bindCode = viewHolder.getView(R.id.bind_code);
        TextView subtotal = viewHolder.getView(R.id.subtotal);
        TextView tranTypeText = viewHolder.getView(R.id.tranTypeText);
        TextView tranNum = viewHolder.getView(R.id.tranNum);
        ImageView checkBox = viewHolder.getView(R.id.check_box);
        TextView tv_tranTypeName = viewHolder.getView(R.id.tv_tranTypeName);
        TextView tv_storeShelfNo = viewHolder.getView(R.id.tv_storeShelfNo);
        // The exact string "滑" together with a non-empty shelf number is shown as "输"; every other
        // case shows the tran type name, or an empty string when it is null or empty.
        if ("滑".equals(mProductInfo.getTranTypeName()) && !TextUtils.isEmpty(mProductInfo.getStoreShelfNo())) {
            tv_tranTypeName.setText("输");
        } else {
            tv_tranTypeName.setText(TextUtils.isEmpty(mProductInfo.getTranTypeName()) ? "" : mProductInfo.getTranTypeName());
        }
        tv_storeShelfNo.setText(TextUtils.isEmpty(mProductInfo.getStoreShelfNo()) ? "" : mProductInfo.getStoreShelfNo());
        // The tran type label is visible only for type 1 rows, although its text is set for every
        // row.
        if (mProductInfo.getType() == 1) {
            tv_tranTypeName.setVisibility(View.VISIBLE);
        } else {
            tv_tranTypeName.setVisibility(View.GONE);
        }
        //是否显示多选按钮
        if (mProductInfo.isEnableSign() || mProductInfo.isEnableStockRework() || mProductInfo.isEnableRefund()) {
            // The checkbox appears when any one of sign, stock rework or refund is enabled for
            // this product.
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        //是否选择多选按钮
        if (mProductInfo.isCheck()) {
            // Both branches set the image and the background, so a reused row does not keep
            // another product's selection highlight.
            checkBox.setImageResource(R.drawable.check_box_check);
            viewHolder.itemView.setBackgroundResource(R.color.light_yellow);
        } else {
            checkBox.setImageResource(R.drawable.check_box_normal);
            viewHolder.itemView.setBackgroundResource(R.color.white);
        }
        // A count of zero is written as 无 rather than 0; nothing is written when the count is
        // null.
        if (!CheckUtils.isNull(mProductInfo.getPicCnt())) {
            if (mProductInfo.getPicCnt() != 0) {
                picCnt.setText("衣物照片：" + mProductInfo.getPicCnt());
            } else {
                picCnt.setText("衣物照片：无");
            }
        }
        //退货拼装
        if (!CheckUtils.isEmpty(mProductInfo.getHasRefundText())) {
            hasRefund.setText(mProductInfo.getHasRefundText());
            hasRefund.setVisibility(View.VISIBLE);
        } else {
            hasRefund.setVisibility(View.GONE);
        }

        // Type 1 rows show the plain product name with the accessory icon hidden; every other type
        // gets the 附件： prefix and the icon.
        if (mProductInfo.getType() == 1) {
            accessory.setVisibility(View.GONE);
            productName.setText(mProductInfo.getProductName());
        } else {
            accessory.setVisibility(View.VISIBLE);
            productName.setText("附件：" + mProductInfo.getProductName());
        }

        // Concatenating with "" hands setText a String; a bare int there would be taken as a
        // string resource id.
        no.setText(mProductInfo.getNo() + "");
        scanCode.setText(mProductInfo.getScanCode());
        statusText.setText(CheckUtils.isEmptyString(mProductInfo.getStatusText()));
        total.setText(mProductInfo.getTotal() + "");


        String color = "";
        // One Gson instance serves the four parses below; malformed JSON makes fromJson throw
        // JsonSyntaxException, and this row's binding fails.
        Gson mGson = new Gson();
        //颜色
        if (!CheckUtils.isEmpty(mProductInfo.getColorDesc())) {
            List<StringBean> mColorDesclist = mGson.fromJson(mProductInfo.getColorDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            StringBuffer mStringBuffer = new StringBuffer();

            // Names are joined with "/" between entries and none after the last: A, B, C give
            // A/B/C, and a single name A gives A.
            for (int i = 0; i < mColorDesclist.size(); i++) {
                if (i != mColorDesclist.size() - 1) {
                    mStringBuffer.append(mColorDesclist.get(i).getName() + "/");
                } else {
                    mStringBuffer.append(mColorDesclist.get(i).getName());
                }
            }
            color = mStringBuffer.toString();
        }

//附属品
        String annexDesc = "";
        // Attachment names are joined the same way as the colours.
        if (!CheckUtils.isEmpty(mProductInfo.getAnnexDesc())) {
            List<StringBean> mAnnexDesclist = mGson.fromJson(mProductInfo.getAnnexDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            StringBuffer mStringBuffer = new StringBuffer();
            for (int i = 0; i < mAnnexDesclist.size(); i++) {
                if (i != mAnnexDesclist.size() - 1) {
                    mStringBuffer.append(mAnnexDesclist.get(i).getName() + "/");
                } else {
                    mStringBuffer.append(mAnnexDesclist.get(i).getName());
                }
            }
            annexDesc = mStringBuffer.toString();
        }
        // The 附件： label is added only when at least one attachment name was produced, so an empty
        // result adds nothing.
        if (!CheckUtils.isEmpty(annexDesc)) {
            annexDesc = "附件：" + annexDesc;
        }
        // The parts run together with no separators: service Wash, colours A/B, amount 20 and
        // attachment C give WashA/B￥20附件：C, when isEmptyNumber returns 20 as given.
        serviceName.setText(mProductInfo.getServiceName() + color + "￥" + CheckUtils.isEmptyNumber(mProductInfo.getSaleAmt()) + annexDesc);
        //瑕疵描述整合
        String strflawDesc = "";
        // Flaw names use the same slash join and go into flawDesc with no label.
        if (!CheckUtils.isEmpty(mProductInfo.getFlawDesc())) {
            List<StringBean> mflawDesclist = mGson.fromJson(mProductInfo.getFlawDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            StringBuffer mStringBuffer = new StringBuffer();
            for (int i = 0; i < mflawDesclist.size(); i++) {
                if (i != mflawDesclist.size() - 1) {
                    mStringBuffer.append(mflawDesclist.get(i).getName() + "/");
                } else {
                    mStringBuffer.append(mflawDesclist.get(i).getName());
                }
            }
            strflawDesc = mStringBuffer.toString();
        }
        String service = "";
        //加洗拼装
        if (!CheckUtils.isEmpty(mProductInfo.getAddServiceDesc())) {
            List<StringBean> mServiceDesclist = mGson.fromJson(mProductInfo.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            StringBuffer mStringBuffer = new StringBuffer();
            // Unlike the other lists, each add-service entry is written as name, ￥ and amount with
            // nothing between entries: X at 5 and Y at 3 give X￥5Y￥3 when isEmptyNumber returns
            // the amounts as given.
            for (int i = 0; i < mServiceDesclist.size(); i++) {
                StringBean item = mServiceDesclist.get(i);
                mStringBuffer.append(item.getName() + "￥" + CheckUtils.isEmptyNumber(item.getAmt()));

            }
            service = mStringBuffer.toString();
        }
        flawDesc.setText(strflawDesc);
        addServiceDesc.setText(service);
        // The 绑标: label is shown only with a bind code, and TextUtils.isEmpty counts null as
        // empty.
        bindCode.setText(TextUtils.isEmpty(mProductInfo.getBindCode()) ? "" : "绑标:" + mProductInfo.getBindCode());
        // This write replaces the unlabelled scan code set earlier with the 条码: form.
        scanCode.setText("条码:" + CheckUtils.isEmptyString(mProductInfo.getScanCode()));
        subtotal.setText("小计:" + CheckUtils.isEmptyNumber(mProductInfo.getSubtotal()));
        tranTypeText.setText(CheckUtils.isEmptyString(mProductInfo.getTranTypeText()));
        tranNum.setText(CheckUtils.isEmptyString(mProductInfo.getTranNum()));
        //右侧按钮
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckUtils.isNull(mOnItemChildClickListener)) {
                    // Passes the right button's view id and the position read from the holder at
                    // click time.
                    mOnItemChildClickListener.onChildItemClick(v.getId(), getPosition(viewHolder));
                }
            }
        });
    }
}
