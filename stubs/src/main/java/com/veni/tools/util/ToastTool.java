// Stand-in for com.veni.tools.util.ToastTool: plain android Toasts through the Context given to init()
// (the app calls ToastTool.init(this) in Application.onCreate). Nothing is shown before init.
package com.veni.tools.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class ToastTool {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The init'ed application context, for the other helpers of this package. */
    static Context context() {
        return appContext;
    }

    public static void info(String msg) {
        show(msg);
    }

    public static void normal(String msg) {
        show(msg);
    }

    public static void error(String msg) {
        show(msg);
    }

    public static void error(@StringRes int msgRes) {
        if (appContext != null) {
            show(appContext.getString(msgRes));
        }
    }

    private static void show(String msg) {
        if (appContext != null) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
