package com.veldara.vegetables.api;

/**
 * A failure answered by the server: the envelope's code (anything but 200) and its message.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String msg) {
        // A null message is stored as "", so getMessage() never hands null to RxSubscriber.
        super(msg == null ? "" : msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
