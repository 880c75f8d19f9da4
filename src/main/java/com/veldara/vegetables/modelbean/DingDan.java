/*
 * Holds one order line from the buyer's side: the order and product ids, quantity, price, chosen
 * size, seller and product details, and the delivery contact, all read through getters. Status is
 * an int code, while money and the creation time are strings.
 */
package com.veldara.vegetables.modelbean;

/** An order as the buyer sees it (getOrder); status 0 not shipped, 1 shipped, 2 done. */
public class DingDan {

    private int id;
    /**
     * order_id is text, unlike the int id, so the two cannot be compared directly.
     */
    private String order_id;
    private int pid;
    private int status;
    private int count;
    /**
     * Kept as a string, so any total or comparison must parse it first.
     */
    private String money;
    private String size;
    private String good_name;
    private String company;
    private String logo;
    private String path;
    private String monicker;
    private String tel;
    private String name;
    private String address;
    /**
     * The creation time is plain text; turning it into a date is left to whoever reads it.
     */
    private String created_at;

    public int getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getPid() {
        return pid;
    }

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public String getMoney() {
        return money;
    }

    public String getSize() {
        return size;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getCompany() {
        return company;
    }

    public String getLogo() {
        return logo;
    }

    public String getPath() {
        return path;
    }

    public String getMonicker() {
        return monicker;
    }

    public String getTel() {
        return tel;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCreated_at() {
        return created_at;
    }
}
