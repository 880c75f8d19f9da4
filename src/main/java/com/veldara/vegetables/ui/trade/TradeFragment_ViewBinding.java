/*
 * Binds the annotated view fields of TradeFragment to views found under a root view, and sets them
 * back to null on unbind. The base binding runs first on construction and last on unbind.
 */
package com.veldara.vegetables.ui.trade;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veni.tools.widget.TitleView;

public class TradeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled on the first unbind; a null value marks the binding as
   * cleared.
   */
  private TradeFragment target;

  @UiThread
  public TradeFragment_ViewBinding(TradeFragment target, View source) {
    // super runs first, so the base class's bindings exist before these fields are set.
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has a different type.
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.toolbarTitleLl = Utils.findRequiredViewAsType(source, R.id.toolbar_title_ll, "field 'toolbarTitleLl'", LinearLayout.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
    target.quanxuan = Utils.findRequiredViewAsType(source, R.id.quanxuan, "field 'quanxuan'", CheckBox.class);
    target.zongjia = Utils.findRequiredViewAsType(source, R.id.zongjia, "field 'zongjia'", TextView.class);
    target.jiesuan = Utils.findRequiredViewAsType(source, R.id.jiesuan, "field 'jiesuan'", RelativeLayout.class);
    target.jiesuanRl = Utils.findRequiredViewAsType(source, R.id.jiesuan_rl, "field 'jiesuanRl'", RelativeLayout.class);
    target.shanchuquanxuan = Utils.findRequiredViewAsType(source, R.id.shanchuquanxuan, "field 'shanchuquanxuan'", CheckBox.class);
    target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", RelativeLayout.class);
    target.shanchuRl = Utils.findRequiredViewAsType(source, R.id.shanchu_rl, "field 'shanchuRl'", RelativeLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view_rl, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TradeFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.toolbarTitleLl = null;
    target.homeRecyclerView = null;
    target.homeSmartRefreshLayout = null;
    target.quanxuan = null;
    target.zongjia = null;
    target.jiesuan = null;
    target.jiesuanRl = null;
    target.shanchuquanxuan = null;
    target.shanchu = null;
    target.shanchuRl = null;
    target.rlEmpty = null;

    // The base class unbinds only after these fields are cleared.
    super.unbind();
  }
}
