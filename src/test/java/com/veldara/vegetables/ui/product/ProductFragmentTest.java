package com.veldara.vegetables.ui.product;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veldara.vegetables.R;
import com.veldara.vegetables.ui.home.ChanPinDetailActivity;
import com.veldara.vegetables.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ProductFragmentTest extends ShopTestBase {

    private static String title(MainActivity main, RecyclerView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.home_item_title)).getText().toString();
    }

    @Test
    public void categoriesListPagedProductsCollectAndSearch() {
        loginBuyer();
        MainActivity main = openTab(1);
        View tab = tabView(main, ProductFragment.class);
        RecyclerView classes = tab.findViewById(R.id.class_recycler_view);
        RecyclerView products = tab.findViewById(R.id.home_recycler_view);

        assertEquals("蔬菜", ((TextView) row(classes, 0).findViewById(R.id.class_name)).getText().toString());
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals("寿光水果黄瓜", title(main, products, 0));
        assertEquals("￥19.90", ((TextView) row(products, 0).findViewById(R.id.home_item_dizhi)).getText().toString());
        assertEquals("销量:35   库存:180", ((TextView) row(products, 0).findViewById(R.id.home_item_gongneng)).getText().toString());

        tap(row(classes, 1));
        assertEquals(20, products.getAdapter().getItemCount());
        row(products, 19);
        assertEquals(21, products.getAdapter().getItemCount());
        assertEquals("洛川苹果21号", title(main, products, 20));

        tap(row(classes, 0));
        tap(row(products, 1).findViewById(R.id.shoucang));
        assertEquals(1, api().collectChanPin(new HashMap<>()).blockingFirst().size());
        tap(row(products, 1).findViewById(R.id.shoucang));
        assertEquals(0, api().collectChanPin(new HashMap<>()).blockingFirst().size());

        tap(row(products, 0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ChanPinDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));

        tap(tab.findViewById(R.id.sousuo));
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(1, search.getIntExtra("pid", 0));
        ProductSouSuoActivity sou = Robolectric.buildActivity(ProductSouSuoActivity.class, search).setup().get();
        RecyclerView found = sou.findViewById(R.id.home_recycler_view);
        assertEquals(2, found.getAdapter().getItemCount());
        ((EditText) sou.findViewById(R.id.jingyingyewu)).setText("番茄");
        assertEquals(1, found.getAdapter().getItemCount());
    }
}
