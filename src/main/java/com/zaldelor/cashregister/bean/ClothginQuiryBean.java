/*
 * Holds the full detail of one garment: its product fields, the owning user's profile, card,
 * balance and tags, a list of camera images and a list of status entries. Every class declared
 * here implements Serializable, because Java serialization writes the whole reachable object graph
 * and fails with NotSerializableException at the first field value whose class does not implement
 * it. All data is read through getters; clothingSearchValue is the only field with a setter.
 */
package com.zaldelor.cashregister.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one garment, with its owner and status history.
 */
public class ClothginQuiryBean extends BaseBean<ClothginQuiryBean> implements Serializable {

    /**
     * productInfo, user and the two lists stay null when never assigned, so each of their getters
     * may return null.
     */
    private ProductInfoBean productInfo;
    private UserBean user;
    private List<RoductImgBean> productImgList;
    /**
     * The element type is the nested StatusListBean of QuiryDetailBean, so this class depends on
     * that type staying where it is.
     */
    private List<QuiryDetailBean.StatusListBean> statusList;
    private String clothingSearchValue; // local only

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    public UserBean getUser() {
        return user;
    }

    public List<RoductImgBean> getProductImgList() {
        return productImgList;
    }

    public List<QuiryDetailBean.StatusListBean> getStatusList() {
        return statusList;
    }

    public void setClothingSearchValue(String clothingSearchValue) {
        this.clothingSearchValue = clothingSearchValue;
    }

    /**
     * Static nested and serializable on its own; instances need no enclosing ClothginQuiryBean.
     */
    public static class ProductInfoBean implements Serializable {

        private int id;
        private String orderId;
        private String orderNo;
        private String no;
        private int type;
        private String productName;
        private String serviceName;
        private String scanCode;
        private String bindCode;
        private String storeName;
        private String storeShelfNo;
        private String factoryName;
        private String statusText;
        private String tranNum;
        private String tranTypeName;
        private String tranTypeText;
        private String hasRefundText;
        /**
         * isStockOut is an int, not a boolean, and its getter returns the raw number.
         */
        private int isStockOut;
        private int picCnt;
        /**
         * saleAmt, subtotal and total are separate int fields; no method here derives one from
         * another.
         */
        private int saleAmt;
        private int subtotal;
        private int total;
        private boolean isEnablePrint;
        private String colorDesc;
        private String flawDesc;
        private String annexDesc;
        private String addServiceDesc;

        public int getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getNo() {
            return no;
        }

        public int getType() {
            return type;
        }

        public String getProductName() {
            return productName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getScanCode() {
            return scanCode;
        }

        public String getBindCode() {
            return bindCode;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreShelfNo() {
            return storeShelfNo;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getTranNum() {
            return tranNum;
        }

        public String getTranTypeName() {
            return tranTypeName;
        }

        public String getTranTypeText() {
            return tranTypeText;
        }

        public String getHasRefundText() {
            return hasRefundText;
        }

        public int getIsStockOut() {
            return isStockOut;
        }

        public int getPicCnt() {
            return picCnt;
        }

        public int getSaleAmt() {
            return saleAmt;
        }

        public int getSubtotal() {
            return subtotal;
        }

        public int getTotal() {
            return total;
        }

        public boolean isEnablePrint() {
            return isEnablePrint;
        }

        public String getColorDesc() {
            return colorDesc;
        }

        public String getFlawDesc() {
            return flawDesc;
        }

        public String getAnnexDesc() {
            return annexDesc;
        }

        public String getAddServiceDesc() {
            return addServiceDesc;
        }
    }

    /**
     * One image entry; only the cameraImg string is kept for each image.
     */
    public static class RoductImgBean implements Serializable {

        private String cameraImg;

        public String getCameraImg() {
            return cameraImg;
        }
    }

    /**
     * Groups the owner's data into five parts: info, card, ext, union info and tags; any part can
     * be null if never assigned.
     */
    public static class UserBean implements Serializable {

        private InfoBeanX info;
        private CardBean card;
        private ExtBean ext;
        private UnionInfoBean unionInfo;
        private List<TagListBean> tagList;

        public InfoBeanX getInfo() {
            return info;
        }

        public CardBean getCard() {
            return card;
        }

        public ExtBean getExt() {
            return ext;
        }

        public UnionInfoBean getUnionInfo() {
            return unionInfo;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        /**
         * Named InfoBeanX to keep it apart from CardBean.InfoBean, a separate nested type with its
         * own name and discount fields.
         */
        public static class InfoBeanX implements Serializable {

            private String name;
            private String phone;
            private String headimgPath;
            /**
             * wxId is a boxed Integer, unlike the other numbers, so it can be null as well as hold
             * a number; unboxing a null into an int throws NullPointerException.
             */
            private Integer wxId;
            private String wxNickname;
            /**
             * Read through getSubscribe(), not isSubscribe().
             */
            private boolean subscribe;
            /**
             * The three verify fields are ints, returned raw by their getters.
             */
            private int verifyPhone;
            private int verifyAndriod;
            private int verifyIos;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getHeadimgPath() {
                return headimgPath;
            }

            public Integer getWxId() {
                return wxId;
            }

            public String getWxNickname() {
                return wxNickname;
            }

            public boolean getSubscribe() {
                return subscribe;
            }

            public int getVerifyPhone() {
                return verifyPhone;
            }

            public int getVerifyAndriod() {
                return verifyAndriod;
            }

            public int getVerifyIos() {
                return verifyIos;
            }
        }

        /**
         * A card number plus an InfoBean holding the card's name and discount.
         */
        public static class CardBean implements Serializable {

            private String no;
            private InfoBean info;

            public String getNo() {
                return no;
            }

            public InfoBean getInfo() {
                return info;
            }

            public static class InfoBean implements Serializable {

                private String name;
                /**
                 * discount is kept as a String, so callers must parse it before doing arithmetic.
                 */
                private String discount;

                public String getName() {
                    return name;
                }

                public String getDiscount() {
                    return discount;
                }
            }
        }

        /**
         * balance and point are ints that default to 0, so a missing ext object and a zero balance
         * can be told apart only by checking getExt() for null.
         */
        public static class ExtBean implements Serializable {

            private int balance;
            private int point;

            public int getBalance() {
                return balance;
            }

            public int getPoint() {
                return point;
            }
        }

        public static class UnionInfoBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Each tag entry wraps a UserTagBean, so a tag name is two calls deep,
         * getUserTag().getName(), and getUserTag() may return null.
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
