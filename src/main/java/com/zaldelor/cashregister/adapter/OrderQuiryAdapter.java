/*
 * Binds each order of the order query list into a RecyclerView row: convert takes one
 * OrderQuiryTabeleBean.ListBean and fills text, appointment dates, pay status colour and avatar,
 * and shows or hides the action buttons from the item's enable flags. Clicks go outward: seven
 * action buttons share one listener that reports the clicked view's id and the row position to the
 * OnItemChildClickListener installed through setOnItemChildClickListener. That field is read at
 * click time, so it may be set before or after rows are bound.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.OrderQuiryTabeleBean;
import com.zaldelor.cashregister.listener.OnItemChildClickListener;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.ImageUtils;
import com.zaldelor.cashregister.utils.MyDateUtils;
import com.zaldelor.cashregister.widget.ShapedImageView;
import com.zaldelor.cashregister.widget.StateButton;

import java.util.Date;
import java.util.List;

/*查询订单列表适配器*/
public class OrderQuiryAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<OrderQuiryTabeleBean.ListBean> {
    /**
     * Receiver for button clicks in every row; it stays null until setOnItemChildClickListener is
     * called, and clicks are forwarded only when the CheckUtils.isNull guard passes.
     */
    private OnItemChildClickListener mOnItemChildClickListener;

    /**
     * Every row uses the adapter_order_quiry1 layout, so it must contain each view id looked up in
     * convert.
     */
    public OrderQuiryAdapter(Context context, List<OrderQuiryTabeleBean.ListBean> datas) {
        super(context, datas, R.layout.adapter_order_quiry1);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    /**
     * Called for each bound row position; the holder may be reused from another order, and each
     * view is fetched by id through it.
     */
    @Override
    public void convert(final com.mcxtzhang.commonadapter.rv.ViewHolder viewHolder, OrderQuiryTabeleBean.ListBean item) {
        TextView factoryTransNo = viewHolder.getView(R.id.factoryTransNo);
        TextView paymentPrice = viewHolder.getView(R.id.paymentPrice);
        TextView createTime = viewHolder.getView(R.id.createTime);
        TextView orderNo = viewHolder.getView(R.id.orderNo);
        ShapedImageView headimgPath = viewHolder.getView(R.id.headimgPath);
        TextView userName = viewHolder.getView(R.id.userName);
        TextView takeMode = viewHolder.getView(R.id.takeMode);
        TextView sendMode = viewHolder.getView(R.id.sendMode);
        TextView statusText = viewHolder.getView(R.id.statustext);
        TextView userPhone = viewHolder.getView(R.id.userPhone);
        TextView takeDate = viewHolder.getView(R.id.takeDate);
        TextView sendDate = viewHolder.getView(R.id.sendDate);
        TextView payStatus = viewHolder.getView(R.id.payStatus);
        TextView cardNo = viewHolder.getView(R.id.cardNo);
        ImageView takeWorkName_iv = viewHolder.getView(R.id.takeWorkName_iv);
        ImageView sendWorkName_iv = viewHolder.getView(R.id.sendWorkName_iv);
        Button gatherBtn = viewHolder.getView(R.id.gather_btn);
        TextView takeWorkName = viewHolder.getView(R.id.takeWorkName);
        TextView sendWorkName = viewHolder.getView(R.id.sendWorkName);
        TextView originText = viewHolder.getView(R.id.originText);
        StateButton transNoBtn = viewHolder.getView(R.id.transNo_btn);
        StateButton storageBtn = viewHolder.getView(R.id.storage_btn);
        StateButton invalidBtn = viewHolder.getView(R.id.invalid_btn);
        StateButton receiptBtn = viewHolder.getView(R.id.receipt_btn);
        StateButton remarkBtn = viewHolder.getView(R.id.remark_btn);
        StateButton menterPotpocketbtn = viewHolder.getView(R.id.enter_potpocket_btn);
        TextView userRemark = viewHolder.getView(R.id.userRemark);
        TextView remark = viewHolder.getView(R.id.remark);


        //是否启用打印回执
        receiptBtn.setVisibility(item.isEnablePrint() ? View.VISIBLE : View.GONE);
        //判断是否有用户备注
        userRemark.setVisibility(CheckUtils.isEmpty(item.getUserRemark()) ? View.GONE : View.VISIBLE);
        //判断是否有管理备注
        remark.setVisibility(CheckUtils.isEmpty(item.getRemark()) ? View.GONE : View.VISIBLE);
        //管理备注 用户备注
        remark.setText("管理备注：" + CheckUtils.isEmptyString(item.getRemark()));
        // Both remark texts are written even when their views are hidden, so a hidden remark view
        // still holds this order's text.
        userRemark.setText("用户备注：" + CheckUtils.isEmptyString(item.getUserRemark()));


        //设置日期格式
        createTime.setText(MyDateUtils.formatDateCustom(item.getCreateTime(), "yyyy/MM/dd HH:mm:ss"));
        //加载头像
        ImageUtils.loadImage(mContext, item.getHeadimgPath(), headimgPath);
        //订单号
        orderNo.setText(CheckUtils.isEmptyString(item.getOrderNo()));
        //用户姓名
        userName.setText(CheckUtils.isEmptyString(item.getUserName()));
        //用户电话
        userPhone.setText(CheckUtils.isEmptyString(item.getUserPhone()));
        //金额
        paymentPrice.setText("金额：" + CheckUtils.isEmptyNumber(item.getPayablePrice()) + "元");
        //取件类型
        takeMode.setText(CheckUtils.isEmptyString(item.getTakeModeText()));
        //送件类型
        sendMode.setText(CheckUtils.isEmptyString(item.getSendModeText()));
        //判断是否为空
        if (!CheckUtils.isEmpty(item.getTakeDate())) {
            // The stored date is parsed with the yyyy-MM-dd pattern and then reformatted with the
            // MM—dd EEE pattern.
            Date takeDateTime = MyDateUtils.stringDate(item.getTakeDate(), "yyyy-MM-dd");
            // The time window follows the formatted date with no space: start 9:00 and end 11:00
            // append 9:00-11:00 right after it.
            takeDate.setText("预约取件：" + MyDateUtils.getTime(takeDateTime, "MM—dd EEE") + (item.getTakeTimeStart() + "-" + item.getTakeTimeEnd()));
        } else {
            // Cleared explicitly so a reused row does not keep another order's pickup appointment.
            takeDate.setText("");
        }
        if (!CheckUtils.isEmpty(item.getSendDate())) {
            Date sendDateTime = MyDateUtils.stringDate(item.getSendDate(), "yyyy-MM-dd");
            // Unlike the pickup line, no time window is appended to the delivery date.
            sendDate.setText("预约送件：" + MyDateUtils.getTime(sendDateTime, "MM—dd EEE"));
        } else {
            sendDate.setText("");
        }

        //支付状态0:未支付 1：已支付
        switch (item.getPayStatus()) {
            // Status 0 shows the status text in warm_red and 1 in green; any other value leaves
            // the text and colour untouched.
            case 0:
                payStatus.setText(item.getPayStatusText());
                payStatus.setTextColor(mContext.getResources().getColor(R.color.warm_red));

                break;
            case 1:
                payStatus.setText(item.getPayStatusText());
                payStatus.setTextColor(mContext.getResources().getColor(R.color.green));
                // Paid orders hide the storage button here; the stock-in flag applied further down
                // then sets its visibility again.
                storageBtn.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

        //判断是否有工厂运单号,有就显示修改单号
        if (!CheckUtils.isEmpty(item.getFactoryTransNo())) {
            transNoBtn.setText(R.string.modified_number);
        }
        //是否启用批量入袋
        menterPotpocketbtn.setVisibility(item.isEnableBatchIn() ? View.VISIBLE : View.GONE);
        //工厂运单号 判断是否为空
        factoryTransNo.setText(CheckUtils.isEmpty(item.getFactoryTransNo()) ? "" : "工厂运单号：" + item.getFactoryTransNo());
        //是否启用工厂号
        transNoBtn.setVisibility(item.isEnableUpdateFactoryTransNo() ? View.VISIBLE : View.GONE);
        //是否启用收款
        gatherBtn.setVisibility(item.isEnablePay() ? View.VISIBLE : View.GONE);
        //是否启用入库
        storageBtn.setVisibility(item.isEnableStockIn() ? View.VISIBLE : View.GONE);
        //是否启用销毁
        invalidBtn.setVisibility(item.isEnableDestroy() ? View.VISIBLE : View.GONE);

        //订单状态
        statusText.setText(!CheckUtils.isEmpty(item.getStatusText()) ? item.getStatusText() : "");
        //判断是否为空卡号
        cardNo.setText(CheckUtils.isEmptyString(item.getCardNo()));
        //顺丰显示
        if ("SF".equals(CheckUtils.isEmptyString(item.getTakeExpressType()))) {
            // When the take express type equals "SF", the express number replaces the worker name
            // and the marker icon is shown; every other type, empty included, goes to the worker
            // branch.
            takeWorkName.setText("顺丰：" + CheckUtils.isEmptyString(item.getTakeExpressNo()));
            takeWorkName_iv.setVisibility(View.VISIBLE);
        }
        //员工显示
        else {
            // The 取件员： label appears only with a worker name; otherwise the text is emptied, and
            // the icon is hidden in both cases.
            takeWorkName.setText(!CheckUtils.isEmpty(item.getTakeWorkName()) ? "取件员：" + item.getTakeWorkName() : "");
            takeWorkName_iv.setVisibility(View.GONE);
        }
        //顺丰显示
        if ("SF".equals(CheckUtils.isEmptyString(item.getSendExpressType()))) {
            // The delivery side follows the same "SF" rule, using the send express number and send
            // worker name.
            sendWorkName.setText("顺丰：" + CheckUtils.isEmptyString(item.getSendExpressNo()));
            sendWorkName_iv.setVisibility(View.VISIBLE);
        }
        //员工显示
        else {
            sendWorkName.setText(!CheckUtils.isEmpty(item.getSendWorkName()) ? "送件员：" + item.getSendWorkName() : "");
            sendWorkName_iv.setVisibility(View.GONE);
        }
        //来源
        originText.setText(CheckUtils.isEmptyString(item.getOriginText()));

        // One listener serves all seven buttons; the receiver tells them apart by the view id
        // passed in, so the layout ids form part of its contract.
        View.OnClickListener OnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckUtils.isNull(mOnItemChildClickListener)) {
                    // The position is looked up from the holder when the click happens rather than
                    // fixed when the row was bound.
                    mOnItemChildClickListener.onChildItemClick(v.getId(), getPosition(viewHolder));
                }
            }
        };

        // Only these seven views are wired; the avatar and the text views in the row produce no
        // callback.
        menterPotpocketbtn.setOnClickListener(OnClickListener);
        transNoBtn.setOnClickListener(OnClickListener);
        receiptBtn.setOnClickListener(OnClickListener);
        storageBtn.setOnClickListener(OnClickListener);
        invalidBtn.setOnClickListener(OnClickListener);
        remarkBtn.setOnClickListener(OnClickListener);
        gatherBtn.setOnClickListener(OnClickListener);


    }

}
