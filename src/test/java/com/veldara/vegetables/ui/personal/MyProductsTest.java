/*
 * Covers ChanPinGuanLiActivity, where a seller manages products. The shanchu button first enters
 * edit mode, where its label reads 删除, and a second tap deletes the checked rows, after which the
 * label reads 编辑 again. Results are read both from the open screen and from a newly opened one, so
 * a delete must reach the server. The long-list test, using many-token, tries edit actions before
 * any rows arrive, pages with a retried second page, and expects a reload from page 1 after a
 * delete.
 */
package com.veldara.vegetables.ui.personal;

import android.support.v7.widget.RecyclerView;

import com.veldara.vegetables.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.veldara.vegetables.ui.home.Screens.pullDown;
import static org.junit.Assert.assertEquals;

public class MyProductsTest extends SellerTestBase {

    @Test
    public void sellerDeletesTheCheckedProducts() {
        ChanPinGuanLiActivity manage = managedProducts();
        assertEquals(Arrays.asList("小白菜", "紫茄子", "红富士"), names(manage));

        // The first tap enters edit mode; the second tap, after the checks, deletes.
        tap(manage, R.id.shanchu);
        assertEquals("删除", text(manage, R.id.shanchu));
        row(manage, 0).findViewById(R.id.xuanzhong).performClick();
        // Rows 0 and 2 are 小白菜 and 红富士, which leaves 紫茄子.
        row(manage, 2).findViewById(R.id.xuanzhong).performClick();
        tap(manage, R.id.shanchu);

        assertEquals("编辑", text(manage, R.id.shanchu));
        assertEquals(Collections.singletonList("紫茄子"), names(manage));
        // A newly opened screen reads the list again, so this checks the server's copy.
        assertEquals(Collections.singletonList("紫茄子"), names(managedProducts()));
    }

    @Test
    public void deleteTakesNothingUncheckedAndSelectAllTakesAll() {
        ChanPinGuanLiActivity manage = managedProducts();
        tap(manage, R.id.shanchu);
        // Entering and leaving edit mode with nothing checked deletes nothing, so all 3 remain.
        tap(manage, R.id.shanchu);
        assertEquals(3, names(managedProducts()).size());

        tap(manage, R.id.quanxuan);
        // Select-all followed by shanchu removes every product, leaving the list empty.
        tap(manage, R.id.shanchu);
        assertEquals(Collections.emptyList(), names(managedProducts()));
    }

    @Test
    public void aLongListWaitsForItsRowsPagesAgainAfterAFailureAndReloadsAfterADelete() {
        MyChanPinActivity mine = open(personalTab("many-token"), R.id.wodechanpin, MyChanPinActivity.class);
        tap(mine, R.id.guanlichanpin);
        List<ChanPinGuanLiActivity> opened = new ArrayList<>();
        // The screen opens offline and starts with no rows, so the taps below must cope with an
        // empty list.
        offline(() -> opened.add(opened(mine, ChanPinGuanLiActivity.class)));
        ChanPinGuanLiActivity manage = opened.get(0);
        // edit and select-all before any row has come
        tap(manage, R.id.shanchu);
        tap(manage, R.id.quanxuan);
        tap(manage, R.id.shanchu);

        RecyclerView list = manage.findViewById(R.id.home_recycler_view);
        // A pull-down loads page 1 now that requests succeed again.
        pullDown(list);
        assertEquals(20, list.getAdapter().getItemCount());
        offline(() -> scrollToEnd(list));
        scrollToEndAgain(list);
        // Page 2 fails offline, and the retry adds the one remaining product: 21.
        assertEquals(21, list.getAdapter().getItemCount());

        // a delete after the second page shows the list again from page 1
        row(manage, 0).findViewById(R.id.xuanzhong).performClick();
        tap(manage, R.id.shanchu);
        List<String> names = names(manage);
        // After row 0 is deleted, the list is reloaded from page 1 rather than kept at 21 rows
        // minus one, so it holds 20 names running from 果5 to 果24.
        assertEquals(20, names.size());
        assertEquals("果5", names.get(0));
        assertEquals("果24", names.get(19));
    }

    /** The product names the list shows (none when it shows its empty view). */
    private static List<String> names(ChanPinGuanLiActivity a) {
        return rows(a.findViewById(R.id.home_recycler_view), R.id.home_item_title);
    }
}
