package com.veldara.vegetables.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.veldara.vegetables.R;

/**
 * The bottom sheet where a product's spec and quantity are chosen (layout popup_good_size);
 * the caller fills and wires its views through getContentView().
 */
public class GoodSizePopupwindow extends PopupWindow {

    public GoodSizePopupwindow(Activity activity) {
        // Focusable, so it takes the back key and touches while shown.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_good_size, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // A background is set so the outside touch closes the window.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // Slides in from the bottom, as the keyboard does.
        setAnimationStyle(android.R.style.Animation_InputMethod);
    }
}
