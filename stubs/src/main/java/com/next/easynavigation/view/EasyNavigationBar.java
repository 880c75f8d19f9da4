// Stands in for EasyNavigationBar (com.next.easynavigation): a bottom tab bar with its own fragment
// container above it. Each tab is an icon (normal or selected drawable) over a title; clicking a tab
// asks the OnTabClickListener first and shows that tab's fragment unless the listener answers true.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    private static final int NORMAL_TEXT_COLOR = 0xff999999;
    private static final int SELECTED_TEXT_COLOR = 0xff333333;

    private final FrameLayout container;
    private final LinearLayout tabRow;
    private String[] titles;
    private int[] normalIcons;
    private int[] selectIcons;
    private List<Fragment> fragments;
    private FragmentManager manager;
    private OnTabClickListener tabClickListener;
    private final List<Fragment> added = new ArrayList<>();

    /**
     * Unlike the library, this reads no XML attributes and has no builder settings for bar height,
     * icon size, text size or colours; all of these are fixed here.
     */
    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        container.setId(View.generateViewId());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        View line = new View(context);
        line.setBackgroundColor(0xffe5e5e5);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        tabRow.setBackgroundColor(Color.WHITE);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, dp(50)));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        titles = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        normalIcons = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        selectIcons = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        fragments = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        manager = fragmentManager;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
        return this;
    }

    /** Makes one tab per title and shows the first fragment. */
    public EasyNavigationBar build() {
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(dp(24), dp(24)));
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the listener may talk to the tab's fragment, so that one is added first
                    addFragment(position);
                    if (!tabClickListener.onTabClickEvent(v, position)) {
                        showTab(position);
                    }
                }
            });
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        showTab(0);
        return this;
    }

    private void addFragment(int position) {
        Fragment fragment = fragments.get(position);
        if (added.contains(fragment)) {
            return;
        }
        added.add(fragment);
        manager.beginTransaction().add(container.getId(), fragment).hide(fragment).commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    private void showTab(int position) {
        Fragment fragment = fragments.get(position);
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment other : added) {
            if (other != fragment) {
                transaction.hide(other);
            }
        }
        if (added.contains(fragment)) {
            transaction.show(fragment);
        } else {
            added.add(fragment);
            transaction.add(container.getId(), fragment);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < titles.length; i++) {
            boolean selected = i == position;
            LinearLayout tab = (LinearLayout) tabRow.getChildAt(i);
            ((ImageView) tab.getChildAt(0)).setImageResource((selected ? selectIcons : normalIcons)[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? SELECTED_TEXT_COLOR : NORMAL_TEXT_COLOR);
            tab.setSelected(selected);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }
}
