// Stand-in for com.veni.tools.base.ui.AlertDialogBuilder: a framework AlertDialog with a title, a message
// and two buttons. The left button is the dialog's POSITIVE button: it runs the left listener, then the
// dialog dismisses. The right button (NEGATIVE, only when its text is set) just dismisses.
package com.veni.tools.base.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class AlertDialogBuilder {

    private final Context ctx;
    private String title;
    private CharSequence message;
    private String left;
    private String right;
    private View.OnClickListener leftListener;

    public AlertDialogBuilder(Context context) {
        ctx = context;
    }

    public AlertDialogBuilder setDialog_title(String title) {
        this.title = title;
        return this;
    }

    public AlertDialogBuilder setDialog_message(CharSequence message) {
        this.message = message;
        return this;
    }

    public AlertDialogBuilder setDialog_Left(String left) {
        this.left = left;
        return this;
    }

    public AlertDialogBuilder setDialog_Right(String right) {
        this.right = right;
        return this;
    }

    public AlertDialogBuilder setLeftlistener(View.OnClickListener listener) {
        leftListener = listener;
        return this;
    }

    public Dialog builder() {
        AlertDialog.Builder b = new AlertDialog.Builder(ctx).setTitle(title).setMessage(message);
        b.setPositiveButton(left, (d, which) -> {
            if (leftListener != null) {
                leftListener.onClick(((AlertDialog) d).getButton(which));
            }
        });
        if (right != null) {
            b.setNegativeButton(right, null);
        }
        return b.create();
    }
}
