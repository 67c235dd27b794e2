/*
 * Answer of getQiNiuInfo, handed back unchanged by CommModel; both values are read-only here.
 */
package com.zalletia.edu.model.entity;

/**
 * Upload token and key for the file store.
 */
public class QiNiuInfoBean {

    private String token;
    private String key;

    public String getToken() {
        return token;
    }

    public String getKey() {
        return key;
    }
}
