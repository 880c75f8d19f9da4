/*
 * Holds one product category as an int id and a name, exposed only through getters; nothing in the
 * class sets them.
 */
package com.veldara.vegetables.modelbean;

/** A product category (product). */
public class ChanPinFenLei {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
