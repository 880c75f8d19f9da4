// Stand-in for com.veni.tools.LogUtils (the RxTools-style log helper): only eTag, over android.util.Log.
package com.veni.tools;

import android.util.Log;

public class LogUtils {

    public static void eTag(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
