/*
 * Order-wide wash-label print data parsed from JSON, holding order and customer details, a paid
 * flag and a list of garments. Each garment can carry its own list of annexes. Nothing here sets a
 * field, so every value is read as the server sent it.
 */
package com.zaldelor.cashregister.bean;

import java.util.List;

/**
 * Wash-label print data for a whole order.
 */
public class AllMarkprintBean extends BaseBean<AllMarkprintBean> {

    private String orderNo;
    private int storeId;
    private String storeName;
    private String userName;
    private String userPhone;
    /**
     * productCnt is a separate field from the server; nothing here checks it against the size of
     * productList.
     */
    private int productCnt;
    /**
     * Gson fills this by its field name, so the JSON key must be isPaid; the getter name has no
     * effect on parsing.
     */
    private boolean isPaid;
    private String showWxProPrice;
    /**
     * Null, not empty, when the JSON has no productList key.
     */
    private List<ProductListBean> productList;

    public String getOrderNo() {
        return orderNo;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getProductCnt() {
        return productCnt;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public String getShowWxProPrice() {
        return showWxProPrice;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    /**
     * Static nested so Gson can create it without an outer instance.
     */
    public static class ProductListBean {

        private int no;
        private int type;
        private String productName;
        private String serviceName;
        private String scanCode;
        /**
         * subtotal is an int as sent; no unit or scaling is applied here.
         */
        private int subtotal;
        /**
         * tranNum arrives with its own display text in tranText; this bean does not derive one
         * from the other.
         */
        private int tranNum;
        private String tranText;
        private String colorDesc;
        private String flawDesc;
        private String annexDesc;
        private String addServiceDesc;
        private long createTime;
        /**
         * Like productList, this is null when the garment's JSON has no annexList key.
         */
        private List<AnnexListBean> annexList;

        public int getNo() {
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

        public int getSubtotal() {
            return subtotal;
        }

        public int getTranNum() {
            return tranNum;
        }

        public String getTranText() {
            return tranText;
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

        public long getCreateTime() {
            return createTime;
        }

        public List<AnnexListBean> getAnnexList() {
            return annexList;
        }

        /**
         * An annex row holds only a number, name, scan code and subtotal, a subset of the
         * garment's fields.
         */
        public static class AnnexListBean {

            private int no;
            private String productName;
            private String scanCode;
            private int subtotal;

            public int getNo() {
                return no;
            }

            public String getProductName() {
                return productName;
            }

            public String getScanCode() {
                return scanCode;
            }

            public int getSubtotal() {
                return subtotal;
            }
        }
    }
}
