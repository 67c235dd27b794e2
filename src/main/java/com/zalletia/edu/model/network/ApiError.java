/*
 * Carries an int code beside the exception message, so screens can tell server codes from local or
 * transport failures.
 */
package com.zalletia.edu.model.network;

/**
 * A failed request: the server's code and msg, -2 when the server was not reached,
 * or a local check (-101).
 */
public class ApiError extends Exception {

    private final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
