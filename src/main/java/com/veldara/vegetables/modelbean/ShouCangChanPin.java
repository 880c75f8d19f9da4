/*
 * Holds one collected product: an int id, its name, image paths, a price kept as text, and the two
 * int fields count and repertory, read through getters.
 */
package com.veldara.vegetables.modelbean;

/** A collected product (collectChanPin); path holds comma-separated images. */
public class ShouCangChanPin {

    private int id;
    private String name;
    private String path;
    private String price;
    /**
     * count and repertory are separate ints; nothing in this class ties one to the other.
     */
    private int count;
    private int repertory;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public int getRepertory() {
        return repertory;
    }
}
