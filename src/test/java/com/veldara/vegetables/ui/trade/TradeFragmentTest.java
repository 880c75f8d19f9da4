/*
 * Checks the cart tab, reached with openTab(3), on the shop data. It covers each line's count
 * stepper and its effect on the stored cart, the running total of the chosen lines, select-all in
 * both the normal and the delete mode, checkout to ConfirmOrderActivity with the chosen ids and
 * total, deletion, the logged-out prompt, and paging with reloads. Checkout intents are caught
 * with sentIntents, registered just before the tap, and cart() reads the logged-in buyer's cart
 * through api().
 */
package com.veldara.vegetables.ui.trade;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.veldara.vegetables.R;
import com.veldara.vegetables.ui.home.ConfirmOrderActivity;
import com.veldara.vegetables.ui.main.LoginActivity;
import com.veldara.vegetables.ui.main.MainActivity;
import com.veldara.vegetables.ui.product.ShopTestBase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TradeFragmentTest extends ShopTestBase {

    /**
     * Set by cartTab and used to read the next intent the main screen started.
     */
    private MainActivity main;

    /** The cart tab of the main screen. */
    private View cartTab() {
        main = openTab(3);
        return fragment(main.getSupportFragmentManager(), TradeFragment.class).getView();
    }

    @Test
    public void changesCountsTotalsTheChosenLinesChecksOutAndDeletes() {
        loginBuyer();
        View tab = cartTab();
        RecyclerView list = tab.findViewById(R.id.home_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("樱桃番茄", text(row(list, 0), R.id.home_item_title));
        assertEquals("规格：1.5kg", text(row(list, 0), R.id.home_item_gongneng));
        // The money shown on a line is its total, not the unit price: 50.00 for row 0 here and
        // 75.00 once the plus raises its count to 3, so 25.00 a unit. The tab total stays ￥：0
        // while no line is chosen.
        assertEquals("￥：50.00", text(row(list, 0), R.id.danjia));
        assertEquals("￥：0", text(tab, R.id.zongjia));

        tap(stepper(row(list, 0), 2));
        assertEquals(3, cart().get(0).getCount());
        assertEquals("￥：75.00", text(row(list, 0), R.id.danjia));

        tap(row(list, 0).findViewById(R.id.xuanzhong));
        assertEquals("￥：75.00", text(tab, R.id.zongjia));
        // Choosing row 0 alone gives 75.00. Select-all adds row 1, and the total of 110.00 means
        // row 1 adds 35.00.
        tap(tab.findViewById(R.id.quanxuan));
        assertEquals("￥：110.00", text(tab, R.id.zongjia));
        List<Intent> sent = sentIntents();
        // Checkout sends the ids of the chosen lines as strings and the total with two decimals
        // and no currency sign.
        tap(tab.findViewById(R.id.jiesuan));
        Intent order = sent.get(0);
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(Arrays.asList("1", "2"), order.getStringArrayListExtra("id"));
        assertEquals("110.00", order.getStringExtra("all"));

        // Child 2 of the toolbar switches to delete mode, which shows the delete bar. Choosing row
        // 0 there and deleting is expected to leave only the line with id 1, both in the cart read
        // through api() and in the list.
        tap(((ViewGroup) tab.findViewById(R.id.toolbar_title_view)).getChildAt(2));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.shanchu_rl).getVisibility());
        tap(row(list, 0).findViewById(R.id.xuanzhong));
        tap(tab.findViewById(R.id.shanchu));
        assertEquals(1, cart().size());
        assertEquals(1, cart().get(0).getId());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void minusStopsAtOneAndCheckoutNeedsAChosenLine() {
        loginBuyer();
        View tab = cartTab();
        RecyclerView list = tab.findViewById(R.id.home_recycler_view);

        // Minus on a line whose count is 1 only shows a toast; the stored count stays 1.
        tap(stepper(row(list, 1), 0));
        assertEquals("就剩最后一件了不能再减少了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cart().get(1).getCount());

        // With no line chosen, checkout only shows a toast and starts no activity.
        tap(tab.findViewById(R.id.jiesuan));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));
    }

    @Test
    public void withoutLoginTheCartAsksToLogIn() {
        View tab = cartTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.empty_view_rl).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.home_recycler_view).getVisibility());

        assertEquals("立即登录", dialogTitle());
        confirm();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void aPagedCartReloadsFromItsFirstPageAndTotalsTheChosenLinesWithCents() {
        loginBuyer();
        Map<String, Object> cucumber = new HashMap<>();
        cucumber.put("pid", 1);
        cucumber.put("size", "2.5kg");
        // Twenty more cucumber lines of size 2.5kg make 22 with the two seeded lines. That is more
        // than the 20 the first page shows, so the last 2 arrive only with scrollToEnd.
        for (int i = 0; i < 20; i++) {
            api().addShop(cucumber).blockingFirst();
        }
        ActivityController<MainActivity> screen = mainOnTab(3);
        View tab = fragment(screen.get().getSupportFragmentManager(), TradeFragment.class).getView();
        RecyclerView list = tab.findViewById(R.id.home_recycler_view);
        scrollToEnd(list);
        assertEquals(22, list.getAdapter().getItemCount());
        tap(row(list, 2).findViewById(R.id.xuanzhong));
        // One unit of the cucumber costs 19.90, which is the total with row 2 chosen alone.
        assertEquals("￥：19.90", text(tab, R.id.zongjia));

        // Taking the screen through stop and restart is expected to reload the cart from its first
        // page, 20 lines. The earlier choice is not kept in the total, so choosing row 3 alone
        // again gives 19.90.
        screen.pause().stop().restart().start().resume();
        idle();
        assertEquals(20, list.getAdapter().getItemCount());
        tap(row(list, 3).findViewById(R.id.xuanzhong));
        assertEquals("￥：19.90", text(tab, R.id.zongjia));

        scrollToEnd(list);
        // A plus on row 3 after paging also brings the list back to 20 lines. The test expects row
        // 3's box to read checked while the total shows ￥：0; one more tap on it, then checkout,
        // sends 39.80, which is two units at 19.90.
        tap(stepper(row(list, 3), 2));
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(((CheckBox) row(list, 3).findViewById(R.id.xuanzhong)).isChecked());
        assertEquals("￥：0", text(tab, R.id.zongjia));
        tap(row(list, 3).findViewById(R.id.xuanzhong));
        List<Intent> sent = sentIntents();
        tap(tab.findViewById(R.id.jiesuan));
        assertEquals("39.80", sent.get(0).getStringExtra("all"));
    }

    @Test
    public void selectAllBoxesKeepTheTotalOfTheChosenLines() {
        loginBuyer();
        View tab = cartTab();
        RecyclerView list = tab.findViewById(R.id.home_recycler_view);
        // Select-all, a plus on row 0 and select-all again leave nothing chosen, so choosing row 0
        // alone gives its new total, 75.00.
        tap(tab.findViewById(R.id.quanxuan));
        tap(stepper(row(list, 0), 2));
        tap(tab.findViewById(R.id.quanxuan));
        tap(row(list, 0).findViewById(R.id.xuanzhong));
        assertEquals("￥：75.00", text(tab, R.id.zongjia));

        // Select-all in delete mode carries back to the normal mode as both lines chosen, a total
        // of 110.00. A plus that fails offline leaves that total as it was, and checkout sends it.
        View mode = ((ViewGroup) tab.findViewById(R.id.toolbar_title_view)).getChildAt(2);
        tap(mode);
        tap(tab.findViewById(R.id.shanchuquanxuan));
        tap(mode);
        assertEquals("￥：110.00", text(tab, R.id.zongjia));
        offline(() -> tap(stepper(row(list, 1), 2)));
        assertEquals("￥：110.00", text(tab, R.id.zongjia));
        List<Intent> sent = sentIntents();
        tap(tab.findViewById(R.id.jiesuan));
        assertEquals("110.00", sent.get(0).getStringExtra("all"));
    }

    @Test
    public void anUnloadedCartTakesTheBoxesAndCheckout() {
        loginBuyer();
        offline(() -> {
            View tab = cartTab();
            tap(tab.findViewById(R.id.quanxuan));
            tap(tab.findViewById(R.id.jiesuan));
        });
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }
}
