// Stand-in for com.veni.tools.base.mvp.BaseView: the MVP view contract; onErrorSuccess is its only method.
package com.veni.tools.base.mvp;

public interface BaseView {

    void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast);
}
