/*
 * Element of the getMajors answer; both values are read-only strings from the server.
 */
package com.zalletia.edu.model.entity;

/**
 * A teaching subject.
 */
public class MajorBean {

    private String majorId;
    private String majorName;

    public String getMajorId() {
        return majorId;
    }

    public String getMajorName() {
        return majorName;
    }
}
