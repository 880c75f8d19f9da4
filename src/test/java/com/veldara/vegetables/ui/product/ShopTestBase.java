package com.veldara.vegetables.ui.product;

import android.app.Activity;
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

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;

/** The shop tests' data, the buyer's login with the stored user (as the personal tab keeps it), and view helpers. */
public abstract class ShopTestBase extends ServerTestBase {

    @Override
    protected String dataFile() {
        return "src/test/resources/shop-data.json";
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

    protected static View tabView(MainActivity main, Class<?> fragmentClass) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + fragmentClass.getSimpleName());
    }

    /** Lays the screen out and gives row i of the list. */
    protected static View row(Activity activity, RecyclerView list, int i) {
        View content = activity.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        if (list.findViewHolderForAdapterPosition(i) == null) {
            list.scrollToPosition(i);
            content.layout(0, 0, 1080, 1920);
        }
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
