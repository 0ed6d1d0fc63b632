/*
 * The list of service time slots, each with an int id, a time text and a local selection flag.
 */
package com.zaldelor.cashregister.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Home service time slots.
 */
public class serviceTimeBean extends BaseBean<serviceTimeBean> {

    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    /**
     * Serializable, so a single slot can be passed on its own; the flag is read with ischeck() and
     * changed with setIscheck.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String time;
        private boolean ischeck; // local only

        public int getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
