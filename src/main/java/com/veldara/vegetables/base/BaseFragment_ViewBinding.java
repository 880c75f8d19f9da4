package com.veldara.vegetables.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * Binding of BaseFragment: the base has no views of its own; subclass bindings extend it.
 */
public class BaseFragment_ViewBinding implements Unbinder {

    /**
     * Nothing to bind; subclass bindings chain to this constructor.
     */
    @UiThread
    public BaseFragment_ViewBinding(BaseFragment target, View source) {
    }

    @CallSuper
    @Override
    public void unbind() {
    }
}
