/*
 * A read-only user record that Gson fills from getUserBean's data, one field per JSON key. Keys
 * missing from the answer leave id at 0 and the strings null, so callers must check before use.
 */
package com.veldara.vegetables.modelbean;

/** The signed-in user (getUserBean; kept as JSON by AppTools). */
public class CaiTunUserBean {

    private int id;
    private String name;
    private String phone;
    private String path;
    private String sign;
    private String area;
    private String intro;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPath() {
        return path;
    }

    public String getSign() {
        return sign;
    }

    public String getArea() {
        return area;
    }

    public String getIntro() {
        return intro;
    }
}
