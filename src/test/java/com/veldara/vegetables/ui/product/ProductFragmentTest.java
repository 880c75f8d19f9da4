package com.veldara.vegetables.ui.product;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldara.vegetables.R;
import com.veldara.vegetables.ui.home.ChanPinDetailActivity;
import com.veldara.vegetables.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

public class ProductFragmentTest extends ShopTestBase {

    @Test
    public void categoriesListPagedProductsCollectAndSearch() {
        loginBuyer();
        MainActivity main = openTab(1);
        View tab = fragment(main.getSupportFragmentManager(), ProductFragment.class).getView();
        RecyclerView classes = tab.findViewById(R.id.class_recycler_view);
        RecyclerView products = tab.findViewById(R.id.home_recycler_view);

        assertEquals("蔬菜", text(row(classes, 0), R.id.class_name));
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals("寿光水果黄瓜", text(row(products, 0), R.id.home_item_title));
        assertEquals("￥19.90", text(row(products, 0), R.id.home_item_dizhi));
        assertEquals("销量:35   库存:180", text(row(products, 0), R.id.home_item_gongneng));

        tap(row(classes, 1));
        assertEquals(20, products.getAdapter().getItemCount());
        row(products, 19);
        assertEquals(21, products.getAdapter().getItemCount());
        assertEquals("洛川苹果21号", text(row(products, 20), R.id.home_item_title));

        tap(row(classes, 0));
        tap(row(products, 1).findViewById(R.id.shoucang));
        assertEquals(1, api().collectChanPin(new HashMap<>()).blockingFirst().size());
        tap(row(products, 1).findViewById(R.id.shoucang));
        assertEquals(0, api().collectChanPin(new HashMap<>()).blockingFirst().size());

        tap(row(products, 0));
        Intent detail = next(main);
        assertEquals(ChanPinDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));

        tap(tab.findViewById(R.id.sousuo));
        Intent search = next(main);
        assertEquals(1, search.getIntExtra("pid", 0));
        ProductSouSuoActivity sou = Robolectric.buildActivity(ProductSouSuoActivity.class, search).setup().get();
        RecyclerView found = sou.findViewById(R.id.home_recycler_view);
        assertEquals(2, found.getAdapter().getItemCount());
        type(sou, R.id.jingyingyewu, "番茄");
        assertEquals(1, found.getAdapter().getItemCount());
    }
}
