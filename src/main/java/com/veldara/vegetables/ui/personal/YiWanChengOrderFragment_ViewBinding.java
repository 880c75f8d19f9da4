/*
 * Fills YiWanChengOrderFragment's two bound views after the base binding has run, looking each one
 * up by id in the inflated layout. findRequiredViewAsType throws when a view is missing or has the
 * wrong type, so the fields are never silently left null.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiWanChengOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  private YiWanChengOrderFragment target;

  @UiThread
  public YiWanChengOrderFragment_ViewBinding(YiWanChengOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YiWanChengOrderFragment target = this.target;
    // unbind may run only once: the first call clears target, and a second call throws. The fields
    // are set to null before super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecyclerView = null;
    target.homeSmartRefreshLayout = null;

    super.unbind();
  }
}
