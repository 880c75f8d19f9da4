/*
 * Butter Knife view binding for QiYeDuanFragment: it finds the recycler view and refresh layout
 * under the given root and stores them in the fragment's fields. unbind nulls those fields and
 * then lets the base class unbind.
 */
package com.veldara.vegetables.ui.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QiYeDuanFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QiYeDuanFragment target;

  @UiThread
  public QiYeDuanFragment_ViewBinding(QiYeDuanFragment target, View source) {
    super(target, source);

    this.target = target;

    // If either id is missing, or a view is of the wrong class, this throws during binding.
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QiYeDuanFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecyclerView = null;
    target.homeSmartRefreshLayout = null;

    super.unbind();
  }
}
