package com.veldara.vegetables.ui.home;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import static com.veldara.vegetables.ServerTestBase.row;
import static com.veldara.vegetables.ServerTestBase.show;

/** What the home tests do to the lists beyond ServerTestBase's moves: pull them and read their empty view. */
public final class Screens {

    private Screens() {
    }

    /** The list's empty view when it shows one, else null. */
    public static View emptyView(RecyclerView list) {
        // A list with exactly one row that is a FrameLayout is read as showing the empty view,
        // which is its first child. Any other count gives null.
        if (list.getAdapter().getItemCount() != 1) return null;
        View row = row(list, 0);
        return row instanceof FrameLayout ? ((FrameLayout) row).getChildAt(0) : null;
    }

    /** The first line of the empty view when the list shows it, else null. */
    public static String emptyText(RecyclerView list) {
        View empty = emptyView(list);
        // The empty view's first child is read as the message text, so a non-TextView there
        // throws.
        return empty instanceof ViewGroup ? ((TextView) ((ViewGroup) empty).getChildAt(0)).getText().toString() : null;
    }

    /** Scrolls back to the top and pulls the list down: a refresh. */
    public static void pullDown(RecyclerView list) {
        // The list is scrolled to the top first, so the drag starts from there.
        list.scrollToPosition(0);
        show(list.getRootView());
        // The list's parent is the refresh layout that takes the drag.
        View refresh = (View) list.getParent();
        drag(refresh, 300, true);
        show(list.getRootView());
    }

    /** Pulls up at the end of the list and, while holding, tells whether the list follows the finger. */
    public static boolean pullUpFollows(RecyclerView list) {
        View refresh = (View) list.getParent();
        // The finger is held with no release, so the list's offset can be read mid-pull.
        drag(refresh, -300, false);
        boolean moved = list.getTranslationY() != 0;
        long t = SystemClock.uptimeMillis();
        // Cancel ends the held gesture without a release, so the next gesture starts clean.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 100, 200, 0));
        return moved;
    }

    private static void drag(View v, int dy, boolean release) {
        long t = SystemClock.uptimeMillis();
        // Press at y 500, move halfway, then to 500 + dy, 10 ms apart. For dy -300 that is 350,
        // then 200.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 500 + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 500 + dy, 0));
        if (release) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
        }
    }
}
