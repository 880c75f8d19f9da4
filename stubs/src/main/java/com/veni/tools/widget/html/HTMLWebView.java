// Stand-in for com.veni.tools.widget.html.HTMLWebView: a WebView.
package com.veni.tools.widget.html;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class HTMLWebView extends WebView {

    public HTMLWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
