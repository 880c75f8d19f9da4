/*
 * Holds one row of the cooperative or enterprise list: an int id plus logo, company, person,
 * professional, address and registered strings. Two other record types, the collected and the
 * followed entries, extend it unchanged to reuse the same shape.
 */
package com.veldara.vegetables.modelbean;

/** A cooperative or enterprise in a list (getArtel). */
public class HeZuoShe {

    private int id;
    private String logo;
    private String company;
    private String person;
    private String professional;
    private String address;
    private String registered;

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

    public String getProfessional() {
        return professional;
    }

    public String getAddress() {
        return address;
    }

    public String getRegistered() {
        return registered;
    }
}
