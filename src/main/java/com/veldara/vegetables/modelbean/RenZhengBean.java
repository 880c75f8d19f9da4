package com.veldara.vegetables.modelbean;

/** Company verification state (getWhether): 0 none, 1 verified, 2 under review. */
public class RenZhengBean {

    /**
     * Unset, code reads 0, which means the same as no verification.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
