package com.veldara.vegetables.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * Binding of BaseActivity: the base has no views of its own; subclass bindings extend it.
 */
public class BaseActivity_ViewBinding implements Unbinder {

    /**
     * The base has no views, so there is nothing to bind.
     */
    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
    }

    @CallSuper
    @Override
    public void unbind() {
    }
}
