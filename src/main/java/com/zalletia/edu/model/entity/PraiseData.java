/*
 * Wraps the list of likes held in the field thumb. The list stays null until set.
 */
package com.zalletia.edu.model.entity;

import java.util.List;

/**
 * 点赞列表对应的data字段实体类
 */

public class PraiseData {

    private List<LikeBean> thumb;

    public List<LikeBean> getThumb() {
        return thumb;
    }

    public void setThumb(List<LikeBean> thumb) {
        this.thumb = thumb;
    }
}
