/*
 * Holds what is needed to ship one order: the order id, the recipient's name, phone and address,
 * the monicker and tel fields, and the product's name, image, size, quantity and money, all read
 * through getters.
 */
package com.veldara.vegetables.modelbean;

/** One order to ship (getOneOrder). */
public class FaHuo {

    private String order_id;
    private String name;
    private String phone;
    private String address;
    private String monicker;
    private String tel;
    private String path;
    private String good_name;
    private String size;
    /**
     * count is an int while money is text, so a line total needs money parsed first, for example 3
     * times "2.50" giving 7.50.
     */
    private int count;
    private String money;

    public String getOrder_id() {
        return order_id;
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

    public String getMonicker() {
        return monicker;
    }

    public String getTel() {
        return tel;
    }

    public String getPath() {
        return path;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getSize() {
        return size;
    }

    public int getCount() {
        return count;
    }

    public String getMoney() {
        return money;
    }
}
