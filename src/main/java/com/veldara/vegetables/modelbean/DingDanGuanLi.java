/*
 * Holds one order as the seller's order list shows it: ids, status code, product name, size, price
 * and two image fields, read through getters. It is a smaller record than the buyer's order and is
 * not related to it by type.
 */
package com.veldara.vegetables.modelbean;

/** An order as the seller sees it (orderManage). */
public class DingDanGuanLi {

    private int id;
    private String order_id;
    private int status;
    private String good_name;
    private String size;
    /**
     * Price as text; parse it before summing or comparing.
     */
    private String money;
    private String path;
    private String logo;

    public int getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getStatus() {
        return status;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getSize() {
        return size;
    }

    public String getMoney() {
        return money;
    }

    public String getPath() {
        return path;
    }

    public String getLogo() {
        return logo;
    }
}
