// Stand-in for com.umeng.socialize.media.UMImage (UMeng share thumbnail): takes the drawable res or the URL.
// The stand-in share sheet sends text only, so the image is neither kept nor sent.
package com.umeng.socialize.media;

import android.content.Context;
import android.support.annotation.DrawableRes;

public class UMImage {

    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle;

    public UMImage(Context context, @DrawableRes int res) {
    }

    public UMImage(Context context, String url) {
    }
}
