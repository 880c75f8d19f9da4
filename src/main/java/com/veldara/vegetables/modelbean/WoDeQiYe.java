/*
 * Holds a company's full detail: logo, name, person and registration fields, contact fields such
 * as area, phone and email, longer detail and intro texts, and three int counters. It is wider
 * than the list row HeZuoShe but does not extend it, so the two types are not interchangeable.
 */
package com.veldara.vegetables.modelbean;

/** A company in detail (getCompany). */
public class WoDeQiYe {

    private int id;
    private String logo;
    private String company;
    private String person;
    private String registered;
    private String professional;
    private String address;
    private String area;
    private String tel;
    private String email;
    /**
     * page_view, collect and attention are plain ints that default to 0 when unset, so a 0 cannot
     * be told apart from a missing value.
     */
    private int page_view;
    private String image;
    private int collect;
    private int attention;
    private String detail;
    private String intro;

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getCompany() {
        return company;
    }

    public String getPerson() {
        return person;
    }

    public String getRegistered() {
        return registered;
    }

    public String getProfessional() {
        return professional;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }

    public int getPage_view() {
        return page_view;
    }

    public String getImage() {
        return image;
    }

    public int getCollect() {
        return collect;
    }

    public int getAttention() {
        return attention;
    }

    public String getDetail() {
        return detail;
    }

    public String getIntro() {
        return intro;
    }
}
