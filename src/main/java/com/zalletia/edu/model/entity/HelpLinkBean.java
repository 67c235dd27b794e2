/*
 * A URL and its label, set once by the constructor and never changed, since there are no setters;
 * neither value is checked.
 */
package com.zalletia.edu.model.entity;

/**
 * One link of a help answer.
 */
public class HelpLinkBean {

    private String linkUrl;
    private String linkName;

    public HelpLinkBean(String linkUrl, String linkName) {
        this.linkUrl = linkUrl;
        this.linkName = linkName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkName() {
        return linkName;
    }
}
