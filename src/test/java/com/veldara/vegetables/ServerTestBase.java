package com.veldara.vegetables;

import android.os.Looper;

import com.veldara.vegetables.api.HttpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.nio.file.Paths;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the backend stand-in, started on a free port with the tests' own data,
 * with the app's Rx calls made synchronous.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ServerTestBase {

    protected BackendServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // ButterKnife's bound clicks wait for a posted runnable after each click; a test that ended
        // before it ran would leave them off for the next test (the looper is reset between tests).
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = BackendServer.start(Paths.get(dataFile()), 0);
        System.setProperty(HttpManager.BASE_URL_PROPERTY, "http://localhost:" + server.port() + "/");
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    /** The data the server starts with. */
    protected String dataFile() {
        return "src/test/resources/data.json";
    }

    @After
    public void stopServer() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Logs in as the test data's buyer (user 2) or seller (user 1) through the app's own token store. */
    protected void loginAs(String token) {
        HttpManager.getInstance().setToken("Bearer " + token);
        com.veldara.vegetables.tools.AppTools.setLogin(App.getContext(), true);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
