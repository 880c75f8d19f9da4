// Stand-in for com.veni.tools.base.mvp.BasePresenter: holds the view (setVM) and a Context that the
// app's BaseActivity/BaseFragment set before initPresenter(). No abstract methods.
package com.veni.tools.base.mvp;

import android.content.Context;

public abstract class BasePresenter<V extends BaseView> {

    protected V mView;
    public Context mContext;

    public void setVM(V view) {
        mView = view;
    }
}
