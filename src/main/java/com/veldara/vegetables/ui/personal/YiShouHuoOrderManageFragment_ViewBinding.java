/*
 * Binds YiShouHuoOrderManageFragment's RecyclerView and SmartRefreshLayout from the given source
 * view and nulls them again in unbind.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiShouHuoOrderManageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private YiShouHuoOrderManageFragment target;

  /**
   * There is no one-argument form: the caller supplies the fragment's root view as source, and the
   * base binding is given it first.
   */
  @UiThread
  public YiShouHuoOrderManageFragment_ViewBinding(YiShouHuoOrderManageFragment target, View source) {
    super(target, source);

    this.target = target;

    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YiShouHuoOrderManageFragment target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecyclerView = null;
    target.homeSmartRefreshLayout = null;

    super.unbind();
  }
}
