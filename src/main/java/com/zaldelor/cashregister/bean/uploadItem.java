/*
 * Tracks one file to upload: local path, remote path, a type string and a completion flag. Only
 * the three-argument constructor sets the flag to false. The type id, name, code and video flag
 * are only read here.
 */
package com.zaldelor.cashregister.bean;

import java.io.Serializable;

public class uploadItem implements Serializable {

    /**
     * code has a getter, but no setter or constructor in this class assigns it.
     */
    private String code;
    private String type;

    public String getCode() {
        return code;
    }

    /**
     * This constructor leaves isUploaded null. getIsUploaded then returns null, and unboxing that
     * to boolean throws NullPointerException.
     */
    public uploadItem(String type) {
        this.type = type;
    }

    public uploadItem(String localfile, String remotefile, String type) {
        this.localfile = localfile;
        this.remotefile = remotefile;
        this.isUploaded = false; //上传默认false上传
        this.type = type;
    }
    /**
     * True only when isVideo is 0, which is also its value when never set. For example, isVideo 1
     * gives false.
     */
    public boolean getIsUploadVideo(){
        return (isVideo==0 ? true:false);
    }
    public String getType_id() {
        return type_id;
    }

    /**
     * Backed by the name field.
     */
    public String getType_name() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type_id;
    private String name;
    private String localfile; //本地文件路径
    private String remotefile; //服务端文件路径
    private Boolean isUploaded; //是否完成上传true 已上传   false上传中
    private int isVideo;//视频是否关闭版权 1关闭

    public String getLocalfile() {
        return localfile;
    }

    public String getRemotefile() {
        return remotefile;
    }

    public Boolean getIsUploaded() {
        return isUploaded;
    }

    public void setIsUploaded(boolean uploaded) {
        this.isUploaded = uploaded;
    }

    public void setLocalfile(String localfile) {
        this.localfile = localfile;
    }

    public void setRemotefile(String remotefile) {
        this.remotefile = remotefile;
    }

}
