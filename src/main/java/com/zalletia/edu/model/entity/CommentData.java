/*
 * Answer type of ICommunityModel.comment and ApiService.comment, always inside Result.Data.
 */
package com.zalletia.edu.model.entity;

import java.util.List;

/**
 * Payload of a comment answer: the theme's comments after the change.
 */
public class CommentData {

    private List<CommentBean> comment;

    public List<CommentBean> getComment() {
        return comment;
    }
}
