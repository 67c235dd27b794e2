/*
 * Holds the target of a push as Gson reads it, mapping each pushGoods key onto a shorter field
 * name. It extends BaseBean. Only the four push fields and their accessors are defined here.
 */
package com.zalletia.edu.model.entity;

import com.google.gson.annotations.SerializedName;
import com.zalletia.edu.model.entity.base.BaseBean;

public class PushBean extends BaseBean {
    //推送项目id
    @SerializedName("pushGoodsId")
    private String pushId;
    //推送类型  0:（普通课程、直播课程）； 1:（直播课程）
    @SerializedName("pushGoodsType")
    private int pushType;
    @SerializedName("pushGoodsParentId")
    private String pushCommunityId;
    /**
     * The parent's theme type arrives as a String, unlike pushType.
     */
    @SerializedName("pushGoodsParentThemeType")
    private String pushThemeType;

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getPushCommunityId() {
        return pushCommunityId;
    }

    public void setPushCommunityId(String pushCommunityId) {
        this.pushCommunityId = pushCommunityId;
    }

    public String getPushThemeType() {
        return pushThemeType;
    }

    public void setPushThemeType(String pushThemeType) {
        this.pushThemeType = pushThemeType;
    }
}
