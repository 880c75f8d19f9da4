package com.veldara.vegetables.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the home and subject tests do to the screens: lay them out, scroll and pull lists, read rows. */
public final class Screens {

    private Screens() {
    }

    /** Lays the window out at the screen's size and runs what that posts (pager pages, list rows). */
    public static void show(Activity a) {
        DisplayMetrics screen = a.getResources().getDisplayMetrics();
        for (int i = 0; i < 3; i++) {
            View root = a.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, screen.widthPixels, screen.heightPixels);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a view and lets the click's aftermath run (ButterKnife takes the next click only after that). */
    public static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T> T fragment(List<Fragment> all, Class<T> type) {
        for (Fragment f : all) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Scrolls row i into sight and gives its view. */
    public static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        show(activity(list));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list's empty view when it shows one, else null. */
    public static View emptyView(RecyclerView list) {
        if (list.getAdapter().getItemCount() != 1) return null;
        View row = row(list, 0);
        return row instanceof FrameLayout ? ((FrameLayout) row).getChildAt(0) : null;
    }

    /** The first line of the empty view when the list shows it, else null. */
    public static String emptyText(RecyclerView list) {
        View empty = emptyView(list);
        return empty instanceof ViewGroup ? ((TextView) ((ViewGroup) empty).getChildAt(0)).getText().toString() : null;
    }

    /** Scrolls to the last row, where the list asks for its next page. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        show(activity(list));
    }

    /** Scrolls back to the top and pulls the list down: a refresh. */
    public static void pullDown(RecyclerView list) {
        list.scrollToPosition(0);
        show(activity(list));
        View refresh = (View) list.getParent();
        drag(refresh, 300, true);
        show(activity(list));
    }

    /** Pulls up at the end of the list and, while holding, tells whether the list follows the finger. */
    public static boolean pullUpFollows(RecyclerView list) {
        View refresh = (View) list.getParent();
        drag(refresh, -300, false);
        boolean moved = list.getTranslationY() != 0;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 100, 200, 0));
        return moved;
    }

    private static void drag(View v, int dy, boolean release) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 500 + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 500 + dy, 0));
        if (release) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
        }
    }

    private static Activity activity(View v) {
        Context c = v.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return (Activity) c;
    }
}
