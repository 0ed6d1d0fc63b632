/*
 * Holds one member's data as a tree of plain value objects. UserInfoBean wraps a UserBean, which
 * groups the personal record, the card with its level, the balance and points, the group, the
 * union info, the tags and the coupon count. Every class in the tree implements Serializable, so
 * the whole member can be written as one object graph, and any field added later must have a
 * serializable type or writing it throws NotSerializableException. Data comes in through the
 * fields and goes out through getters. Only a few fields have setters, such as phone, avatar,
 * discount, balance and points, so callers can change those on an existing object. No method does
 * more than read or write one field.
 */
package com.zaldelor.cashregister.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Member information.
 */
public class UserInfoBean extends BaseBean<UserInfoBean> implements Serializable {

    /**
     * No setter exists, so other code can read this member record but not replace it, and it is
     * null whenever no value was put in; callers must check it before reading nested parts.
     */
    private UserBean user;
    private String searchValue; // local only

    public UserBean getUser() {
        return user;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    /**
     * Static nested class, so it can be created and serialized without an enclosing UserInfoBean;
     * VipTableBean holds lists of these objects directly.
     */
    public static class UserBean extends BaseBean<UserInfoBean.UserBean> implements Serializable {

        private InfoBeanX info;
        private CardBean card;
        private ExtBean ext;
        private GroupBean group;
        private UnionInfoBean unionInfo;
        /**
         * getTagList returns this same list with no copy, so changes made through it alter this
         * object.
         */
        private List<TagListBean> tagList;
        /**
         * The coupon count is kept as text, so using it as a number requires parsing, and a null
         * or non-numeric value has to be handled first.
         */
        private String couponCnt;

        public InfoBeanX getInfo() {
            return info;
        }

        public CardBean getCard() {
            return card;
        }

        public ExtBean getExt() {
            return ext;
        }

        public GroupBean getGroup() {
            return group;
        }

        public UnionInfoBean getUnionInfo() {
            return unionInfo;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        public String getCouponCnt() {
            return couponCnt;
        }

        /**
         * The member's personal record; it is a different type from CardBean.InfoBean, which
         * describes the card level.
         */
        public static class InfoBeanX implements Serializable {

            private String id;
            private String name;
            private String phone;
            private String sex;
            private String headimgPath;
            /**
             * Primitive long, so an absent value reads as 0 rather than null.
             */
            private long createTime;
            /**
             * Boxed Integer, like the three verify fields below: a missing value stays null, and
             * unboxing it into an int throws NullPointerException.
             */
            private Integer wxId;
            private String wxNickname;
            /**
             * Primitive boolean, so it reads as false when never set.
             */
            private boolean subscribe;
            private Integer verifyPhone;
            private Integer verifyAndriod;
            private Integer verifyIos;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getHeadimgPath() {
                return headimgPath;
            }

            public void setHeadimgPath(String headimgPath) {
                this.headimgPath = headimgPath;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public Integer getWxId() {
                return wxId;
            }

            public void setWxId(Integer wxId) {
                this.wxId = wxId;
            }

            public String getWxNickname() {
                return wxNickname;
            }

            public void setWxNickname(String wxNickname) {
                this.wxNickname = wxNickname;
            }

            public boolean getSubscribe() {
                return subscribe;
            }

            public void setSubscribe(boolean subscribe) {
                this.subscribe = subscribe;
            }

            public Integer getVerifyPhone() {
                return verifyPhone;
            }

            public void setVerifyPhone(Integer verifyPhone) {
                this.verifyPhone = verifyPhone;
            }

            public Integer getVerifyAndriod() {
                return verifyAndriod;
            }

            public void setVerifyAndriod(Integer verifyAndriod) {
                this.verifyAndriod = verifyAndriod;
            }

            public Integer getVerifyIos() {
                return verifyIos;
            }

            public void setVerifyIos(Integer verifyIos) {
                this.verifyIos = verifyIos;
            }
        }

        public static class CardBean implements Serializable {

            private String no;
            private boolean isBinding;
            private InfoBean info;
            private String rfidNo; // local only

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public boolean getIsBinding() {
                return isBinding;
            }

            public InfoBean getInfo() {
                return info;
            }

            public String getRfidNo() {
                return rfidNo;
            }

            public void setRfidNo(String rfidNo) {
                this.rfidNo = rfidNo;
            }

            /**
             * The card's level record: name, level and discount, all held as strings; only the
             * discount can be set from outside.
             */
            public static class InfoBean implements Serializable {

                private String name;
                private String level;
                /**
                 * The discount is text, so any arithmetic on it must parse it first and deal with
                 * null or empty values.
                 */
                private String discount;

                public String getName() {
                    return name;
                }

                public String getLevel() {
                    return level;
                }

                public String getDiscount() {
                    return discount;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }
            }
        }

        /**
         * Balance and points are ints, so they cannot hold fractional values, and both read as 0
         * when absent.
         */
        public static class ExtBean implements Serializable {

            private int balance;
            private int point;
            private String birthday;

            public int getBalance() {
                return balance;
            }

            public void setBalance(int balance) {
                this.balance = balance;
            }

            public int getPoint() {
                return point;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public String getBirthday() {
                return birthday;
            }
        }

        public static class GroupBean implements Serializable {

            /**
             * A numeric id, whereas VipGroupBean.id is a String, so matching a member's group
             * against that list needs a conversion.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class UnionInfoBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Each tag entry wraps a UserTagBean, so a tag's name is read as getUserTag().getName(),
         * and getUserTag may return null.
         */
        public static class TagListBean implements Serializable {

            private UserTagBean userTag;

            public UserTagBean getUserTag() {
                return userTag;
            }

            public static class UserTagBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
