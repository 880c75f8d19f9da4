package com.veldara.vegetables.modelbean;

/** Placeholder user type kept by SettingActivity (never read). */
public class UserBean {

}
