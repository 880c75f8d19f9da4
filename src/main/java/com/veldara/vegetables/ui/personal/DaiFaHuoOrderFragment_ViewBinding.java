/*
 * Connects the two views that DaiFaHuoOrderFragment needs. The constructor finds the recycler view
 * and the refresh layout by id in source and assigns them to the fragment's fields, failing if
 * either is missing or has the wrong type. unbind sets both fields back to null.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DaiFaHuoOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DaiFaHuoOrderFragment target;

  @UiThread
  public DaiFaHuoOrderFragment_ViewBinding(DaiFaHuoOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DaiFaHuoOrderFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecyclerView = null;
    target.homeSmartRefreshLayout = null;

    super.unbind();
  }
}
