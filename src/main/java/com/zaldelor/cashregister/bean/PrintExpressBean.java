/*
 * Holds one shipment record: sender and recipient names, phones, companies and addresses, order,
 * express and sub numbers, a remark, an int weight, an int agent value and a nested PrintData
 * result. PrintData holds one Rls_info, which holds one Rls_detail, so the deepest fields are
 * reached through getPrintData().getRls_info().getRls_detail(), and each link is null until its
 * setter runs. Each accessor reads or writes one field directly, with no checks or conversion.
 */
package com.zaldelor.cashregister.bean;

public class PrintExpressBean extends BaseBean<PrintExpressBean> {
    /**
     * Every String field here stays null until its setter runs; no getter supplies a default or
     * trims the text.
     */
    private String subNo;
    /**
     * Sender and recipient details come as two parallel sets of separate fields, fromName,
     * fromPhone, fromCompany and fromAddr against toName, toPhone, toCompany and toAddr, with no
     * shared structure, so each one is set on its own.
     */
    private String fromPhone;
    private String orderNo;
    private String toName;
    private String expressNo;
    private String toCompany;
    private String toPhone;
    private String fromName;
    private String remark;
    private String fromCompany;
    private String fromAddr;
    /**
     * isAgent is an int returned as stored, so callers decide which values count as set; unlike
     * the int flags in PayInfoBean.UPayCardBean, it is never turned into a boolean.
     */
    private int isAgent;
    /**
     * weight is an int stored exactly as given; nothing here converts units or rejects zero or
     * negative values.
     */
    private int weight;
    private String toAddr;
    /**
     * Top of the nested result chain; replacing it with setPrintData also swaps the whole Rls_info
     * and Rls_detail below it.
     */
    private PrintData printData;

    public int getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(int isAgent) {
        this.isAgent = isAgent;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getToAddr() {
        return toAddr;
    }

    public void setToAddr(String toAddr) {
        this.toAddr = toAddr;
    }

    public String getFromPhone() {
        return fromPhone;
    }

    public void setFromPhone(String fromPhone) {
        this.fromPhone = fromPhone;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getToCompany() {
        return toCompany;
    }

    public void setToCompany(String toCompany) {
        this.toCompany = toCompany;
    }

    public String getToPhone() {
        return toPhone;
    }

    public void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public PrintData getPrintData() {
        return printData;
    }

    public void setPrintData(PrintData printData) {
        this.printData = printData;
    }

    /**
     * Groups mailno, orderid, destcode, origincode and filter_result with one Rls_info; the
     * accessor names copy the field spelling, underscores included, e.g. getFilter_result.
     */
    public static class PrintData {
        /**
         * mailno and orderid are held apart from the outer expressNo and orderNo; nothing here
         * copies or compares them.
         */
        private String mailno;
        private String filter_result;
        private String orderid;
        /**
         * A single Rls_info rather than a list, so a second setRls_info replaces the first.
         */
        private Rls_info rls_info;
        private String destcode;
        private String origincode;

        public String getMailno() {
            return mailno;
        }

        public void setMailno(String mailno) {
            this.mailno = mailno;
        }

        public String getFilter_result() {
            return filter_result;
        }

        public void setFilter_result(String filter_result) {
            this.filter_result = filter_result;
        }

        public Rls_info getRls_info() {
            return rls_info;
        }

        public void setRls_info(Rls_info rls_info) {
            this.rls_info = rls_info;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getDestcode() {
            return destcode;
        }

        public void setDestcode(String destcode) {
            this.destcode = destcode;
        }

        public String getOrigincode() {
            return origincode;
        }

        public void setOrigincode(String origincode) {
            this.origincode = origincode;
        }
    }

    /**
     * Pairs invoke_result, rls_code and rls_errormsg with one Rls_detail; all three are strings,
     * so any result test has to compare their text.
     */
    public static class Rls_info {
        private String invoke_result;
        /**
         * Null until setRls_detail runs, even when the code and error strings are filled.
         */
        private Rls_detail rls_detail;
        private String rls_code;
        private String rls_errormsg;

        public String getInvoke_result() {
            return invoke_result;
        }

        public void setInvoke_result(String invoke_result) {
            this.invoke_result = invoke_result;
        }

        public Rls_detail getRls_detail() {
            return rls_detail;
        }

        public void setRls_detail(Rls_detail rls_detail) {
            this.rls_detail = rls_detail;
        }

        public String getRls_code() {
            return rls_code;
        }

        public void setRls_code(String rls_code) {
            this.rls_code = rls_code;
        }

        public String getRls_errormsg() {
            return rls_errormsg;
        }

        public void setRls_errormsg(String rls_errormsg) {
            this.rls_errormsg = rls_errormsg;
        }
    }

    /**
     * Flat set of twenty-two String fields, each with one direct getter and setter and no derived
     * or computed value.
     */
    public static class Rls_detail {
        /**
         * Flags such as abFlag, printFlag and xbFlag are strings rather than booleans, so a reader
         * has to compare them as text.
         */
        private String abFlag;
        private String cargoTypeCode;
        private String codingMapping;
        /**
         * codingMapping and codingMappingOut are two independent strings; neither is derived from
         * the other.
         */
        private String codingMappingOut;
        /**
         * City, department, team and transfer codes for source and destination are separate
         * strings; destDeptCode and destDeptCodeMapping sit side by side, with no mapping applied
         * here.
         */
        private String destCityCode;
        private String destDeptCode;
        private String destDeptCodeMapping;
        private String destRouteLabel;
        private String destTeamCode;
        private String destTransferCode;
        /**
         * errMsg here and rls_errormsg in Rls_info are stored independently; setting one leaves
         * the other unchanged.
         */
        private String errMsg;
        private String expressTypeCode;
        private String limitTypeCode;
        private String printFlag;
        private String printIcon;
        private String proCode;
        private String proName;
        private String sourceCityCode;
        private String sourceTransferCode;
        /**
         * twoDimensionCode is kept as a raw string; nothing here encodes or decodes it.
         */
        private String twoDimensionCode;
        /**
         * waybillNo is independent of PrintData.mailno and of the outer expressNo; nothing here
         * checks that they agree.
         */
        private String waybillNo;
        private String xbFlag;

        public String getSourceTransferCode() {
            return sourceTransferCode;
        }

        public void setSourceTransferCode(String sourceTransferCode) {
            this.sourceTransferCode = sourceTransferCode;
        }

        public String getCodingMappingOut() {
            return codingMappingOut;
        }

        public void setCodingMappingOut(String codingMappingOut) {
            this.codingMappingOut = codingMappingOut;
        }

        public String getAbFlag() {
            return abFlag;
        }

        public void setAbFlag(String abFlag) {
            this.abFlag = abFlag;
        }

        public String getProCode() {
            return proCode;
        }

        public void setProCode(String proCode) {
            this.proCode = proCode;
        }

        public String getPrintFlag() {
            return printFlag;
        }

        public void setPrintFlag(String printFlag) {
            this.printFlag = printFlag;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public String getCodingMapping() {
            return codingMapping;
        }

        public void setCodingMapping(String codingMapping) {
            this.codingMapping = codingMapping;
        }

        public String getLimitTypeCode() {
            return limitTypeCode;
        }

        public void setLimitTypeCode(String limitTypeCode) {
            this.limitTypeCode = limitTypeCode;
        }

        public String getDestRouteLabel() {
            return destRouteLabel;
        }

        public void setDestRouteLabel(String destRouteLabel) {
            this.destRouteLabel = destRouteLabel;
        }

        public String getSourceCityCode() {
            return sourceCityCode;
        }

        public void setSourceCityCode(String sourceCityCode) {
            this.sourceCityCode = sourceCityCode;
        }

        public String getDestCityCode() {
            return destCityCode;
        }

        public void setDestCityCode(String destCityCode) {
            this.destCityCode = destCityCode;
        }

        public String getCargoTypeCode() {
            return cargoTypeCode;
        }

        public void setCargoTypeCode(String cargoTypeCode) {
            this.cargoTypeCode = cargoTypeCode;
        }

        public String getDestTeamCode() {
            return destTeamCode;
        }

        public void setDestTeamCode(String destTeamCode) {
            this.destTeamCode = destTeamCode;
        }

        public String getDestDeptCode() {
            return destDeptCode;
        }

        public void setDestDeptCode(String destDeptCode) {
            this.destDeptCode = destDeptCode;
        }

        public String getDestTransferCode() {
            return destTransferCode;
        }

        public void setDestTransferCode(String destTransferCode) {
            this.destTransferCode = destTransferCode;
        }

        public String getExpressTypeCode() {
            return expressTypeCode;
        }

        public void setExpressTypeCode(String expressTypeCode) {
            this.expressTypeCode = expressTypeCode;
        }

        public String getPrintIcon() {
            return printIcon;
        }

        public void setPrintIcon(String printIcon) {
            this.printIcon = printIcon;
        }

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public String getXbFlag() {
            return xbFlag;
        }

        public void setXbFlag(String xbFlag) {
            this.xbFlag = xbFlag;
        }

        public String getTwoDimensionCode() {
            return twoDimensionCode;
        }

        public void setTwoDimensionCode(String twoDimensionCode) {
            this.twoDimensionCode = twoDimensionCode;
        }

        public String getDestDeptCodeMapping() {
            return destDeptCodeMapping;
        }

        public void setDestDeptCodeMapping(String destDeptCodeMapping) {
            this.destDeptCodeMapping = destDeptCodeMapping;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }
    }


    /**
     * These accessors for fromCompany and fromAddr, and those for subNo below, sit after the
     * nested classes but belong to the outer bean and work like the ones above.
     */
    public String getFromCompany() {
        return fromCompany;
    }

    public void setFromCompany(String fromCompany) {
        this.fromCompany = fromCompany;
    }

    public String getFromAddr() {
        return fromAddr;
    }

    public void setFromAddr(String fromAddr) {
        this.fromAddr = fromAddr;
    }

    /**
     * subNo is a String kept apart from orderNo and expressNo.
     */
    public String getSubNo() {
        return subNo;
    }

    public void setSubNo(String subNo) {
        this.subNo = subNo;
    }
}
