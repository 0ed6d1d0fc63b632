/*
 * Fills each member row from a UserBean: phone, name, creation time, balance, points, group, card
 * number, avatar, card level and up to three tag names. Each text gets its label prefix even when
 * its value is missing. When the member has no card, the card number, level and tags are cleared
 * to bare prefixes, but the avatar is still loaded. The recharge and place-order buttons share one
 * click handler that reports the clicked view id and the row position to the listener registered
 * through setOnItemChildClickListener.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.UserInfoBean;
import com.zaldelor.cashregister.listener.OnItemChildClickListener;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.ImageUtils;
import com.zaldelor.cashregister.utils.MyDateUtils;
import com.zaldelor.cashregister.widget.StateButton;

import java.util.List;

/**
 * 会员列表
 */
public class VipListAdapter extends CommonAdapter<UserInfoBean.UserBean> {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.point)
    TextView point;
    @BindView(R.id.usergroup_name)
    TextView usergroupName;
    @BindView(R.id.tagList_name)
    TextView tagListName;
    @BindView(R.id.userCard_name)
    TextView userCardName;

    public VipListAdapter(Context context, List<UserInfoBean.UserBean> datas) {

        super(context, datas, R.layout.adapter_vip_list);

    }

    /**
     * Optional, and null until set, in which case button clicks are ignored.
     */
    private OnItemChildClickListener mOnItemChildClickListener;
    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener  =onItemChildClickListener;
    }
    /**
     * Takes every view from the holder on each bind, so the layout must contain all of these ids
     * including card_no, headimgPath and both StateButtons.
     */
    @Override
    public void convert(final ViewHolder holder, UserInfoBean.UserBean item) {
        TextView name = holder.getView(R.id.name);
        TextView createTime = holder.getView(R.id.createTime);
        TextView balance = holder.getView(R.id.balance);
        TextView phone = holder.getView(R.id.phone);
        TextView point = holder.getView(R.id.point);
        TextView cardNo = holder.getView(R.id.card_no);
        TextView usergroupName = holder.getView(R.id.usergroup_name);
        TextView tagListName = holder.getView(R.id.tagList_name);
        TextView userCardname = holder.getView(R.id.userCard_name);
        ImageView headimgPath = holder.getView(R.id.headimgPath);
        final StateButton rechargeBtn = holder.getView(R.id.recharge_btn);
        final StateButton placeOrderBtn = holder.getView(R.id.place_order_btn);

        //电话号码
        UserInfoBean.UserBean.InfoBeanX useInfo = item.getInfo();
        // An empty phone shows as an empty string rather than a label.
        boolean isShowPhone = !CheckUtils.isEmpty(useInfo.getPhone());
        phone.setText(isShowPhone == true ? useInfo.getPhone() : "");

        //用户名称
        name.setText(useInfo.getName());

        //创建时间
        createTime.setText(
                !CheckUtils.isNull(useInfo.getCreateTime()) == true ?
                        "创建时间：" + MyDateUtils.formatDataTime(useInfo.getCreateTime())
                        : "创建时间："
        );

        //余额和积分
        UserInfoBean.UserBean.ExtBean extItem = item.getExt();
        // Whatever CheckUtils.isEmptyNumber returns for the balance is placed between the prefix
        // and the "元" unit.
        balance.setText("余额：" +
                CheckUtils.isEmptyNumber(extItem.getBalance()) +
                "元");
        point.setText("积分：" + extItem.getPoint());

        //分组
        UserInfoBean.UserBean.GroupBean muserGroupItem = item.getGroup();
        // The flag is true when the group name is present, despite its name; only then is the name
        // appended to the prefix.
        boolean isUserGroupEmpty = !CheckUtils.isEmpty(muserGroupItem.getName());
        usergroupName.setText(isUserGroupEmpty == true ? "分组：" + muserGroupItem.getName()
               : "分组：");

        //会员卡
        UserInfoBean.UserBean.CardBean cardItem = item.getCard();
        // Card number, level and tags are shown only when the member has a card.
        if (!CheckUtils.isNull(cardItem)) {
            cardNo.setText(!CheckUtils.isEmpty(cardItem.getNo()) == true ?
                    cardItem.getNo()
                    : "");

            //用户头像
            ImageUtils.loadImage(mContext, useInfo.getHeadimgPath(), headimgPath);

            // Name and discount are joined by two spaces, e.g. name "Gold" with discount 9 gives
            // "等级：Gold  9"; an empty name gives "等级：9".
            userCardname.setText(
                    !CheckUtils.isEmpty(cardItem.getInfo().getName()) == true ?
                            "等级：" + cardItem.getInfo().getName() + "  "
                                    + cardItem.getInfo().getDiscount()
                            : "等级：" + cardItem.getInfo().getDiscount()
            );

            // 标签
            List<UserInfoBean.UserBean.TagListBean> mTagData = item.getTagList();
            if (!CheckUtils.isEmpty(mTagData)) {
                String tag = "";
                // Only indices 0 to 2 are appended, so tags A, B, C, D render as "A/B/C". Tags
                // whose userTag is null are skipped.
                for (int i = 0; i < mTagData.size(); i++) {
                    UserInfoBean.UserBean.TagListBean.UserTagBean userTag = mTagData.get(i).getUserTag();
                    if (!CheckUtils.isNull(userTag)) {
                        String strname = userTag.getName();
                        switch (i) {
                            case 0:
                                tag = tag + strname;
                                break;
                            case 1:
                                tag = tag + "/" + strname;
                                break;
                            case 2:
                                tag = tag + "/" + strname;
                                break;
                            default:
                                break;
                        }
                    }
                }
                tagListName.setText("标签：" + tag);
            } else {
                tagListName.setText("标签：");
            }
        } else {
            cardNo.setText("");
            ImageUtils.loadImage(mContext, useInfo.getHeadimgPath(), headimgPath);
            userCardname.setText("等级：");
            tagListName.setText("标签：");
        }

        // The position is looked up inside onClick, so it reflects where the holder sits when it
        // is clicked, not when it was bound.
        View.OnClickListener mOnClickListene = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemChildClickListener!=null){
                    mOnItemChildClickListener.onChildItemClick( v.getId(),getPosition(holder));
                }
            }
        };
        placeOrderBtn.setOnClickListener(mOnClickListene);
        rechargeBtn.setOnClickListener(mOnClickListene);
    }




}
