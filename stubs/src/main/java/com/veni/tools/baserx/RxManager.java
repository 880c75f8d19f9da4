// Stand-in for com.veni.tools.baserx.RxManager: keeps a screen's subscriptions; clear() disposes them all.
package com.veni.tools.baserx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxManager {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable d) {
        disposables.add(d);
    }

    public void clear() {
        disposables.clear();
    }
}
