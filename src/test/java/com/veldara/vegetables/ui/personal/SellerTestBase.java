package com.veldara.vegetables.ui.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.GridView;

import com.veldara.vegetables.R;
import com.veldara.vegetables.ServerTestBase;
import com.veldara.vegetables.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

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

    /**
     * Seller data: user 1 verified with company 1 and products 1-3, user 2 not verified, one
     * contract template.
     */
    @Override
    protected String dataFile() {
        return "src/test/resources/seller-data.json";
    }

    /** Logs in with token, starts the app and opens the personal tab. */
    protected MainActivity personalTab(String token) {
        loginAs(token);
        // Granted before any screen opens, so screens that write pictures are not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Tab index 4 is the personal tab.
        return openTab(4);
    }

    /** From the personal tab: my products, then manage products. */
    protected ChanPinGuanLiActivity managedProducts() {
        MyChanPinActivity mine = open(personalTab("seller-token"), R.id.wodechanpin, MyChanPinActivity.class);
        return open(mine, R.id.guanlichanpin, ChanPinGuanLiActivity.class);
    }

    /** The screen that from started for a result last, checking its class; the request stays in from. */
    protected static ShadowActivity.IntentForResult startedForResult(Activity from, String cls) {
        // Peek leaves the request queued, so returnResult can still take it off afterwards.
        ShadowActivity.IntentForResult started = shadowOf(from).peekNextStartedActivityForResult();
        assertNotNull("nothing started for a result", started);
        // A null cls skips the class check.
        if (cls != null) {
            assertEquals(cls, started.intent.getComponent().getClassName());
        }
        return started;
    }

    /** The child finished: its result goes back to from, which comes to the front again. */
    protected static void returnResult(Activity from, Activity child, String cls) {
        ShadowActivity.IntentForResult started = startedForResult(from, cls);
        // Takes the request off the queue, so a later startedForResult sees the next one.
        shadowOf(from).getNextStartedActivityForResult();
        // The request intent goes back with the child's own result code and data, as Android
        // delivers a finished child's result.
        shadowOf(from).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The gallery answers the picker that from opened last with a small PNG written here. */
    protected static void pickPicture(Activity from) throws IOException {
        ShadowActivity.IntentForResult picker = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no picker opened", picker);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // A new temp file for each pick, so repeated picks never share a path.
        File png = File.createTempFile("pick", ".png", from.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        // RESULT_OK with a file URI, the shape of a gallery answer.
        shadowOf(from).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
    }

    /** Taps tile i of the picture grid, the last one for -1. */
    protected static void tile(GridView grid, int i) {
        // Layout first: before it the grid has no child views and getChildAt returns null.
        layout(grid.getRootView());
        // i = -1 picks the last tile, the one the tests tap to add a picture.
        int at = i < 0 ? grid.getChildCount() - 1 : i;
        grid.performItemClick(grid.getChildAt(at), at, at);
        idle();
    }

    /** Closes the picture screen and opens it again: its grid shows count tiles, and a pause and resume add none. */
    protected static void assertReopenedGridHolds(ActivityController<? extends Activity> c, int count) {
        // The first screen is destroyed, so the new one can only show what was saved as a draft.
        c.pause().stop().destroy();
        // AsyncTasks run inline, so the draft is loaded before the count is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<? extends Activity> again = Robolectric.buildActivity(c.get().getClass()).setup();
        idle();
        GridView restored = again.get().findViewById(R.id.gridView_view);
        assertEquals(count, restored.getAdapter().getCount());
        // A pause and resume must not append the draft's pictures a second time.
        again.pause().resume();
        idle();
        assertEquals(count, restored.getAdapter().getCount());
    }
}
