/*
 * Tests of ChanPinShangChuanActivity, the product upload and edit form, and of its description
 * screen ChanPinTuWenJieShaoActivity. A test fills the category, name, purchase notes, spec rows
 * and picture grid. The description is written on a child screen started for a result, and its
 * answer is handed back with returnResult. Pictures are uploaded as soon as they are picked, so a
 * pick made offline leaves nothing behind. Other tests check the order in which save reports
 * missing parts, and that deleted or failed pictures are never sent. Saved products are checked in
 * the seller's managed list and in the products tab of MainActivity.
 */
package com.veldara.vegetables.ui.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.veldara.vegetables.R;
import com.veldara.vegetables.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UploadProductTest extends SellerTestBase {

    @Test
    public void uploadedProductShowsInMyProductsAndTheProductsTab() throws Exception {
        MyChanPinActivity mine = open(personalTab("seller-token"), R.id.wodechanpin, MyChanPinActivity.class);
        tap(mine, R.id.shangchuanchanpin);
        // start takes the intent that the upload tap started, so the test controls the form's
        // lifecycle.
        ActivityController<ChanPinShangChuanActivity> upload = start(mine);
        ChanPinShangChuanActivity form = upload.get();

        category(form, "蔬菜");
        type(form, R.id.chanpinmingcheng, "黄心土豆");
        type(form, R.id.goumaixuzhi, "现挖现发");
        // Each ll_add tap adds one spec row, so this gives rows 0 and 1.
        tap(form, R.id.ll_add);
        tap(form, R.id.ll_add);
        spec(form, 0, "2.5kg", "100", "12.50");
        spec(form, 1, "5kg", "40", "22.00");
        addPicture(form);
        tap(form, R.id.chanpinxiangqing);
        // The form is paused and stopped while the description screen is in front. It is restarted
        // only after the result comes back, as happens when returning from a child screen.
        upload.pause().stop();
        describe(form, "沙地种植，口感绵软");
        upload.restart().resume();
        idle();

        // Save succeeds with the add toast, and the form closes.
        tap(form, R.id.baocun_btn);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        View mineRow = row(managedProducts(), "黄心土豆");
        assertEquals("￥12.50", text(mineRow, R.id.home_item_dizhi));
        // Stock is the sum of both spec rows, 100 + 40 = 140. The shown price matches the first
        // row's 12.50.
        assertEquals("销量:0   库存:140", text(mineRow, R.id.home_item_gongneng));
        MainActivity app = personalTab("seller-token");
        // Tab 1 of the main screen lists products, and the new product must appear there with the
        // same price.
        tap(tabs(app).getChildAt(1));
        assertEquals("￥12.50", text(row(app, "黄心土豆"), R.id.home_item_dizhi));
    }

    @Test
    public void editingAProductChangesIt() {
        ChanPinGuanLiActivity manage = managedProducts();
        // The xiugai button on a row opens the form filled with that product's saved name and
        // notes.
        row(manage, "小白菜").findViewById(R.id.xiugai).performClick();
        ChanPinShangChuanActivity form = start(manage).get();
        assertEquals("小白菜", text(form, R.id.chanpinmingcheng));
        assertEquals("当天采摘。", text(form, R.id.goumaixuzhi));

        type(form, R.id.chanpinmingcheng, "有机小白菜");
        // Only the name and spec row 0 change. The saved price then shows on the row found under
        // the new name.
        spec(form, 0, "1kg", "50", "7.50");
        tap(form, R.id.baocun_btn);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("￥7.50", text(row(managedProducts(), "有机小白菜"), R.id.home_item_dizhi));
    }

    @Test
    public void saveAsksForEachPartAndASizeInEverySpecRow() throws Exception {
        loginAs("seller-token");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChanPinShangChuanActivity form = Robolectric.buildActivity(ChanPinShangChuanActivity.class).setup().get();
        idle();
        // Each save reports the first missing part, in this order: name, category, description
        // text, purchase notes, picture.
        assertEquals("产品名称为空", save(form));
        type(form, R.id.chanpinmingcheng, "黄心土豆");
        assertEquals("分类为空", save(form));
        category(form, "蔬菜");
        assertEquals("产品详情文字为空", save(form));
        tap(form, R.id.chanpinxiangqing);
        describe(form, "沙地种植");
        assertEquals("购买须知为空", save(form));
        type(form, R.id.goumaixuzhi, "现挖现发");
        assertEquals("图片为空", save(form));
        addPicture(form);

        // With every part filled but no spec row, the save is sent and the server refuses it, so
        // the form stays open.
        tap(form, R.id.baocun_btn);
        assertFalse("the server wants a spec", form.isFinishing());
        tap(form, R.id.ll_add);
        layout(form);
        // A spec row left with an empty size is caught on the form itself, with its own toast.
        assertEquals("规格为空", save(form));
        assertFalse(form.isFinishing());
    }

    @Test
    public void onlyTheUploadedPicturesLeftInTheGridAreSaved() throws Exception {
        loginAs("seller-token");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChanPinShangChuanActivity form = Robolectric.buildActivity(ChanPinShangChuanActivity.class).setup().get();
        idle();
        type(form, R.id.chanpinmingcheng, "黄心土豆");
        category(form, "蔬菜");
        type(form, R.id.goumaixuzhi, "现挖现发");
        tap(form, R.id.chanpinxiangqing);
        describe(form, "沙地种植");

        GridView grid = form.findViewById(R.id.gridView);
        // a picture whose upload failed leaves the grid: only the add tile shows
        tile(grid, -1);
        pickOffline(form);
        // The failed upload adds no tile, so only the add tile is left.
        assertEquals(1, grid.getAdapter().getCount());
        addPicture(form);
        // Tile 0 is now the uploaded picture. Confirming the dialog removes it, so save again
        // finds no picture.
        tile(grid, 0);
        confirm();
        assertEquals("图片为空", save(form));
    }

    @Test
    public void theDescriptionSendsTheGridsUploadsAndItsDraftShowsThemOnce() throws Exception {
        loginAs("seller-token");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<ChanPinTuWenJieShaoActivity> c = Robolectric.buildActivity(ChanPinTuWenJieShaoActivity.class).setup();
        ChanPinTuWenJieShaoActivity tuWen = c.get();
        GridView grid = tuWen.findViewById(R.id.gridView_view);
        tile(grid, -1);
        pickOffline(tuWen);
        // As on the form, an upload that failed leaves only the add tile.
        assertEquals(1, grid.getAdapter().getCount());
        tile(grid, -1);
        pickPicture(tuWen);
        tile(grid, -1);
        pickPicture(tuWen);
        // Tile 0 is the first of the two uploads, and it is deleted.
        tile(grid, 0);
        confirm();
        // the first upload was deleted
        tap(tuWen, R.id.regist_btn);
        String img = shadowOf(tuWen).getResultIntent().getStringExtra("img");
        // The img extra must hold a single name starting "u2-" with no comma, so only the
        // remaining upload is sent back.
        assertTrue(img, img.matches("u2-[^,]+"));

        // opened again, the draft's picture shows once, and a pause and resume add it no more
        assertReopenedGridHolds(c, 2);
    }

    /** Picks a picture in the picker from opened while the server is out of reach, so its upload fails. */
    private static void pickOffline(Activity from) {
        // offline takes a lambda that cannot throw a checked exception, so an IOException from
        // writing the picture is rethrown as an AssertionError.
        offline(() -> {
            try {
                pickPicture(from);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    private static String save(ChanPinShangChuanActivity form) {
        // This returns the latest toast, so if a tap shows no toast, an earlier one is returned
        // instead.
        tap(form, R.id.baocun_btn);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the upload screen that from started last, keeping its lifecycle in the test's hands. */
    private static ActivityController<ChanPinShangChuanActivity> start(Activity from) {
        // next consumes the started intent. Building the form from it gives the form the same
        // extras, such as the product being edited.
        Intent intent = next(from);
        assertEquals(ChanPinShangChuanActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ChanPinShangChuanActivity> c = Robolectric.buildActivity(ChanPinShangChuanActivity.class, intent).setup();
        idle();
        return c;
    }

    private static void category(ChanPinShangChuanActivity form, String name) {
        // Every child of fenleirongqi is cast to TextView. The name is clicked where it matches
        // exactly, and an unknown name clicks nothing.
        ViewGroup group = form.findViewById(R.id.fenleirongqi);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((TextView) group.getChildAt(i)).getText().toString().equals(name)) {
                group.getChildAt(i).performClick();
            }
        }
    }

    /** Types size, stock and price into spec row i. */
    private static void spec(ChanPinShangChuanActivity form, int i, String size, String stock, String price) {
        // Layout must run first so the ListView has child views. getChildAt counts only rows that
        // are shown.
        layout(form);
        View row = ((ListView) form.findViewById(R.id.listview)).getChildAt(i);
        ((TextView) row.findViewById(R.id.guige)).setText(size);
        ((TextView) row.findViewById(R.id.kucun)).setText(stock);
        ((TextView) row.findViewById(R.id.jiage)).setText(price);
    }

    /** Taps the picture grid's last tile and picks a picture, which is uploaded. */
    private static void addPicture(ChanPinShangChuanActivity form) throws Exception {
        layout(form);
        GridView grid = form.findViewById(R.id.gridView);
        // The last child of the grid is the add tile, whatever pictures come before it.
        int last = grid.getChildCount() - 1;
        grid.performItemClick(grid.getChildAt(last), last, last);
        pickPicture(form);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    /** On the description screen form started: writes text, picks a picture, taps done. */
    private static void describe(ChanPinShangChuanActivity form, String text) throws Exception {
        // The request is only peeked here, so returnResult can still answer it.
        Intent intent = startedForResult(form, ChanPinTuWenJieShaoActivity.class.getName()).intent;
        ActivityController<ChanPinTuWenJieShaoActivity> c = Robolectric.buildActivity(ChanPinTuWenJieShaoActivity.class, intent).setup();
        idle();
        type(c.get(), R.id.content, text);
        tap(c.get(), R.id.add);
        pickPicture(c.get());
        tap(c.get(), R.id.regist_btn);
        // The description screen is destroyed before its result reaches the form. The null class
        // skips a check already made.
        c.pause().stop().destroy();
        returnResult(form, c.get(), null);
    }

    /** The shown product row titled name. */
    private static View row(Activity a, String name) {
        layout(a);
        // Only a shown title whose text equals name is matched, so rows hidden in other tabs are
        // skipped.
        View title = find(a.getWindow().getDecorView(), v -> v.getId() == R.id.home_item_title && v.isShown()
                && ((TextView) v).getText().toString().equals(name));
        assertNotNull("no row " + name, title);
        // The loop climbs from the title to the view directly under the RecyclerView, which is the
        // whole row.
        while (!(title.getParent() instanceof RecyclerView)) {
            title = (View) title.getParent();
        }
        return title;
    }
}
