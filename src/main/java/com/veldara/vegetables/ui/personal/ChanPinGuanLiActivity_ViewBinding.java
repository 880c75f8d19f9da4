/*
 * Binds the seven annotated view fields of ChanPinGuanLiActivity to the views with matching ids
 * and clears them again in unbind. The one-argument constructor searches the window's decor view,
 * so it needs the activity's content view to be set already. The two-argument form searches
 * whatever root it is given. Each lookup throws, naming the field, when its id is absent or the
 * view has another type.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veni.tools.widget.TitleView;

public class ChanPinGuanLiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChanPinGuanLiActivity target;

  @UiThread
  public ChanPinGuanLiActivity_ViewBinding(ChanPinGuanLiActivity target) {
    // Uses the whole window as the search root, which holds the content view set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChanPinGuanLiActivity_ViewBinding(ChanPinGuanLiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
    target.quanxuan = Utils.findRequiredViewAsType(source, R.id.quanxuan, "field 'quanxuan'", CheckBox.class);
    target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", Button.class);
    target.tvQuanXuan = Utils.findRequiredViewAsType(source, R.id.tv_quanxuan, "field 'tvQuanXuan'", TextView.class);
  }

  @Override
  public void unbind() {
    ChanPinGuanLiActivity target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are nulled, so a
    // repeat call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.toolbarLine = null;
    target.homeRecyclerView = null;
    target.homeSmartRefreshLayout = null;
    target.quanxuan = null;
    target.shanchu = null;
    target.tvQuanXuan = null;

    // The parent binding is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
