/*
 * Carries the newest app version as a numeric code, a display name, a description and a download
 * address, each read through a getter, with no setters in the class.
 */
package com.veldara.vegetables.modelbean;

/** The newest app version (getVersion). */
public class CheckVersionBean {

    private int versionCode;
    private String versionName;
    private String desc;
    private String appDownUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDesc() {
        return desc;
    }

    public String getAppDownUrl() {
        return appDownUrl;
    }
}
