/*
 * Gives each tab its own title TextView with the id android.R.id.text1, so that styleTab can set
 * its size and weight, and restyles tabs on selection changes through a listener. The setters
 * store sizes and boldness and restyle all tabs at once. When indicatorWidth is positive,
 * TabLayout's own indicator is hidden by setting its height to 0, and dispatchDraw draws a bar of
 * that width centred on the selected tab. indicatorWidth and indicatorHeight are shared between
 * the setters and dispatchDraw.
 */
package com.veldara.vegetables.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A TabLayout whose tab titles can have their own selected and unselected sizes, a bold
 * selected title, and a fixed-width indicator centred under the selected tab.
 */
public class MyTabLayout extends TabLayout {

    /**
     * Sizes are in pixels; both start at 14sp.
     */
    private float selectedTextSize;
    private float unselectedTextSize;
    private boolean selectedBold;
    /** 0: the usual indicator across the whole tab. */
    private int indicatorWidth;
    /**
     * Kept apart from the superclass, whose indicator height is 0 while the fixed-width bar is in
     * use.
     */
    private int indicatorHeight;
    /**
     * Its colour follows tabIndicatorColor from XML and setSelectedTabIndicatorColor.
     */
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyTabLayout(Context context) {
        this(context, null);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // 14sp in pixels; with scaledDensity 3 both sizes start at 42.
        selectedTextSize = unselectedTextSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        // Reads the attributes TabLayout reads, so the drawn bar takes the XML colour and height,
        // with 2dp as the default height.
        TypedArray a = context.obtainStyledAttributes(attrs, android.support.design.R.styleable.TabLayout,
                defStyleAttr, android.support.design.R.style.Widget_Design_TabLayout);
        indicatorPaint.setColor(a.getColor(android.support.design.R.styleable.TabLayout_tabIndicatorColor, 0xFF000000));
        indicatorHeight = a.getDimensionPixelSize(android.support.design.R.styleable.TabLayout_tabIndicatorHeight, (int) (2 * density));
        a.recycle();
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                styleTab(tab, true);
                // Redraws so that dispatchDraw moves the bar to the new tab.
                invalidate();
            }

            @Override
            public void onTabUnselected(Tab tab) {
                styleTab(tab, false);
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    /**
     * Every tab shows its title in a TextView of its own (id text1, which TabLayout fills with
     * the tab text and marks selected), so its size and weight stay as set here.
     */
    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        // A tab that already has a custom view keeps it; styleTab then only styles it if it holds
        // a text1 view.
        if (tab.getCustomView() == null) {
            TextView title = new TextView(getContext());
            title.setId(android.R.id.text1);
            title.setGravity(Gravity.CENTER);
            title.setMaxLines(1);
            // Applies the colour state list to the title, so the selected colour still follows the
            // view's selected state.
            if (getTabTextColors() != null) {
                title.setTextColor(getTabTextColors());
            }
            tab.setCustomView(title);
        }
        super.addTab(tab, position, setSelected);
        // Styled after super.addTab, which settles whether the tab is selected.
        styleTab(tab, tab.isSelected());
    }

    /**
     * Values are pixels, not sp; every tab takes them at once.
     */
    public void setTabTextSize(int selectedPx, int unselectedPx) {
        selectedTextSize = selectedPx;
        unselectedTextSize = unselectedPx;
        restyleTabs();
    }

    public void setTextSelectedBold(boolean bold) {
        selectedBold = bold;
        restyleTabs();
    }

    public void setTabIndicatorWidth(int px) {
        indicatorWidth = px;
        // A positive width sets the superclass height to 0 so only the fixed-width bar shows; 0
        // brings back the usual indicator at indicatorHeight.
        super.setSelectedTabIndicatorHeight(px > 0 ? 0 : indicatorHeight);
        invalidate();
    }

    public void setSelectedIndicatorHeight(int px) {
        indicatorHeight = px;
        // The same rule as setTabIndicatorWidth, so the two setters can be called in either order.
        super.setSelectedTabIndicatorHeight(indicatorWidth > 0 ? 0 : px);
        invalidate();
    }

    @Override
    public void setSelectedTabIndicatorColor(int color) {
        super.setSelectedTabIndicatorColor(color);
        // Keeps the drawn bar the same colour as the usual indicator.
        indicatorPaint.setColor(color);
        invalidate();
    }

    private void restyleTabs() {
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            styleTab(tab, tab.isSelected());
        }
    }

    private void styleTab(Tab tab, boolean selected) {
        View custom = tab.getCustomView();
        // findViewById also matches the custom view itself, so a bare TextView with the id text1
        // is found.
        TextView title = custom == null ? null : custom.findViewById(android.R.id.text1);
        if (title == null) {
            return;
        }
        // COMPLEX_UNIT_PX keeps the stored pixel sizes from being scaled a second time.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectedTextSize : unselectedTextSize);
        title.setTypeface(Typeface.DEFAULT, selected && selectedBold ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the bar sits on top of the tabs.
        super.dispatchDraw(canvas);
        int position = getSelectedTabPosition();
        // Nothing is drawn with no fixed width, no height, no selected tab (position -1) or no
        // children.
        if (indicatorWidth <= 0 || indicatorHeight <= 0 || position < 0 || getChildCount() == 0) {
            return;
        }
        // The first child is taken as the strip that holds the tab views in tab order.
        ViewGroup strip = (ViewGroup) getChildAt(0);
        View tabView = strip.getChildAt(position);
        if (tabView == null) {
            return;
        }
        // The centre of the tab within this view; for example, strip left 0, tab left 360 and
        // width 360 give 540, and a 60-pixel bar then spans 510 to 570.
        float centre = strip.getLeft() + tabView.getLeft() + tabView.getWidth() / 2f;
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(centre - indicatorWidth / 2f, bottom - indicatorHeight,
                centre + indicatorWidth / 2f, bottom, indicatorPaint);
    }
}
