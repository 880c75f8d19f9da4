/*
 * Holds one notice as its name, its body text and its creation time as a string, read through
 * getters only.
 */
package com.veldara.vegetables.modelbean;

/** A notice (getNotice). */
public class GongGao {

    private String name;
    private String text;
    private String created_at;

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getCreated_at() {
        return created_at;
    }
}
