package com.veldara.vegetables.modelbean;

/** A new cart line (addShop). */
public class Shop {

    /**
     * id reads 0 when absent. Only the new cart line's id is kept.
     */
    private int id;

    public int getId() {
        return id;
    }
}
