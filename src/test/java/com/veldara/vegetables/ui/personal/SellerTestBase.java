package com.veldara.vegetables.ui.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.veldara.vegetables.R;
import com.veldara.vegetables.ServerTestBase;
import com.veldara.vegetables.ui.main.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The seller jobs' data (user 1 verified with company 1 and products 1-3, user 2 not verified, one
 * contract template) and the user's moves they share: the personal tab, screens started for a result
 * and pictures picked from the gallery.
 */
public abstract class SellerTestBase extends ServerTestBase {

    /** A 1x1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    @Override
    protected String dataFile() {
        return "src/test/resources/seller-data.json";
    }

    /** Logs in with token, starts the app and opens the personal tab. */
    protected MainActivity personalTab(String token) {
        loginAs(token);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return openTab(4);
    }

    /** From the personal tab: my products, then manage products. */
    protected ChanPinGuanLiActivity managedProducts() {
        MyChanPinActivity mine = open(personalTab("seller-token"), R.id.wodechanpin, MyChanPinActivity.class);
        return open(mine, R.id.guanlichanpin, ChanPinGuanLiActivity.class);
    }

    /** The screen that from started for a result last, checking its class; the request stays in from. */
    protected static ShadowActivity.IntentForResult startedForResult(Activity from, String cls) {
        ShadowActivity.IntentForResult started = shadowOf(from).peekNextStartedActivityForResult();
        assertNotNull("nothing started for a result", started);
        if (cls != null) {
            assertEquals(cls, started.intent.getComponent().getClassName());
        }
        return started;
    }

    /** The child finished: its result goes back to from, which comes to the front again. */
    protected static void returnResult(Activity from, Activity child, String cls) {
        ShadowActivity.IntentForResult started = startedForResult(from, cls);
        shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The gallery answers the picker that from opened last with a small PNG written here. */
    protected static void pickPicture(Activity from) throws IOException {
        ShadowActivity.IntentForResult picker = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no picker opened", picker);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File png = File.createTempFile("pick", ".png", from.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        shadowOf(from).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
    }
}
