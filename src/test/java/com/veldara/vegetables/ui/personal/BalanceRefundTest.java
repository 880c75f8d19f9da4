package com.veldara.vegetables.ui.personal;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.veldara.vegetables.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class BalanceRefundTest extends PersonalListsTestBase {

    @Test
    public void balanceOpensFromMyProductsAndPagesItsRecords() {
        loginAs("seller-token");
        MyChanPinActivity products = Robolectric.buildActivity(MyChanPinActivity.class).setup().get();
        assertPages(open(products, R.id.wodeyue, MyDeYuEActivity.class));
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
}
