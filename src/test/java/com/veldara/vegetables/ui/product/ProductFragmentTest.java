/*
 * Drives the products tab of the main screen, reached with openTab(1), and checks the category
 * list, the paged product list, the collect toggle, the detail and search intents and the search
 * screen built from that intent. Effects on the buyer's data are checked through api() calls made
 * with empty parameter maps. The third test swaps in a data file without categories, chosen by its
 * method name.
 */
package com.veldara.vegetables.ui.product;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldara.vegetables.R;
import com.veldara.vegetables.ui.home.ChanPinDetailActivity;
import com.veldara.vegetables.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;

import java.util.HashMap;

import io.reactivex.android.plugins.RxAndroidPlugins;

import static com.veldara.vegetables.ui.home.Screens.emptyText;
import static org.junit.Assert.assertEquals;

public class ProductFragmentTest extends ShopTestBase {

    @Rule
    public TestName test = new TestName();

    /** A shop without categories for the test that says so. */
    @Override
    protected String dataFile() {
        // Any test whose name begins with noCategories, here only noCategoriesShowsAnEmptyList,
        // gets the data file without categories; the other tests keep the shared shop data.
        return test.getMethodName().startsWith("noCategories") ? "src/test/resources/no-category-data.json" : super.dataFile();
    }

    @Test
    public void categoriesListPagedProductsCollectAndSearch() {
        loginBuyer();
        MainActivity main = openTab(1);
        View tab = fragment(main.getSupportFragmentManager(), ProductFragment.class).getView();
        RecyclerView classes = tab.findViewById(R.id.class_recycler_view);
        RecyclerView products = tab.findViewById(R.id.home_recycler_view);

        // Category row 0, 蔬菜, is shown first with its two products. A price carries the yuan sign
        // and two decimals, and the third text line puts sales and stock side by side.
        assertEquals("蔬菜", text(row(classes, 0), R.id.class_name));
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals("寿光水果黄瓜", text(row(products, 0), R.id.home_item_title));
        assertEquals("￥19.90", text(row(products, 0), R.id.home_item_dizhi));
        assertEquals("销量:35   库存:180", text(row(products, 0), R.id.home_item_gongneng));

        tap(row(classes, 1));
        // Choosing category row 1 shows a full first page of 20. Asking for row 19, the last, is
        // expected to bring one more product, 21 in all, with 洛川苹果21号 as the new last row.
        assertEquals(20, products.getAdapter().getItemCount());
        row(products, 19);
        assertEquals(21, products.getAdapter().getItemCount());
        assertEquals("洛川苹果21号", text(row(products, 20), R.id.home_item_title));

        tap(row(classes, 0));
        // The collect icon toggles. One tap adds product row 1 to the buyer's collected products,
        // as read back through collectChanPin, and the next tap removes it again.
        tap(row(products, 1).findViewById(R.id.shoucang));
        assertEquals(1, api().collectChanPin(new HashMap<>()).blockingFirst().size());
        tap(row(products, 1).findViewById(R.id.shoucang));
        assertEquals(0, api().collectChanPin(new HashMap<>()).blockingFirst().size());

        // Tapping a product row starts ChanPinDetailActivity with the product's id, which is 1 for
        // row 0.
        tap(row(products, 0));
        Intent detail = next(main);
        assertEquals(ChanPinDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));

        // The search button passes the chosen category as pid, 1 for category row 0, which was
        // chosen again above. The search screen built from that intent lists the same 2 products
        // until 番茄 is typed, which leaves 1.
        tap(tab.findViewById(R.id.sousuo));
        Intent search = next(main);
        assertEquals(1, search.getIntExtra("pid", 0));
        ProductSouSuoActivity sou = Robolectric.buildActivity(ProductSouSuoActivity.class, search).setup().get();
        RecyclerView found = sou.findViewById(R.id.home_recycler_view);
        assertEquals(2, found.getAdapter().getItemCount());
        type(sou, R.id.jingyingyewu, "番茄");
        assertEquals(1, found.getAdapter().getItemCount());
    }

    /**
     * Collecting a product on the second page is expected to reload the list from its first page,
     * 20 rows. The second page, reached again, then shows row 20 with the collected icon.
     */
    @Test
    public void collectAfterPagingReloadsTheFirstPageAndProductsWithoutPicturesShow() {
        loginBuyer();
        MainActivity main = openTab(1);
        View tab = fragment(main.getSupportFragmentManager(), ProductFragment.class).getView();
        RecyclerView classes = tab.findViewById(R.id.class_recycler_view);
        RecyclerView products = tab.findViewById(R.id.home_recycler_view);

        tap(row(classes, 1));
        row(products, 19);
        tap(row(products, 20).findViewById(R.id.shoucang));
        assertEquals(20, products.getAdapter().getItemCount());
        row(products, 19);
        assertEquals(21, products.getAdapter().getItemCount());
        assertEquals(R.mipmap.shoucangs, icon(row(products, 20), R.id.shoucang));
        tap(tab.findViewById(R.id.sousuo));
        RecyclerView found = Robolectric.buildActivity(ProductSouSuoActivity.class, next(main)).setup().get()
                .findViewById(R.id.home_recycler_view);
        // A page asked for while offline fails, so scrollToEndAgain has to fetch it. The search
        // list of category 1 is then expected to end with 21 products, as the tab does.
        offline(() -> scrollToEnd(found));
        scrollToEndAgain(found);
        assertEquals(21, found.getAdapter().getItemCount());

        // Category row 2's first product is 五常大米, both in the tab and on its search screen; the
        // test name has it as a product without pictures.
        tap(row(classes, 2));
        assertEquals("五常大米", text(row(products, 0), R.id.home_item_title));
        tap(tab.findViewById(R.id.sousuo));
        ProductSouSuoActivity sou = Robolectric.buildActivity(ProductSouSuoActivity.class, next(main)).setup().get();
        assertEquals("五常大米", text(row(sou, 0), R.id.home_item_title));
    }

    /**
     * The name starts with noCategories, so the data file without categories is used and the
     * category list is expected to show 暂无数据.
     */
    @Test
    public void noCategoriesShowsAnEmptyList() {
        // answers come on the main looper, as on a device: after the screen is built
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> s);
        View tab = fragment(openTab(1).getSupportFragmentManager(), ProductFragment.class).getView();
        assertEquals("暂无数据", emptyText(tab.findViewById(R.id.class_recycler_view)));
    }
}
