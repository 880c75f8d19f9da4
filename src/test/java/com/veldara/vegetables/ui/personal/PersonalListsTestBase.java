package com.veldara.vegetables.ui.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veldara.vegetables.ServerTestBase;

import org.junit.Before;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The lists' tests: their own data (buyer 2 and seller 1 with collections, follows, fans, addresses and
 * 23 balance/refund records) and the rows of a RecyclerView as a user sees them.
 */
public abstract class PersonalListsTestBase extends ServerTestBase {

    @Override
    protected String dataFile() {
        return "src/test/resources/personal-lists-data.json";
    }

    /**
     * ButterKnife's bound clicks wait for a posted runnable after each click; a test that ended before it ran
     * leaves them off for the next test (the looper is reset between tests).
     */
    @Before
    public void enableBoundClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Lays the list out on a phone-sized screen and gives row i. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A tap, then the main looper idled: ButterKnife's bound clicks take no other click until then. */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
