/*
 * Connects the two views that DaiFaHuoOrderManageFragment needs. The constructor finds the
 * recycler view and the refresh layout by id in source and stores them in the fragment's fields,
 * failing if either is missing or has another type. unbind sets them back to null and then lets
 * the base binding clear its own views.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DaiFaHuoOrderManageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DaiFaHuoOrderManageFragment target;

  @UiThread
  public DaiFaHuoOrderManageFragment_ViewBinding(DaiFaHuoOrderManageFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DaiFaHuoOrderManageFragment target = this.target;
    // Calling unbind twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecyclerView = null;
    target.homeSmartRefreshLayout = null;

    super.unbind();
  }
}
