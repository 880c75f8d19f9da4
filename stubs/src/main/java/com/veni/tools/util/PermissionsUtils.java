// Stand-in for com.veni.tools.util.PermissionsUtils: initPermission() returns the added permissions that are
// not granted yet and, when the context is an Activity, requests them with request code 1.
package com.veni.tools.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtils {

    private final Context ctx;
    private String wanted;

    private PermissionsUtils(Context context) {
        ctx = context;
    }

    public static PermissionsUtils with(Context context) {
        return new PermissionsUtils(context);
    }

    /** The app adds one permission per chain. */
    public PermissionsUtils addPermission(String permission) {
        wanted = permission;
        return this;
    }

    public List<String> initPermission() {
        List<String> denied = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(ctx, wanted) != PackageManager.PERMISSION_GRANTED) {
            denied.add(wanted);
            if (ctx instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) ctx, new String[]{wanted}, 1);
            }
        }
        return denied;
    }
}
