package com.veldara.vegetables.modelbean;

/**
 * A cart line (getShop); flag is list state kept by the app (false = selected), and a loaded line
 * starts unselected, as the cart screen's total of 0 says.
 */
public class GouWuChe {

    private int id;
    private int pid;
    private int count;
    /**
     * money is text, so parse it before multiplying it by count for a line total.
     */
    private String money;
    private String size;
    private String company;
    private String good_name;
    private String logo;
    private String path;
    /**
     * Starts true, so a new line counts as unselected. Flipping this default would put every
     * loaded line into the cart total.
     */
    private boolean flag = true;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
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

    public String getCompany() {
        return company;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPath() {
        return path;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
