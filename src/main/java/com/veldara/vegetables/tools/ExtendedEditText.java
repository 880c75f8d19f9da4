/*
 * Subclasses the AppCompat edit text without changing its behaviour; it only forwards the three
 * standard view constructors to the parent.
 */
package com.veldara.vegetables.tools;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The edit field of the spec rows (layout scope_item).
 */
public class ExtendedEditText extends AppCompatEditText {

    public ExtendedEditText(Context context) {
        super(context);
    }

    /**
     * This two-argument form is the one layout inflation calls, so the class cannot be used from a
     * layout without it.
     */
    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
