package com.veldara.vegetables.ui.personal;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.veldara.vegetables.R;
import com.veldara.vegetables.ServerTestBase;

import java.util.Collections;
import java.util.List;

/**
 * The order tests' own data (buyer 2 has orders 1 not shipped, 2 shipped, 3 done, all sold by seller 1;
 * buyer 3 has 21 not shipped, then 21 shipped, all sold by seller 4) and the order rows of a tab as a user sees them.
 */
public abstract class OrdersTestBase extends ServerTestBase {

    @Override
    protected String dataFile() {
        return "src/test/resources/orders-data.json";
    }

    /** The list of the tab of the given class. */
    protected static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> tab) {
        // The tab is found by class in the activity's fragment manager, so its fragment must
        // already be created.
        return fragment(activity.getSupportFragmentManager(), tab).getView().findViewById(R.id.home_recycler_view);
    }

    /** Each order row as "name size state", in the list's order; the empty view gives none. */
    protected static List<String> orders(RecyclerView list) {
        // Each row's three views are joined as one string.
        return rows(list, R.id.home_item_title, R.id.home_item_gongneng, R.id.state);
    }

    /** Pulls the list up at its end and lets go: a load-more, also where scrolling asks for none. */
    protected static void pullUp(RecyclerView list) {
        // The root is shown so the views are laid out and take touches.
        show(list.getRootView());
        // The list's parent is the layout that handles the pull.
        View refresh = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // At x 100, y runs from 500 to 200, a 300 px drag upward; the release is at the last
        // move's point.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 500}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}};
        for (int[] m : moves) refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, m[1], 0));
        idle();
    }

    /** The order's status on the server, read as the buyer (user 2). */
    protected static int statusOnServer(int id) {
        // Reads order id as the logged-in buyer and takes the first order returned.
        return api().getOrder(Collections.singletonMap("id", id)).blockingFirst().get(0).getStatus();
    }
}
