// Stand-in for com.veni.tools.util.FileUtils: only getRootPath — the external storage directory when it is
// mounted, else the app's files dir (from ToastTool.init's context), else the data directory.
package com.veni.tools.util;

import android.content.Context;
import android.os.Environment;

public class FileUtils {

    public static String getRootPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        Context c = ToastTool.context();
        return c != null ? c.getFilesDir().getAbsolutePath() : Environment.getDataDirectory().getAbsolutePath();
    }
}
