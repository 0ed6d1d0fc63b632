/*
 * Carries one upload token string, parsed by Gson from the response into token.
 */
package com.zaldelor.cashregister.bean;

/**
 * Qiniu upload token.
 */
public class CameraTokenBean extends BaseBean<CameraTokenBean> {

    private String token;

    public String getToken() {
        return token;
    }
}
