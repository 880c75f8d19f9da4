// Stand-in for com.veni.tools.util.ActivityTManager: AppExit finishes the given Activity and every activity
// below it in its task (finishAffinity); the app passes killProcess false, so the process is never ended.
package com.veni.tools.util;

import android.app.Activity;
import android.content.Context;

public class ActivityTManager {

    private static final ActivityTManager INSTANCE = new ActivityTManager();

    public static ActivityTManager get() {
        return INSTANCE;
    }

    public void AppExit(Context context, boolean killProcess) {
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }
}
