package com.veldara.vegetables.ui.personal;

import com.veldara.vegetables.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class MyProductsTest extends SellerTestBase {

    @Test
    public void sellerDeletesTheCheckedProducts() {
        ChanPinGuanLiActivity manage = managedProducts();
        assertEquals(Arrays.asList("小白菜", "紫茄子", "红富士"), names(manage));

        tap(manage, R.id.shanchu);
        assertEquals("删除", text(manage, R.id.shanchu));
        row(manage, 0).findViewById(R.id.xuanzhong).performClick();
        row(manage, 2).findViewById(R.id.xuanzhong).performClick();
        tap(manage, R.id.shanchu);

        assertEquals("编辑", text(manage, R.id.shanchu));
        assertEquals(Collections.singletonList("紫茄子"), names(manage));
        assertEquals(Collections.singletonList("紫茄子"), names(managedProducts()));
    }

    @Test
    public void deleteTakesNothingUncheckedAndSelectAllTakesAll() {
        ChanPinGuanLiActivity manage = managedProducts();
        tap(manage, R.id.shanchu);
        tap(manage, R.id.shanchu);
        assertEquals(3, names(managedProducts()).size());

        tap(manage, R.id.quanxuan);
        tap(manage, R.id.shanchu);
        assertEquals(Collections.emptyList(), names(managedProducts()));
    }

    /** The product names the list shows (none when it shows its empty view). */
    private static List<String> names(ChanPinGuanLiActivity a) {
        return rows(a.findViewById(R.id.home_recycler_view), R.id.home_item_title);
    }
}
