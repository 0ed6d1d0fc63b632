/*
 * Holds one appSecret string, readable through its getter only.
 */
package com.zaldelor.cashregister.bean;

/**
 * Signing secret.
 */
public class TokenBean extends BaseBean<TokenBean> {

    private String appSecret;

    public String getAppSecret() {
        return appSecret;
    }
}
