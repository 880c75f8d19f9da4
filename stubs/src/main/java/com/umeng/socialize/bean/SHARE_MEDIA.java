// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (UMeng share platforms): the two the app lists.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
