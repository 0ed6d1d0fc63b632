/*
 * Paged list of factory batches parsed from JSON; pages and total describe the whole result and
 * list holds this page's rows. Unlike the other beans, each row has setters for most display
 * fields, so a row can also be filled in by the app. It also carries two fields that never come
 * from the server, a selection flag and a bitmap.
 */
package com.zaldelor.cashregister.bean;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Paged list of factory batches.
 */
public class BatchlTabBean extends BaseBean<BatchlTabBean> {

    /**
     * pages is the page count reported by the server and can be passed to
     * PageWrapper.addDataSource as totalPages.
     */
    private int pages;
    private int total;
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String code;
        private long createTime;
        /**
         * Outside parsing, setIsFinish is the only way to change this; no plain getter returns the
         * int.
         */
        private int isFinish;
        private String storeName;
        private String storeRegionalDesc;
        private String storeAddrDesc;
        private String factoryName;
        private String logisticsWorkName;
        private String logisticsWorkPhone;
        private String statusText;
        private int productCnt;
        private int annexCnt;
        /**
         * Not transient, so check is written out by Gson along with the server fields, unlike
         * mBitmap.
         */
        private boolean check; // local only
        /**
         * transient keeps the bitmap out of Gson parsing and output; it has a setter but no getter
         * here.
         */
        private transient Bitmap mBitmap; // local only

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        /**
         * Setters store values as given, without any checks, whether the row came from JSON or was
         * built in the app.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setIsFinish(int isFinish) {
            this.isFinish = isFinish;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreRegionalDesc() {
            return storeRegionalDesc;
        }

        public void setStoreRegionalDesc(String storeRegionalDesc) {
            this.storeRegionalDesc = storeRegionalDesc;
        }

        public String getStoreAddrDesc() {
            return storeAddrDesc;
        }

        public void setStoreAddrDesc(String storeAddrDesc) {
            this.storeAddrDesc = storeAddrDesc;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public String getLogisticsWorkName() {
            return logisticsWorkName;
        }

        public String getLogisticsWorkPhone() {
            return logisticsWorkPhone;
        }

        public String getStatusText() {
            return statusText;
        }

        public int getProductCnt() {
            return productCnt;
        }

        public void setProductCnt(int productCnt) {
            this.productCnt = productCnt;
        }

        public int getAnnexCnt() {
            return annexCnt;
        }

        public void setAnnexCnt(int annexCnt) {
            this.annexCnt = annexCnt;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setmBitmap(Bitmap mBitmap) {
            this.mBitmap = mBitmap;
        }

        /**
         * 1 means finished; the setter takes the raw int.
         */
        public boolean getIsFinish() {
            // Example: isFinish 1 gives true, while 0, 2 or a missing key (left at 0) gives false.
            return isFinish == 1;
        }
    }
}
