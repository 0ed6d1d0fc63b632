/*
 * Describes one printer by the name, device string and wash flag passed to its constructor, plus
 * an isopen flag that the constructor leaves false until setIsopen is called.
 */
package com.zaldelor.cashregister.bean;

public class PrinterBean {

    private String printerName;//打印机名称
    private String printerDevice;//打印机ip或者mac地址

    public boolean isWash() {
        return isWash;
    }

    public void setWash(boolean wash) {
        isWash = wash;
    }

    private boolean isWash;//是否是洗衣打印机

    /**
     * The only constructor, so every instance gets a name, a device string and the wash flag when
     * it is created; each value can still be changed later through its setter.
     */
    public PrinterBean(String printerName, String printerDevice, boolean isWash) {
        this.printerDevice = printerDevice;
        this.printerName = printerName;
        this.isWash = isWash;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getPrinterDevice() {
        return printerDevice;
    }

    public void setPrinterDevice(String printerDevice) {
        this.printerDevice = printerDevice;
    }

    private boolean isopen;

    public boolean isopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }
}
