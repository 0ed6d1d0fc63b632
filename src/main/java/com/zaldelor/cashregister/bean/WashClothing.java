/*
 * Wraps a Byte flag as a Boolean. isCheck compares the flag with GlobalConsts.ENABLE, and setCheck
 * writes ENABLE or DISABLE back.
 */
package com.zaldelor.cashregister.bean;

import com.zaldelor.cashregister.consts.GlobalConsts;

public  class WashClothing {

    Byte check;

    public WashClothing(Byte isVip){
        this.check = isVip;
    }

    /**
     * A null Byte passed to the constructor makes this throw NullPointerException.
     */
    public Boolean isCheck() {
        return check.equals(GlobalConsts.ENABLE);
    }

    public void setCheck(Boolean isCheck) {
        check = isCheck ? GlobalConsts.ENABLE : GlobalConsts.DISABLE;
    }

}
