/*
 * Answer of joinCommunity, sendPayAsk, buyCourse and buyLesson; a missing field reads as 0.
 */
package com.zalletia.edu.model.entity;

/**
 * Answer of a paid request: 0 = joined directly, 1 = pay first.
 */
public class PayBean {

    private int userJoinStatus;

    public int getUserJoinStatus() {
        return userJoinStatus;
    }
}
