/*
 * Holds one garment's order number, scan code, names and type; scan code and product name have
 * setters.
 */
package com.zaldelor.cashregister.bean;

/**
 * One garment in an arrive-at-store confirmation.
 */
public class ReceiveClothingBean {

    private String orderNo;
    private String scanCode;
    private String productName;
    private String serviceName;
    private int orderProType;

    public String getOrderNo() {
        return orderNo;
    }

    public String getScanCode() {
        return scanCode;
    }

    /**
     * Changing scanCode changes equals and hashCode, so do not change it while the bean sits in a
     * HashSet or serves as a HashMap key, or lookups will miss it.
     */
    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getOrderProType() {
        return orderProType;
    }

    /**
     * Same clothing when the scan codes match (used to de-duplicate the scanned list).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReceiveClothingBean)) return false;
        ReceiveClothingBean that = (ReceiveClothingBean) o;
        // Two beans with null scan codes are equal; a null and a non-null code are not.
        return scanCode != null ? scanCode.equals(that.scanCode) : that.scanCode == null;
    }

    @Override
    public int hashCode() {
        return scanCode != null ? scanCode.hashCode() : 0;
    }
}
