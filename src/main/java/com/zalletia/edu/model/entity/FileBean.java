/*
 * A record fixed by its constructor. id has no getter, so only path, size and name are read back,
 * and size stays a string that must be parsed before any arithmetic.
 */
package com.zalletia.edu.model.entity;

/**
 * A local file found by FileUtils.
 */
public class FileBean {

    private String id;
    private String path;
    private String size;
    private String name;

    public FileBean(String id, String path, String size, String name) {
        this.id = id;
        this.path = path;
        this.size = size;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public String getName() {
        return name;
    }
}
