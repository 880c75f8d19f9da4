package com.veldara.vegetables.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.veldara.vegetables.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BalanceRefundTest extends PersonalListsTestBase {

    @Test
    public void balanceOpensFromMyProductsAndPagesItsRecords() {
        loginAs("seller-token");
        MyChanPinActivity products = Robolectric.buildActivity(MyChanPinActivity.class).setup().get();
        tap(products.findViewById(R.id.wodeyue));
        Intent balance = shadowOf(products).getNextStartedActivity();
        assertEquals(MyDeYuEActivity.class.getName(), balance.getComponent().getClassName());

        assertPages(Robolectric.buildActivity(MyDeYuEActivity.class, balance).setup().get());
    }

    @Test
    public void refundsPageTheirRecords() {
        loginAs("buyer-token");
        assertPages(Robolectric.buildActivity(RefundActivity.class).setup().get());
    }

    /** Page 1 holds 20 of the 23 records of type 1; scrolling to its end loads the other 3, and no more. */
    private static void assertPages(Activity activity) {
        idle();
        RecyclerView list = activity.findViewById(R.id.home_recycler_view);
        assertEquals(20, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(23, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(23, list.getAdapter().getItemCount());
    }

    private static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
        idle();
    }
}
