/*
 * Holds one fan entry: an int id with name, image path, company, sign and intro strings, each read
 * through a getter and never set within the class.
 */
package com.veldara.vegetables.modelbean;

/** A fan (fans, getFans). */
public class WoDeFans {

    private int id;
    private String name;
    private String path;
    private String company;
    private String sign;
    private String intro;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getCompany() {
        return company;
    }

    public String getSign() {
        return sign;
    }

    public String getIntro() {
        return intro;
    }
}
