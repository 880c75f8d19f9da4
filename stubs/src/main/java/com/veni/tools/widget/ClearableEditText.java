// Stand-in for com.veni.tools.widget.ClearableEditText: the app uses only plain EditText members, so this
// is an AppCompatEditText with nothing extra.
package com.veni.tools.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class ClearableEditText extends AppCompatEditText {

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
