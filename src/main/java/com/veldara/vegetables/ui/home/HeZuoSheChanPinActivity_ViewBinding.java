/*
 * Looks up seven views in HeZuoSheChanPinActivity's layout by id, casts each one to its widget
 * type and stores it in the matching activity field. unbind sets those fields back to null.
 * BaseActivity_ViewBinding's constructor runs before these lookups and its unbind runs after these
 * fields are cleared, so the base bindings are set first and released last.
 */
package com.veldara.vegetables.ui.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HeZuoSheChanPinActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HeZuoSheChanPinActivity target;

  @UiThread
  public HeZuoSheChanPinActivity_ViewBinding(HeZuoSheChanPinActivity target) {
    // The window's decor view is the search root, so an id anywhere in the activity window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeZuoSheChanPinActivity_ViewBinding(HeZuoSheChanPinActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in that error message.
    target.homeItemIv = Utils.findRequiredViewAsType(source, R.id.home_item_iv, "field 'homeItemIv'", ImageView.class);
    target.homeItemTitle = Utils.findRequiredViewAsType(source, R.id.home_item_title, "field 'homeItemTitle'", TextView.class);
    target.homeItemXingming = Utils.findRequiredViewAsType(source, R.id.home_item_xingming, "field 'homeItemXingming'", TextView.class);
    target.classRecyclerView = Utils.findRequiredViewAsType(source, R.id.class_recycler_view, "field 'classRecyclerView'", RecyclerView.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_icon_left, "field 'ivLeft'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeZuoSheChanPinActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeItemIv = null;
    target.homeItemTitle = null;
    target.homeItemXingming = null;
    target.classRecyclerView = null;
    target.homeRecyclerView = null;
    target.homeSmartRefreshLayout = null;
    target.ivLeft = null;

    super.unbind();
  }
}
