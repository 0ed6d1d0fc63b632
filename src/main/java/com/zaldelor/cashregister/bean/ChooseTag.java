package com.zaldelor.cashregister.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope whose data is another ChooseTag holding a list of tags. Each ChooseTaglist
 * carries one tag's ids, name, count and audit fields, plus a check flag that a selection screen
 * can toggle.
 */
public class ChooseTag extends BaseBean<ChooseTag> implements Serializable{


    private List<ChooseTaglist> list;

    public List<ChooseTaglist> getList() {
        return list;
    }

    public static class ChooseTaglist implements Serializable{
        /**
         * Defaults to "", so a tag built with the name constructor returns an empty id rather than
         * null; the other string fields stay null.
         */
        private String id ="";
        private String mercId ;
        private String cityId ;
        private String name ;
        private String cnt;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;
        private boolean check;

        /**
         * The only constructor; it sets just the name, and every other field keeps its default
         * until deserialization fills it.
         */
        public ChooseTaglist(String name){
            this.name = name;
        }

        /**
         * Takes a boxed Boolean and unboxes it into the primitive field, so passing null throws
         * NullPointerException.
         */
        public void setCheck(Boolean check) {
            this.check = check;
        }

        public String getId() {
            return id;
        }

        public String getMercId() {
            return mercId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getName() {
            return name;
        }

        public String getCnt() {
            return cnt;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Boxes the primitive field, so it never returns null.
         */
        public Boolean isCheck() {
            return check;
        }
    }
}
