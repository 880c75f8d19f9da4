// Stand-in for com.umeng.socialize.media.UMImage (UMeng share thumbnail): keeps the drawable res or the URL.
// The stand-in share sheet sends text only, so the image is kept but not sent.
package com.umeng.socialize.media;

import android.content.Context;
import android.support.annotation.DrawableRes;

public class UMImage {

    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle;
    private final int res;
    private final String url;

    public UMImage(Context context, @DrawableRes int res) {
        this.res = res;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.res = 0;
        this.url = url;
    }
}
