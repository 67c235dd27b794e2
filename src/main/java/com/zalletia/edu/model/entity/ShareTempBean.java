/*
 * Holds values gathered while preparing a share: avatar URL, share link, picture URL, picture HTML
 * and a bitmap path, all as strings. There is no logic or validation, so each field is null until
 * its setter runs, and an empty or wrong value is stored as given.
 */
package com.zalletia.edu.model.entity;

/**
 *分享时候临时保存数据的实体类
 *
 */

public class ShareTempBean {
    //头像
    private String avatarUrl;
    //分享的url
    private String shareUrl;
    //图片url
    private String sharePicUrl;
    //图片html
    private String sharePicSetting;
    //地址
    private String bitmapPath;

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    public String getSharePicSetting() {
        return sharePicSetting;
    }

    public void setSharePicSetting(String sharePicSetting) {
        this.sharePicSetting = sharePicSetting;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getBitmapPath() {
        return bitmapPath;
    }

    /**
     * Stores the path text only. No file is checked or opened here.
     */
    public void setBitmapPath(String bitmapPath) {
        this.bitmapPath = bitmapPath;
    }
}
