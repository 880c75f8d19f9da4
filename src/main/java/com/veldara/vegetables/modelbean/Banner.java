package com.veldara.vegetables.modelbean;

/** A home banner (getBanner). */
public class Banner {

    /**
     * Null when the banner has no "path" key.
     */
    private String path;

    public String getPath() {
        return path;
    }
}
