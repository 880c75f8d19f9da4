// Stands in for SmartRefreshLayout's ClassicsHeader: a line of text above the content that the
// SmartRefreshLayout uncovers while it is pulled down (the layout sets the text for each state).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Text only here; the library's header also shows an arrow, a progress icon and the last update
 * time.
 */
public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(Color.GRAY);
        setText("下拉刷新");
    }
}
