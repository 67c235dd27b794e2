/*
 * Answer of communityPermission and setCommunityPermission. A field the answer lacks stays 0,
 * which for p1, p4 and p6 cannot be told apart from a real option 0.
 */
package com.zalletia.edu.model.entity;

/**
 * Community settings: p1 join method (0 direct, 1 review), p2 searchable (1 on, 2 off),
 * p3 who may post (1..3), p4 new members may post (0/1), p6 member list shown (0/1).
 */
public class CommunityPermissionBean {

    private int p1;
    private int p2;
    private int p3;
    private int p4;
    private int p6;

    public int getP1() {
        return p1;
    }

    public int getP2() {
        return p2;
    }

    public int getP3() {
        return p3;
    }

    public int getP4() {
        return p4;
    }

    public int getP6() {
        return p6;
    }
}
