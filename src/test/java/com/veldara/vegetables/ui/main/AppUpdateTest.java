/*
 * Runs the update check that MainActivity makes at start against a fixture offering a newer
 * version. It covers the offer, the download, and the hand-off to the installer. The check waits
 * for the storage permission, and no offer appears when the installed versionCode is not lower.
 * Each test calls idle after setup so the check's answer is handled before the asserts.
 */
package com.veldara.vegetables.ui.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ProgressBar;

import com.veldara.vegetables.ServerTestBase;
import com.veldara.vegetables.widget.ProgressDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppUpdateTest extends ServerTestBase {

    /** The server offers version 2 (the app is 1), its apk served from src/test/resources/apk. */
    @Override
    protected String dataFile() {
        return "src/test/resources/update-data.json";
    }

    /**
     * The permission the update asks for before offering anything.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // Granted up front so the offer appears without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals("更新提示", dialogTitle());
        assertEquals("修复已知问题", dialogMessage().trim());

        confirm();

        // After the download, the latest dialog is the app's ProgressDialog. It is no longer
        // showing and its bar reached 100.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
        assertEquals(100, ((ProgressBar) find(progress.getWindow().getDecorView(), v -> v instanceof ProgressBar)).getProgress());
        Intent install = next(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer receives the APK MIME type and a file whose bytes equal the APK the server
        // serves.
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals("vegetables-1.1.apk", apk.getName());
        assertArrayEquals(Files.readAllBytes(Paths.get("src/test/resources/apk/vegetables-1.1.apk")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void theUpdateWaitsForTheStoragePermission() {
        // Without the storage grant there is no offer, only a request for that permission.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        // The grant is fed back with request code 1, and the offer then appears.
        main.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("更新提示", dialogTitle());
    }

    @Test
    public void noUpdateIsOfferedWhenTheAppIsNotOlder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Setting the installed versionCode to the server's version 2 means the app is not older,
        // so no dialog is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 2;
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
