/*
 * Binds clothing-management rows and routes clicks on three child views back to the host. convert
 * fills text fields through empty-safe helpers, picks button labels, colors and visibility from
 * the bind code and the item flags, and parses the customer JSON, writing the phone back onto the
 * item. It then attaches one shared click listener. The host registers an
 * OnItemChildClickListener, which receives the clicked view's id and the row position. Clicks made
 * while no listener is set do nothing.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.ClothIngManageBean;
import com.zaldelor.cashregister.listener.OnItemChildClickListener;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.MyDateUtils;
import com.zaldelor.cashregister.widget.StateButton;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * class note：衣物管理列表适配器
 */
public class ClothingManageAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<ClothIngManageBean.ListBean> {
    /**
     * Host callback, checked at click time, so it can be registered after rows are already bound.
     */
    private OnItemChildClickListener mOnItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    public ClothingManageAdapter(Context context, List<ClothIngManageBean.ListBean> datas) {
        super(context, datas, R.layout.adapter_clothing_manage);
    }

    @Override
    public void convert(final ViewHolder viewHolder, ClothIngManageBean.ListBean item) {
        StateButton markingBtn = viewHolder.getView(R.id.marking_btn);
        RelativeLayout orderNoLayout = viewHolder.getView(R.id.orderNo_layout);
        StateButton bindMarkBtn = viewHolder.getView(R.id.bind_mark_btn);
        TextView tvBindCode = viewHolder.getView(R.id.tv_bind_code);
        TextView tv_tranTypeName = viewHolder.getView(R.id.tv_tranTypeName);
        TextView tv_storeShelfNo = viewHolder.getView(R.id.tv_storeShelfNo);

        // A "滑" transfer type with a non-empty shelf number shows "输" instead. Any other type
        // shows as given, or as empty when it is null or empty.
        if ("滑".equals(item.getTranTypeName()) && !TextUtils.isEmpty(item.getStoreShelfNo())) {
            tv_tranTypeName.setText("输");
        } else {
            tv_tranTypeName.setText(TextUtils.isEmpty(item.getTranTypeName()) ? "" : item.getTranTypeName());
        }

        tv_storeShelfNo.setText(TextUtils.isEmpty(item.getStoreShelfNo()) ? "" : item.getStoreShelfNo());
        // The transfer type label is visible only for type 1; any other type removes it from
        // layout with GONE.
        if (item.getType() == 1) {
            tv_tranTypeName.setVisibility(View.VISIBLE);
        } else {
            tv_tranTypeName.setVisibility(View.GONE);
        }
        viewHolder.setText(R.id.tranTypeText, CheckUtils.isEmptyString(item.getTranTypeText()));
        viewHolder.setText(R.id.factoryName, CheckUtils.isEmptyString(item.getFactoryName()));
        viewHolder.setText(R.id.tranNum, CheckUtils.isEmptyString(item.getTranNum()));
        viewHolder.setText(R.id.productName, item.getProductName());
        viewHolder.setText(R.id.orderNo, item.getOrderNo());
        viewHolder.setText(R.id.statusText, item.getStatusText());
        viewHolder.setText(R.id.subtotal, "小计：¥" + CheckUtils.isEmptyNumber(item.getSubtotal()));
        viewHolder.setText(R.id.scanCode, "条码：" + item.getScanCode());
        viewHolder.setText(R.id.createTime, "入库时间：" + MyDateUtils.formatDataTimes(item.getCreateTime()));
        // The prefixed label appears only when a batch code exists; otherwise the field is set to
        // empty so a recycled row shows nothing.
        viewHolder.setText(R.id.batchInCode, CheckUtils.isEmpty(item.getBatchInCode()) ? "" : "入厂袋号：" + item.getBatchInCode());
        viewHolder.setText(R.id.batchOutCode, CheckUtils.isEmpty(item.getBatchOutCode()) ? "" : "出厂批次：" + item.getBatchOutCode());

        tvBindCode.setText(TextUtils.isEmpty(item.getBindCode()) ? "" : "绑标：" + item.getBindCode());
        // INVISIBLE keeps the bind button's space in the layout when it is disabled, while the
        // print button below uses GONE and gives its space up.
        if (item.isEnableBindCode()) {
            bindMarkBtn.setVisibility(View.VISIBLE);
        } else {
            bindMarkBtn.setVisibility(View.INVISIBLE);
        }


        // Status value 51 shows green; every other value shows warm red.
        if (item.getStatusVal() == 51) {
            viewHolder.setTextColor(R.id.statusText, mContext.getResources().getColor(R.color.green));
        } else {
            viewHolder.setTextColor(R.id.statusText, mContext.getResources().getColor(R.color.warm_red));
        }

        // An empty bind code gives the blue tie_the button, and a non-empty one gives the green
        // has_been_tied button. Both normal and pressed colors are set in each case.
        if (CheckUtils.isEmpty(item.getBindCode())) {
            bindMarkBtn.setText(R.string.tie_the);
            bindMarkBtn.setNormalBackgroundColor(mContext.getResources().getColor(R.color.blue));
            bindMarkBtn.setPressedBackgroundColor(mContext.getResources().getColor(R.color.default_blue));
        } else {
            bindMarkBtn.setText(R.string.has_been_tied);
            bindMarkBtn.setNormalBackgroundColor(mContext.getResources().getColor(R.color.green));
            bindMarkBtn.setPressedBackgroundColor(mContext.getResources().getColor(R.color.un_green));
        }

        viewHolder.setText(R.id.scanCode, "条码：" + item.getScanCode());

        markingBtn.setVisibility(item.isEnablePrint() ? View.VISIBLE : View.GONE);

        // Expects a JSON object with string keys "n" and "p". If either key is missing, getString
        // throws, the label stays blank and the phone is not stored on the item.
        String userJson = item.getUserJson();
        // Cleared first so that a row with no JSON, or JSON that fails to parse, does not show the
        // previous occupant's name and phone.
        viewHolder.setText(R.id.userJson, "");
        try {

            if (!CheckUtils.isEmpty(userJson)) {
                JSONObject mJSONObject = new JSONObject(userJson);
                String name = mJSONObject.getString("n");
                String phone = mJSONObject.getString("p");
                viewHolder.setText(R.id.userJson, name + "  " + phone);
                // The phone is written onto the bean only when both keys parse, so it exists only
                // for items bound with valid JSON.
                item.setPhone(phone);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // One listener serves all three views, and the host tells them apart by v.getId(). The
        // position is read from the captured viewHolder when the click happens, not fixed at bind
        // time.
        View.OnClickListener OnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckUtils.isNull(mOnItemChildClickListener)) {
                    mOnItemChildClickListener.onChildItemClick(v.getId(), getPosition(viewHolder));
                }

            }
        };
        orderNoLayout.setOnClickListener(OnClickListener);
        markingBtn.setOnClickListener(OnClickListener);
        bindMarkBtn.setOnClickListener(OnClickListener);
    }
}
