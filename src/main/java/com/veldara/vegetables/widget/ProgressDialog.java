/*
 * Builds its own view tree in code: a title, a horizontal progress bar with a maximum of 100, and
 * right-aligned percentage text. setProgress and setPrecentdes may be called from any thread; both
 * go through onMainThread, which runs the change at once on the main thread or posts it to the
 * main looper otherwise.
 */
package com.veldara.vegetables.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The download dialog: a horizontal progress bar (0-100) over the percentage text.
 * Not cancelable, so it stays until the download ends.
 */
public class ProgressDialog extends Dialog {

    private final ProgressBar progressBar;
    private final TextView percent;

    public ProgressDialog(Context context) {
        super(context);
        // 16dp of padding; at density 2 that is 32 pixels on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("正在下载");
        root.addView(title);
        // The horizontal style attribute is needed; a ProgressBar without it is a spinner that
        // shows no progress value.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Progress is a percentage, 0 to 100.
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        percent = new TextView(context);
        percent.setGravity(Gravity.END);
        percent.setText("0%");
        root.addView(percent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // Neither back nor an outside touch dismisses the dialog; only code that calls dismiss
        // closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Set in onCreate, once the window exists, to stretch the dialog across the full
            // width.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setProgress(final int progress) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(progress);
            }
        });
    }

    /**
     * The text is shown as given, so the caller formats it, for example "42%".
     */
    public void setPrecentdes(final String text) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                percent.setText(text);
            }
        });
    }

    /** Downloads report from a worker thread; the views change on the main thread. */
    private void onMainThread(Runnable action) {
        // Matching loopers means the caller is already on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            // Posted updates run later but in the order posted, because they share the main
            // looper's queue.
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
