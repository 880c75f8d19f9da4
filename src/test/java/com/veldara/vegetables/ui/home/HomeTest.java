package com.veldara.vegetables.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldara.vegetables.R;
import com.veldara.vegetables.ServerTestBase;
import com.veldara.vegetables.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends ServerTestBase {

    @Override
    protected String dataFile() {
        return "src/test/resources/home-data.json";
    }

    @Test
    public void homeShowsNoticeAndPagesCooperativesAndEnterprises() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(main);
        HomeFragment home = fragment(main.getSupportFragmentManager().getFragments(), HomeFragment.class);
        TextView notice = main.findViewById(R.id.gonggaocontent);
        System.out.println("NOTICE " + notice.getText());
        main.findViewById(R.id.gonggao).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        System.out.println("OPEN " + open);

        HeZuoSheFragment coops = fragment(home.getChildFragmentManager().getFragments(), HeZuoSheFragment.class);
        RecyclerView list = coops.getView().findViewById(R.id.home_recycler_view);
        System.out.println("COOPS " + list.getAdapter().getItemCount());
        loadMore(main, list);
        System.out.println("COOPS2 " + list.getAdapter().getItemCount());
        pull((SmartRefreshLayout) coops.getView().findViewById(R.id.home_smart_refresh_layout), 300);
        show(main);
        System.out.println("COOPS3 " + list.getAdapter().getItemCount());
        System.out.println("ROW " + ((TextView) row(list, 0).findViewById(R.id.home_item_title)).getText());
    }

    static <T> T fragment(java.util.List<Fragment> all, Class<T> type) {
        for (Fragment f : all) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type);
    }

    static void show(Activity a) {
        for (int i = 0; i < 3; i++) {
            View root = a.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            idle();
        }
    }

    static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        show((Activity) list.getContext());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static void loadMore(Activity a, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        show(a);
    }

    static void pull(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 500 + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 500 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
    }
}
