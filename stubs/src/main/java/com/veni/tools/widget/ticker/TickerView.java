// Stand-in for com.veni.tools.widget.ticker.TickerView (an animated number text): a plain TextView.
package com.veni.tools.widget.ticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TickerView extends TextView {

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
