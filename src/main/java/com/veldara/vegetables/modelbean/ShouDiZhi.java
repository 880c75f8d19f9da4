/*
 * Holds one delivery address entry: an int id plus the recipient's name, phone and address as
 * strings, with getters and no setters.
 */
package com.veldara.vegetables.modelbean;

/** A delivery address (getAdd). */
public class ShouDiZhi {

    private int id;
    private String name;
    private String phone;
    private String address;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
