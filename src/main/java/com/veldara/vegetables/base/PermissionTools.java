package com.veldara.vegetables.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.veni.tools.util.PermissionsUtils;

/**
 * The permission checks a screen offers through BaseActivity.permissionTools.
 */
public class PermissionTools {

    private final Activity activity;
    /**
     * The permission checked by isEnabledwrite() until a chick..() method changes it.
     */
    private String lastChecked = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public PermissionTools(Activity activity) {
        this.activity = activity;
    }

    /**
     * A request for CALL_PHONE; initPermission() on it asks for it when it is missing
     * (answer in onRequestPermissionsResult, request code 1).
     */
    public PermissionsUtils chickCallPhone() {
        // Recorded before the request is built, so isEnabledwrite() checks CALL_PHONE from now on.
        lastChecked = Manifest.permission.CALL_PHONE;
        return PermissionsUtils.with(activity).addPermission(Manifest.permission.CALL_PHONE);
    }

    /**
     * Whether the permission of the last chick..() request is granted: CALL_PHONE after
     * chickCallPhone(), WRITE_EXTERNAL_STORAGE before any. Callers dial on this answer, so it
     * must not say yes to a call that the system would refuse.
     */
    public boolean isEnabledwrite() {
        // Checks only the last recorded permission, never several at once.
        return ContextCompat.checkSelfPermission(activity, lastChecked) == PackageManager.PERMISSION_GRANTED;
    }
}
