/*
 * Holds one product as Gson decodes it from getGood or getGoods, matching each JSON key to the
 * field of the same name, with its specs as a list of ScopeBean. Server fields have getters only;
 * flag and viewFlag also have setters, and every ScopeBean field is settable, so the app can
 * change these after decoding.
 */
package com.veldara.vegetables.modelbean;

import java.util.List;

/** A product (getGood, getGoods); flag and viewFlag are list state kept by the app. */
public class ChanPin {

    private int id;
    private String good_id;
    private int uid;
    private String name;
    private String product;
    /**
     * Kept as the text the server sent. Nothing here parses it into a number.
     */
    private String price;
    private int count;
    private int repertory;
    private int collect;
    private String info;
    private String detail;
    private String tel;
    /**
     * image and path are separate string lists, and each is null when its key is absent from the
     * answer.
     */
    private List<String> image;
    private List<String> path;
    private List<ScopeBean> scope;
    /**
     * flag and viewFlag start false after decoding unless the answer happens to hold keys of those
     * names, since Gson fills any matching key.
     */
    private boolean flag;
    private boolean viewFlag;

    public int getId() {
        return id;
    }

    public String getGood_id() {
        return good_id;
    }

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getProduct() {
        return product;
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

    public int getCollect() {
        return collect;
    }

    public String getInfo() {
        return info;
    }

    public String getDetail() {
        return detail;
    }

    public String getTel() {
        return tel;
    }

    public List<String> getImage() {
        return image;
    }

    public List<String> getPath() {
        return path;
    }

    public List<ScopeBean> getScope() {
        return scope;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isViewFlag() {
        return viewFlag;
    }

    public void setViewFlag(boolean viewFlag) {
        this.viewFlag = viewFlag;
    }

    /** One spec of a product: size, price and stock. */
    public static class ScopeBean {

        private String size;
        /**
         * Also kept as text, like the product's own price; repertory is the spec's stock count.
         */
        private String price;
        private int repertory;

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getRepertory() {
            return repertory;
        }

        public void setRepertory(int repertory) {
            this.repertory = repertory;
        }
    }
}
