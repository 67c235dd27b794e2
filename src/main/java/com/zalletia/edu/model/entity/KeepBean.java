/*
 * Holds one saved item, with Gson mapping each goods-prefixed JSON key onto a keep-prefixed field,
 * for example goodsId to keepId and addTime to keepTime; beyond that it is plain getters and
 * setters on top of BaseBean.
 */
package com.zalletia.edu.model.entity;

import com.google.gson.annotations.SerializedName;
import com.zalletia.edu.model.entity.base.BaseBean;

public class KeepBean extends BaseBean {

    @SerializedName("goodsName")
    private String keepName;//名字
    @SerializedName("addTime")
    private long keepTime;//时间
    @SerializedName("goodsType")
    private String keepType;//类型
    @SerializedName("goodsId")
    private String keepId;//id
    /**
     * Filled from goodsImg, so despite its name it carries the item's image address.
     */
    @SerializedName("goodsImg")
    private String keepUrl;

    public String getKeepUrl() {
        return keepUrl;
    }

    public void setKeepUrl(String keepUrl) {
        this.keepUrl = keepUrl;
    }

    public long getKeepTime() {
        return keepTime;
    }

    public void setKeepTime(long keepTime) {
        this.keepTime = keepTime;
    }

    public String getKeepId() {
        return keepId;
    }

    public void setKeepId(String keepId) {
        this.keepId = keepId;
    }

    public String getKeepName() {
        return keepName;
    }

    public void setKeepName(String keepName) {
        this.keepName = keepName;
    }

    public String getKeepType() {
        return keepType;
    }

    public void setKeepType(String keepType) {
        this.keepType = keepType;
    }
}
