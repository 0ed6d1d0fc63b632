/*
 * Login response parsed by Gson, carrying the access token and store id plus nested merchant,
 * store and worker records. The app only reads these fields.
 */
package com.zaldelor.cashregister.bean;

public class AccountLoginBean extends BaseBean<AccountLoginBean> {

    /**
     * Reference fields stay null and primitives zero when the key is missing from the JSON.
     */
    private String accessToken;
    private String storeId;
    private MercInfoBean mercInfo;
    private StoreInfoBean storeInfo;
    private WorkerInfoBean workerInfo;

    public String getAccessToken() {
        return accessToken;
    }

    public String getStoreId() {
        return storeId;
    }

    public MercInfoBean getMercInfo() {
        return mercInfo;
    }

    public StoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    public WorkerInfoBean getWorkerInfo() {
        return workerInfo;
    }

    /**
     * Static nested so Gson can create it without an outer instance; the same holds for the other
     * nested records.
     */
    public static class StoreInfoBean {

        private String name;
        private String addrDesc;
        private String regionalDesc;
        private long createTime;

        public String getName() {
            return name;
        }

        public String getAddrDesc() {
            return addrDesc;
        }

        public String getRegionalDesc() {
            return regionalDesc;
        }

        public long getCreateTime() {
            return createTime;
        }
    }

    public static class WorkerInfoBean {

        private String name;
        private String phone;
        /**
         * imgPath is returned exactly as sent; no base address is added here.
         */
        private String imgPath;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getImgPath() {
            return imgPath;
        }
    }

    public static class MercInfoBean {

        private String name;
        private String mainInfo;
        private String logoPath;

        public String getName() {
            return name;
        }

        public String getMainInfo() {
            return mainInfo;
        }

        public String getLogoPath() {
            return logoPath;
        }
    }
}
