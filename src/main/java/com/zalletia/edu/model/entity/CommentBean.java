/*
 * Holds one comment record with its text, author id, avatar and nickname, time as a long, and the
 * id and nickname of the user the comment is addressed to; it is a plain getter and setter holder
 * built on BaseBean.
 */
package com.zalletia.edu.model.entity;

import com.zalletia.edu.model.entity.base.BaseBean;

public class CommentBean extends BaseBean {

    private String commentId;//评论ID
    private String commentInfo;//评论内容
    private String commentUserId;//评论用户id
    private String commentUserAvaUrl;//评论用户头像
    private String commentUserNickname;//评论用户昵称
    /**
     * Kept as a raw long and never converted here, so the unit and time zone are whatever the
     * producer of the value used.
     */
    private long commentTime;//评论时间
    /**
     * These two fields pair with the commentUser fields: one set names who wrote the comment, the
     * other who it answers, and nothing here keeps them consistent or requires either set to be
     * filled.
     */
    private String toCommentUserId;//被评论用户id
    private String toCommentUserNickname;//被评论用户昵称

    public String getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(String commentInfo) {
        this.commentInfo = commentInfo;
    }

    public String getCommentUserNickname() {
        return commentUserNickname;
    }

    public void setCommentUserNickname(String commentUserNickname) {
        this.commentUserNickname = commentUserNickname;
    }

    public String getToCommentUserNickname() {
        return toCommentUserNickname;
    }

    public void setToCommentUserNickname(String toCommentUserNickname) {
        this.toCommentUserNickname = toCommentUserNickname;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getToCommentUserId() {
        return toCommentUserId;
    }

    public void setToCommentUserId(String toCommentUserId) {
        this.toCommentUserId = toCommentUserId;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public String getCommentUserAvaUrl() {
        return commentUserAvaUrl;
    }

    public void setCommentUserAvaUrl(String commentUserAvaUrl) {
        this.commentUserAvaUrl = commentUserAvaUrl;
    }
}
