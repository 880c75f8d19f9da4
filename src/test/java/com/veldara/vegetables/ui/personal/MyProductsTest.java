package com.veldara.vegetables.ui.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veldara.vegetables.R;
import com.veldara.vegetables.ui.main.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class MyProductsTest extends SellerTestBase {

    @Test
    public void sellerDeletesTheCheckedProducts() {
        ChanPinGuanLiActivity manage = openManagement();
        assertEquals(Arrays.asList("小白菜", "紫茄子", "红富士"), names(manage));

        click(manage, R.id.shanchu);
        assertEquals("删除", text(manage.getWindow().getDecorView(), R.id.shanchu));
        row(manage, 0).findViewById(R.id.xuanzhong).performClick();
        row(manage, 2).findViewById(R.id.xuanzhong).performClick();
        click(manage, R.id.shanchu);

        assertEquals("编辑", text(manage.getWindow().getDecorView(), R.id.shanchu));
        assertEquals(Collections.singletonList("紫茄子"), names(manage));
        assertEquals(Collections.singletonList("紫茄子"), names(openManagement()));
    }

    @Test
    public void deleteTakesNothingUncheckedAndSelectAllTakesAll() {
        ChanPinGuanLiActivity manage = openManagement();
        click(manage, R.id.shanchu);
        click(manage, R.id.shanchu);
        assertEquals(3, names(openManagement()).size());

        click(manage, R.id.quanxuan);
        click(manage, R.id.shanchu);
        assertEquals(Collections.emptyList(), names(openManagement()));
    }

    /** From the personal tab: my products, then manage products. */
    private ChanPinGuanLiActivity openManagement() {
        MainActivity main = personalTab("seller-token");
        click(main, R.id.wodechanpin);
        MyChanPinActivity mine = opened(main, MyChanPinActivity.class);
        click(mine, R.id.guanlichanpin);
        return opened(mine, ChanPinGuanLiActivity.class);
    }

    private static View row(ChanPinGuanLiActivity a, int i) {
        layout(a);
        return ((RecyclerView) a.findViewById(R.id.home_recycler_view)).findViewHolderForAdapterPosition(i).itemView;
    }

    /** The product names the list shows (none when it shows its empty view). */
    private static List<String> names(ChanPinGuanLiActivity a) {
        layout(a);
        RecyclerView list = a.findViewById(R.id.home_recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.home_item_title);
            if (title != null) {
                names.add(title.getText().toString());
            }
        }
        return names;
    }
}
