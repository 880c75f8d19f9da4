/*
 * Checks that the balance screen, MyDeYuEActivity, and RefundActivity both page their records in
 * steps of 20. Each test logs in, builds the screen and reads the item count of its
 * home_recycler_view. The shared assertPages walks through the first page, then a second page of
 * 3, then one more scroll that adds nothing. The third test fails a load-more inside offline and
 * expects the next scroll to ask for the same page again, and a pull-down refresh to bring the
 * list back to one page.
 */
package com.veldara.vegetables.ui.personal;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.veldara.vegetables.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.veldara.vegetables.ui.home.Screens.pullDown;
import static org.junit.Assert.assertEquals;

public class BalanceRefundTest extends PersonalListsTestBase {

    @Test
    public void balanceOpensFromMyProductsAndPagesItsRecords() {
        loginAs("seller-token");
        MyChanPinActivity products = Robolectric.buildActivity(MyChanPinActivity.class).setup().get();
        // The balance screen is reached through the wodeyue entry of the products screen rather
        // than being built directly, so that entry's target is exercised as well.
        assertPages(open(products, R.id.wodeyue, MyDeYuEActivity.class));
    }

    @Test
    public void refundsPageTheirRecords() {
        loginAs("buyer-token");
        assertPages(Robolectric.buildActivity(RefundActivity.class).setup().get());
    }

    @Test
    public void aFailedPageOfTheBalanceIsAskedForAgainAndEachLoadFinishes() {
        loginAs("seller-token");
        MyDeYuEActivity balance = Robolectric.buildActivity(MyDeYuEActivity.class).setup().get();
        idle();
        RecyclerView list = balance.findViewById(R.id.home_recycler_view);
        offline(() -> scrollToEnd(list));
        // The failed load-more leaves only the first page's 20 rows; the retry on the next scroll
        // brings 20 + 3 = 23.
        assertEquals(20, list.getAdapter().getItemCount());
        scrollToEndAgain(list);
        assertEquals(23, list.getAdapter().getItemCount());

        // a refresh starts only once the load-more has finished, and a load-more once the refresh has
        pullDown(list);
        // After the refresh only page 1 is shown again (20 rows), so the scroll below must load
        // page 2, not a page after it.
        assertEquals(20, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(23, list.getAdapter().getItemCount());
    }

    /** Page 1 holds 20 of the 23 records of type 1; scrolling to its end loads the other 3, and no more. */
    private static void assertPages(Activity activity) {
        idle();
        RecyclerView list = activity.findViewById(R.id.home_recycler_view);
        assertEquals(20, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(23, list.getAdapter().getItemCount());
        // A further scroll at the end must add nothing: 23 is the whole set, so no page after the
        // second is appended.
        scrollToEnd(list);
        assertEquals(23, list.getAdapter().getItemCount());
    }
}
