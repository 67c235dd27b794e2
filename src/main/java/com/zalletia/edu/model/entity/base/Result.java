/*
 * Base of every answer type. Check code before using datas, because a failed answer may leave
 * datas null.
 */
package com.zalletia.edu.model.entity.base;

/**
 * Status envelope of every answer: code 0 means success, otherwise msg says why.
 */
public class Result {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Envelope with a payload in "datas".
     */
    public static class Data<T> extends Result {

        private T datas;

        public T getDatas() {
            return datas;
        }
    }
}
