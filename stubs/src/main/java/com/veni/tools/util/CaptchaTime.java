// Stand-in for com.veni.tools.util.CaptchaTime: the constructor starts a countdown on the TextView — disabled,
// showing the seconds left ("59s") — and at the end re-enables it with the text it had at the start.
package com.veni.tools.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CaptchaTime {

    public CaptchaTime(final TextView view, long seconds) {
        final CharSequence originalText = view.getText();
        view.setEnabled(false);
        view.setText(seconds + "s");
        new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.setText(originalText);
                view.setEnabled(true);
            }
        }.start();
    }
}
