/*
 * Runs the home screen in Robolectric against the backend server that ServerTestBase starts on the
 * JSON fixture named by dataFile, and checks what reaches the screen. startHome must run first in
 * each test, because it sets main and home, and list, tapTab and openSearch all read those fields.
 * Each of the two tabs pages 21 entries as 20 plus 1. Search and load-more are also exercised on
 * these lists, along with a server that cannot be reached. restartWithout replaces the running
 * server and the HttpManager base URL with ones built from an edited copy of the fixture.
 */
package com.veldara.vegetables.ui.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldara.vegetables.R;
import com.veldara.vegetables.ServerTestBase;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;

import static com.veldara.vegetables.ui.home.Screens.emptyText;
import static com.veldara.vegetables.ui.home.Screens.emptyView;
import static com.veldara.vegetables.ui.home.Screens.pullDown;
import static com.veldara.vegetables.ui.home.Screens.pullUpFollows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class HomeTest extends ServerTestBase {

    /**
     * restartWithout reads this same path to build its edited copy, so the two always start from
     * one fixture.
     */
    @Override
    protected String dataFile() {
        return "src/test/resources/home-data.json";
    }

    /**
     * Set by startHome; tapTab and openSearch look up views in it.
     */
    private MainActivity main;
    /**
     * Found in main's fragment manager; each tab's fragment is then looked up among its child
     * fragments.
     */
    private HomeFragment home;

    /**
     * setup drives the activity through create, start and resume. The fragment is looked up only
     * after show(main), so the home screen is in place when home is read.
     */
    private void startHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(main);
        home = fragment(main.getSupportFragmentManager(), HomeFragment.class);
    }

    /**
     * The tab's fragment comes from home's child fragment manager, so startHome must have run, and
     * its view must already exist.
     */
    private RecyclerView list(Class<? extends Fragment> tab) {
        return fragment(home.getChildFragmentManager(), tab).getView().findViewById(R.id.home_recycler_view);
    }

    /**
     * The tab layout's first child holds one view per tab, so its child i is tab i; in these tests
     * 0 is cooperatives and 1 is enterprises.
     */
    private void tapTab(int i) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(i).performClick();
        show(main);
    }

    @Test
    public void homeShowsNoticeAndPagesCooperativesAndEnterprises() {
        startHome();
        assertEquals("蔬菜交易平台正式上线，欢迎合作社与企业入驻。", text(main, R.id.gonggaocontent));
        GongGaoActivity notice = open(main, R.id.gonggao, GongGaoActivity.class);
        assertEquals("平台上线公告", text(notice, R.id.title));
        assertEquals("2024-03-01 10:00:00", text(notice, R.id.time));
        assertEquals("蔬菜交易平台正式上线，欢迎合作社与企业入驻。", text(notice, R.id.content));

        // Cooperatives run from the fixture's first entry to 第21; enterprises carry on from 第22 to
        // 第42, which makes 21 per tab.
        pages(list(HeZuoSheFragment.class), "绿野果蔬专业合作社", "第21蔬菜合作社");
        tapTab(1);
        pages(list(QiYeDuanFragment.class), "第22农业有限公司", "第42农业有限公司");
    }

    /** 21 companies of the tab's type: 20, then the short page of 1 ends paging until a refresh. */
    private void pages(RecyclerView list, String first, String last) {
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(first, text(row(list, 0), R.id.home_item_title));
        // Reaching the end loads the next page, which holds only the 21st entry.
        scrollToEnd(list);
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals(last, text(row(list, 20), R.id.home_item_title));
        // A page shorter than 20 ends paging, so pulling up at the end no longer moves the list.
        assertFalse(pullUpFollows(list));
        // A refresh reloads only the first page of 20 and turns paging back on, so the next scroll
        // to the end brings row 21 again.
        pullDown(list);
        assertEquals(20, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void searchFiltersCooperativesByName() {
        startHome();
        // Search opens on the same first page of 20 cooperatives as the tab it came from.
        HomeSouSuoActivity search = openSearch();
        RecyclerView list = search.findViewById(R.id.home_recycler_view);
        assertEquals(20, list.getAdapter().getItemCount());
        // The filter matches by name, and only one cooperative name in the fixture contains 茶叶.
        type(search, "茶叶");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("青山茶叶合作社", text(row(list, 0), R.id.home_item_title));
    }

    @Test
    public void searchFromTheEnterpriseTabFindsOnlyEnterprises() {
        startHome();
        // Opened from the enterprise tab, search lists enterprises only. Its first row is the
        // first enterprise, and the cooperative-only word 茶叶 leaves the empty view.
        tapTab(1);
        HomeSouSuoActivity search = openSearch();
        RecyclerView list = search.findViewById(R.id.home_recycler_view);
        assertEquals("第22农业有限公司", text(row(list, 0), R.id.home_item_title));
        type(search, "茶叶");
        assertEquals("暂无数据", emptyText(list));
    }

    @Test
    public void unreachableServerShowsErrorAndEmptyViewThatRetries() {
        // Saved so that the working server can be set back before the retry.
        String server = System.getProperty(HttpManager.BASE_URL_PROPERTY);
        // No server answers at this address, so the first load fails with the toast below.
        System.setProperty(HttpManager.BASE_URL_PROPERTY, "http://localhost:1/");
        startHome();
        RecyclerView list = list(HeZuoSheFragment.class);
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        assertEquals("暂无数据", emptyText(list));

        // The property is restored before the tap, so the retry from the empty view reaches the
        // test server and fills the first page.
        System.setProperty(HttpManager.BASE_URL_PROPERTY, server);
        tap(emptyView(list));
        show(main);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadMoreLoadsThatPageWhenAskedAgain() {
        startHome();
        // The same check runs on three lists: cooperatives, enterprises, and a search opened from
        // the enterprise tab.
        failedPageComesNext(list(HeZuoSheFragment.class), "第21蔬菜合作社");
        tapTab(1);
        failedPageComesNext(list(QiYeDuanFragment.class), "第42农业有限公司");
        failedPageComesNext(openSearch().findViewById(R.id.home_recycler_view), "第42农业有限公司");
    }

    private static void failedPageComesNext(RecyclerView list, String last) {
        // Inside offline the load-more fails, so the list stays at its first 20 rows.
        offline(() -> scrollToEnd(list));
        assertEquals(20, list.getAdapter().getItemCount());
        // Asking again at the same end loads the page that failed. Row 20 is therefore the 21st
        // entry and not one from a later page.
        scrollToEndAgain(list);
        assertEquals(last, text(row(list, 20), R.id.home_item_title));
    }

    @Test
    public void homeAndProductsOpenWithoutNoticesOrCategories() throws IOException {
        // The fixture's notices and categories become empty lists. The crash list stays empty only
        // if neither screen throws while handling those answers.
        restartWithout("notices", "categories");
        List<Throwable> crashes = answersPosted();
        startHome();
        // This activity takes the cooperative id as the string extra "id", plus "dizhi".
        // Cooperative 1 has 3 products in the fixture.
        HeZuoSheChanPinActivity products = Robolectric.buildActivity(HeZuoSheChanPinActivity.class,
                new Intent().putExtra("id", "1").putExtra("dizhi", "")).setup().get();
        show(products);
        assertEquals(Collections.emptyList(), crashes);
        assertEquals(3, ((RecyclerView) products.findViewById(R.id.home_recycler_view)).getAdapter().getItemCount());
    }

    /** Restarts the server on this class's data with the given lists emptied. */
    private void restartWithout(String... lists) throws IOException {
        // JsonObject.add replaces an existing member, so each named key ends up as an empty array
        // and the rest of the data stays as loaded.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(dataFile())), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String l : lists) data.add(l, new JsonArray());
        Path file = Files.createTempFile("home-data", ".json");
        // The copy is removed when the JVM exits.
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        // Port 0 lets the server take a free port, which port() then reads back for the new base
        // URL.
        server = BackendServer.start(file, 0);
        System.setProperty(HttpManager.BASE_URL_PROPERTY, "http://localhost:" + server.port() + "/");
    }

    /** Answers reach the screens as posts to the main thread, as on a device; what one throws there is listed. */
    private static List<Throwable> answersPosted() {
        List<Throwable> crashes = new ArrayList<>();
        // The identity handler returns the main-thread scheduler unchanged, so observeOn hands
        // answers to the main looper rather than running them at once.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> s);
        // Errors that RxJava passes to its global handler are added to the list instead of being
        // rethrown.
        RxJavaPlugins.setErrorHandler(crashes::add);
        return crashes;
    }

    private HomeSouSuoActivity openSearch() {
        // The search button is R.id.sousuo; show lets the first search load reach the list.
        HomeSouSuoActivity search = open(main, R.id.sousuo, HomeSouSuoActivity.class);
        show(search);
        return search;
    }

    /**
     * Setting the text of jingyingyewu starts the filter, and show lets its answer reach the list.
     */
    private static void type(HomeSouSuoActivity search, String text) {
        ((EditText) search.findViewById(R.id.jingyingyewu)).setText(text);
        show(search);
    }
}
