// Stand-in for com.veni.tools.listener.OnNoFastClickListener: a click listener that ignores a second click
// within a second of the last accepted one. It declares no other members on purpose: anonymous subclasses
// call their outer class's startActivity/getActivity/viewOnRefresh/context... by simple name.
package com.veni.tools.listener;

import android.os.SystemClock;
import android.view.View;

public abstract class OnNoFastClickListener implements View.OnClickListener {

    private long lastNoFastClickAt = -1;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastNoFastClickAt < 0 || now - lastNoFastClickAt >= 1000) {
            lastNoFastClickAt = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
