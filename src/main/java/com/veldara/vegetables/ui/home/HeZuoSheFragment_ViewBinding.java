/*
 * Connects HeZuoSheFragment's RecyclerView and SmartRefreshLayout fields to the views with the
 * matching ids, and clears them on unbind. findRequiredViewAsType throws if either id is missing
 * from the layout or holds a view of another type.
 */
package com.veldara.vegetables.ui.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HeZuoSheFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HeZuoSheFragment target;

  @UiThread
  public HeZuoSheFragment_ViewBinding(HeZuoSheFragment target, View source) {
    super(target, source);

    this.target = target;

    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HeZuoSheFragment target = this.target;
    // A second unbind throws instead of passing quietly, because the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecyclerView = null;
    target.homeSmartRefreshLayout = null;

    super.unbind();
  }
}
