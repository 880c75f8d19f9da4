package com.veldara.vegetables;

import android.app.Application;
import android.content.Context;

import com.veni.tools.util.ToastTool;

/**
 * The app's Application: keeps the app context for the static helpers that take none
 * (ToastTool, AppTools.isLogin(), the token store behind HttpManager).
 */
public class App extends Application {

    /**
     * Set in onCreate(); getContext() gives null before that.
     */
    private static App instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before ToastTool.init so anything started there already sees a non-null
        // getContext().
        instance = this;
        ToastTool.init(this);
    }
}
