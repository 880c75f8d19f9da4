package com.veldara.vegetables.ui.personal;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veldara.vegetables.R;
import com.veldara.vegetables.ServerTestBase;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.modelbean.DingDan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The order tests' own data (buyer 2 has orders 1 not shipped, 2 shipped, 3 done, all sold by seller 1)
 * and the order rows of a tab as a user sees them.
 */
public abstract class OrdersTestBase extends ServerTestBase {

    @Override
    protected String dataFile() {
        return "src/test/resources/orders-data.json";
    }

    /** The list of the tab of the given class, laid out on a phone-sized screen. */
    protected static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                RecyclerView list = f.getView().findViewById(R.id.home_recycler_view);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                return list;
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** Each order row as "name size state", in the list's order; the empty view gives none. */
    protected static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row.findViewById(R.id.state) != null) {
                rows.add(text(row, R.id.home_item_title) + " " + text(row, R.id.home_item_gongneng) + " " + text(row, R.id.state));
            }
        }
        return rows;
    }

    protected static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The order's status on the server, read as the buyer (user 2). */
    protected static int statusOnServer(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        List<DingDan> one = HttpManager.getInstance().getOkHttpUrlService().getOrder(map).blockingFirst();
        return one.get(0).getStatus();
    }
}
