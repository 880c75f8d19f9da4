package com.veldara.vegetables;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldara.vegetables.api.ApiService;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the backend stand-in, started on a free port with the tests' own data,
 * with the app's Rx calls made synchronous; and the user's moves the tests share.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ServerTestBase {

    /**
     * LooperMode PAUSED: posted work runs only when a test calls idle(), which is why the moves
     * below idle after acting.
     */
    protected BackendServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // ButterKnife's bound clicks wait for a posted runnable after each click; a test that ended
        // before it ran would leave them off for the next test (the looper is reset between tests).
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The flag is a private static field, so it is opened and set with a null target.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Port 0 lets the system pick a free port; server.port() gives the one taken.
        server = BackendServer.start(Paths.get(dataFile()), 0);
        // The app's HttpManager builds its calls on this base url.
        System.setProperty(HttpManager.BASE_URL_PROPERTY, "http://localhost:" + server.port() + "/");
        // Trampoline runs Rx work on the calling thread, so a call has finished when the move that
        // made it returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    /** The data the server starts with. */
    protected String dataFile() {
        return "src/test/resources/data.json";
    }

    @After
    public void stopServer() {
        // The plugins are reset so the synchronous schedulers do not leak into other tests.
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Logs in as the test data's buyer (user 2) or seller (user 1) through the app's own token store. */
    protected void loginAs(String token) {
        // Callers pass the bare token; the "Bearer " prefix is added here.
        HttpManager.getInstance().setToken("Bearer " + token);
        com.veldara.vegetables.tools.AppTools.setLogin(App.getContext(), true);
    }

    /** The app's service, to read the server's state as the logged-in user. */
    public static ApiService api() {
        return HttpManager.getInstance().getOkHttpUrlService();
    }

    /** Runs the moves with the server out of reach: each call the app makes meanwhile fails as on a lost network. */
    public static void offline(Runnable moves) {
        String server = System.getProperty(HttpManager.BASE_URL_PROPERTY);
        System.setProperty(HttpManager.BASE_URL_PROPERTY, "http://localhost:1/");
        try {
            moves.run();
        } finally {
            // Restored in finally, so a failing move still leaves later calls on the test server.
            System.setProperty(HttpManager.BASE_URL_PROPERTY, server);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap: the click, then what it posts (ButterKnife takes one click a frame, dialogs post theirs). */
    public static void tap(View v) {
        v.performClick();
        idle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /**
     * Sets the text directly, with no key events or focus change.
     */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The resource the image of the view was made from. */
    public static int icon(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    public static int icon(Activity a, int id) {
        return icon(a.getWindow().getDecorView(), id);
    }

    /** Runs frames (5 s at most) until the picture that Glide loads into the image view has the colour at its centre. */
    public static void assertPicture(int colour, Activity a, int id) throws InterruptedException {
        View root = a.getWindow().getDecorView();
        ImageView view = root.findViewById(id);
        int centre = 0;
        // At most 50 rounds of 100 ms, 5 s in all; stops as soon as the centre matches.
        for (int i = 0; i < 50 && centre != colour; i++) {
            show(root);
            // Glide's view targets learn their size on pre-draw, so the load only starts after
            // this.
            root.getViewTreeObserver().dispatchOnPreDraw();
            // A real sleep lets Glide's background decode finish; idle then delivers the result to
            // the view.
            Thread.sleep(100);
            idle();
            if (view.getDrawable() instanceof BitmapDrawable) {
                Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
                // E.g. a 100x100 bitmap is read at (50, 50).
                centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            }
        }
        // If no bitmap was ever shown, centre is still 0 and the message shows that.
        assertEquals(colour, centre);
    }

    /** The first view under v (v itself first, then its children in order) that matches, or null. */
    public static View find(View v, Predicate<View> match) {
        // Depth-first, v before its children, children in index order.
        if (match.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next screen the activity started, or null. */
    public static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Builds the screen that from started last, checking it is of the class given. */
    public static <T extends Activity> T opened(Activity from, Class<T> cls) {
        Intent intent = next(from);
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the screen sees the intent's extras as if
        // started for real.
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return screen;
    }

    /** Taps the entry of from and builds the screen it starts, checking its class. */
    public static <T extends Activity> T open(Activity from, int entry, Class<T> cls) {
        tap(from, entry);
        return opened(from, cls);
    }

    /** The main screen on the given tab (0 home ... 3 cart, 4 personal). */
    public static ActivityController<MainActivity> mainOnTab(int tab) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        tap(tabs(main.get()).getChildAt(tab));
        return main;
    }

    public static MainActivity openTab(int tab) {
        return mainOnTab(tab).get();
    }

    /** The tab buttons of the main screen's navigation bar. */
    public static ViewGroup tabs(MainActivity main) {
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(2);
    }

    public static <T> T fragment(FragmentManager fragments, Class<T> type) {
        for (Fragment f : fragments.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Throws instead of returning null, so a missing fragment fails with its type's name.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lays the view out on a phone-sized screen. */
    public static void layout(View v) {
        // Exact 1080x1920, whatever the configured display says.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    public static void layout(Activity a) {
        layout(a.getWindow().getDecorView());
    }

    /** Lays the window out at the screen's size and runs what that posts (pager pages, list rows). */
    public static void show(Activity a) {
        show(a.getWindow().getDecorView());
    }

    public static void show(View root) {
        DisplayMetrics screen = root.getResources().getDisplayMetrics();
        // Three passes, since each layout can post work (pager pages, list rows) that changes the
        // tree and needs another layout.
        for (int i = 0; i < 3; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, screen.widthPixels, screen.heightPixels);
            idle();
        }
    }

    /** Scrolls to the last row, where the list asks for its next page. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        show(list.getRootView());
    }

    /** Scrolls back to the first row and down to the last again, where the list asks for its next page once more. */
    public static void scrollToEndAgain(RecyclerView list) {
        // Row 0 first, so the list leaves the end before reaching it again.
        row(list, 0);
        scrollToEnd(list);
    }

    /** Row i of the list: what is pending runs, then the list, scrolled to it, is laid out on a phone-sized screen. */
    public static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        idle();
        layout(list);
        // Only rows laid out on screen have a holder here.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Row i of the screen's list (home_recycler_view, the list of most screens). */
    public static View row(Activity a, int i) {
        return row((RecyclerView) a.findViewById(R.id.home_recycler_view), i);
    }

    /** Each row as the texts of the given views joined by spaces; rows without them (an empty view) give none. */
    public static List<String> rows(RecyclerView list, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            List<String> texts = new ArrayList<>();
            for (int id : ids) {
                // A row missing a view is not read, so it cannot fail on it.
                if (row.findViewById(id) != null) texts.add(text(row, id));
            }
            // Only rows with every id count; e.g. two ids and a row with one gives no entry.
            if (texts.size() == ids.length) rows.add(String.join(" ", texts));
        }
        return rows;
    }

    public static String dialogTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    /** The message of the AlertDialog showing, or null. */
    public static String dialogMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no dialog was shown or the latest is already closed.
        return d == null || !d.isShowing() ? null : shadowOf(d).getMessage().toString();
    }

    /** Taps the left (confirm) button of the latest AlertDialog. */
    public static void confirm() {
        // tap idles afterwards, so what the button posts has run.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
