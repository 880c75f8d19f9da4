package com.veldara.vegetables.ui.product;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.veldara.vegetables.App;
import com.veldara.vegetables.R;
import com.veldara.vegetables.ServerTestBase;
import com.veldara.vegetables.api.ApiService;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.modelbean.GouWuChe;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.main.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;

import androidx.test.platform.app.InstrumentationRegistry;
import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The shop tests' data, the buyer's login with the stored user (as MainActivity keeps it), and view helpers. */
public abstract class ShopTestBase extends ServerTestBase {

    @Override
    protected String dataFile() {
        return "src/test/resources/shop-data.json";
    }

    /**
     * ButterKnife takes one click a frame through a static flag that a post of its own sets again: a test
     * that ended before that post ran would leave every later click ignored.
     */
    @Before
    public void clicksTaken() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected void loginBuyer() {
        loginAs("buyer-token");
        AppTools.saveUserBean(App.getContext(), new Gson().toJson(api().getUserBean(new HashMap<>()).blockingFirst()));
    }

    protected static ApiService api() {
        return HttpManager.getInstance().getOkHttpUrlService();
    }

    protected static List<GouWuChe> cart() {
        return api().getShop(new HashMap<>()).blockingFirst();
    }

    /** MainActivity on the given tab (0 home ... 3 cart, 4 personal). */
    protected static MainActivity openTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.navigationBar);
        ((ViewGroup) bar.getChildAt(2)).getChildAt(tab).performClick();
        idle();
        return main;
    }

    /**
     * The intents sent from now on, as the system receives them: Robolectric keeps the sender's Intent
     * object, whose lists the sender may clear once startActivity has returned.
     */
    protected static List<Intent> sentIntents() {
        List<Intent> sent = new ArrayList<>();
        InstrumentationRegistry.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                Parcel parcel = Parcel.obtain();
                intent.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                sent.add(Intent.CREATOR.createFromParcel(parcel));
                parcel.recycle();
                return null;
            }
        });
        return sent;
    }

    /** A user's tap: the click, then what it posts (ButterKnife takes one click a frame, dialogs post theirs). */
    protected static void tap(View v) {
        v.performClick();
        idle();
    }

    protected static View tabView(MainActivity main, Class<?> fragmentClass) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + fragmentClass.getSimpleName());
    }

    /** Row i of the list, scrolled into sight (the window lays itself out as the looper runs). */
    protected static View row(RecyclerView list, int i) {
        idle();
        if (list.findViewHolderForAdapterPosition(i) == null) {
            list.scrollToPosition(i);
            idle();
        }
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
