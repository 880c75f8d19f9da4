/*
 * Holds one contract template as a name and a path, both strings with getters and no setters.
 */
package com.veldara.vegetables.modelbean;

/** A contract template (getTemplate). */
public class HeTongBan {

    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
