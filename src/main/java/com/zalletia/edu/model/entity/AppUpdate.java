/*
 * Payload of checkUpdate. With no setters or constructor, its fields are filled only by
 * deserialization, and a missing versionCode reads as 0.
 */
package com.zalletia.edu.model.entity;

/**
 * The newest app version.
 */
public class AppUpdate {

    private int versionCode;
    private String versionName;
    private String versionDesc;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
