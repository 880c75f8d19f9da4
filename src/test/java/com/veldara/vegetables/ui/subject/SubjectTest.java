/*
 * Exercises the subjects tab, reached with openTab(2), and SubjectDetailActivity against
 * subject-data.json. It covers the paged and searchable subject list, the fields of the detail
 * screen, its two toggle buttons and their count as seen on reopening, and the share intent. The
 * helpers share main and tab, so subjects must run before search, and open builds a fresh detail
 * screen from whatever intent it is given.
 */
package com.veldara.vegetables.ui.subject;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.veldara.vegetables.R;
import com.veldara.vegetables.ServerTestBase;
import com.veldara.vegetables.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.veldara.vegetables.ui.home.Screens.pullDown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubjectTest extends ServerTestBase {

    @Override
    protected String dataFile() {
        return "src/test/resources/subject-data.json";
    }

    /**
     * Set by subjects and read by search and next; both stay null until subjects has run.
     */
    private MainActivity main;
    private View tab;

    /** The subjects tab of the main screen, with its list. */
    private RecyclerView subjects() {
        main = openTab(2);
        show(main);
        tab = fragment(main.getSupportFragmentManager(), SubjectFragment.class).getView();
        return tab.findViewById(R.id.home_recycler_view);
    }

    private void search(String text) {
        ((EditText) tab.findViewById(R.id.jingyingyewu)).setText(text);
        show(main);
    }

    /**
     * Each call builds a new activity from the same intent, so a reopened screen shows only what
     * was saved and none of an earlier screen's state.
     */
    private SubjectDetailActivity open(Intent intent) {
        SubjectDetailActivity detail = Robolectric.buildActivity(SubjectDetailActivity.class, intent).setup().get();
        show(detail);
        return detail;
    }

    @Test
    public void subjectsListSearchPageAndDetailCollectLikeShare() {
        loginAs("buyer-token");
        RecyclerView list = subjects();
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("春季蔬菜种植要点", text(row(list, 0), R.id.title));
        // The first page holds 20 subjects. A load asked for while offline fails, and
        // scrollToEndAgain is expected to add the 21st subject.
        offline(() -> scrollToEnd(list));
        scrollToEndAgain(list);
        assertEquals(21, list.getAdapter().getItemCount());
        // Searching 苹果 leaves one subject, and searching 种植 brings 春季蔬菜种植要点 back to the top.
        search("苹果");
        assertEquals(1, list.getAdapter().getItemCount());
        search("种植");
        assertEquals("春季蔬菜种植要点", text(row(list, 0), R.id.title));
        // After a pull to refresh, the list is expected to return to its resting place with no
        // vertical translation left.
        pullDown(list);
        assertEquals(0f, list.getTranslationY(), 0f);

        tap(row(list, 0));
        Intent intent = next(main);
        SubjectDetailActivity detail = open(intent);
        assertEquals("春季蔬菜种植要点", text(detail, R.id.tilet));
        assertEquals("2024-03-05 08:00:00", text(detail, R.id.time));
        assertEquals("18", text(detail, R.id.guankanrenshu));
        assertEquals("种植,蔬菜", text(detail, R.id.fenleirongqi));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.content)).getLastLoadDataWithBaseURL().data
                .contains("注意大棚通风与病虫害防治"));

        // Tapping xihuang then shoucang switches aixintupian to shoucangs and shoucangtupian to
        // dianzans, and moves guankanrenshu from 18 to 19. The reopened screen keeps the first
        // icon and the 19, and a second pair of taps there undoes both, so the third screen is
        // back at 18.
        tap(detail.findViewById(R.id.xihuang));
        tap(detail.findViewById(R.id.shoucang));
        assertEquals(R.mipmap.shoucangs, icon(detail, R.id.aixintupian));
        assertEquals(R.mipmap.dianzans, icon(detail, R.id.shoucangtupian));
        assertEquals("19", text(detail, R.id.guankanrenshu));
        SubjectDetailActivity again = open(intent);
        assertEquals(R.mipmap.shoucangs, icon(again, R.id.aixintupian));
        assertEquals("19", text(again, R.id.guankanrenshu));
        tap(again.findViewById(R.id.xihuang));
        tap(again.findViewById(R.id.shoucang));
        SubjectDetailActivity third = open(intent);
        assertEquals(R.mipmap.shoucangno, icon(third, R.id.aixintupian));
        assertEquals(R.mipmap.dianzann, icon(third, R.id.shoucangtupian));
        assertEquals("18", text(third, R.id.guankanrenshu));

        // Share sends a chooser; the intent it wraps carries text with the subject's link, id 1
        // and type 2.
        tap(detail.findViewById(R.id.fenxiang));
        Intent share = next(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("detail.html?id=1&type=2"));
    }

    /**
     * Without loginAs, the two taps leave the icons and the count of 33 as they were, also on
     * reopening. Subject 2 has no labels, so fenleirongqi is gone. The id is passed as a String
     * extra here.
     */
    @Test
    public void guestLikeAndCollectChangeNothingAndNoLabelHidesTheLabelRow() {
        Intent intent = new Intent().putExtra("id", "2");
        SubjectDetailActivity detail = open(intent);
        assertEquals(View.GONE, detail.findViewById(R.id.fenleirongqi).getVisibility());
        tap(detail.findViewById(R.id.xihuang));
        tap(detail.findViewById(R.id.shoucang));
        assertEquals(R.mipmap.shoucangno, icon(detail, R.id.aixintupian));
        assertEquals("33", text(detail, R.id.guankanrenshu));
        SubjectDetailActivity again = open(intent);
        assertEquals(R.mipmap.dianzann, icon(again, R.id.shoucangtupian));
        assertEquals("33", text(again, R.id.guankanrenshu));
    }

    @Test
    public void aSubjectThatDidNotLoadSharesNothing() {
        // The detail never loads here, so tapping share is expected to start nothing.
        offline(() -> {
            SubjectDetailActivity detail = open(new Intent().putExtra("id", "1"));
            tap(detail.findViewById(R.id.fenxiang));
            assertNull(next(detail));
        });
    }
}
