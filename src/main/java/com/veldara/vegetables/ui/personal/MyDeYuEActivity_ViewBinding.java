/*
 * Fills MyDeYuEActivity's eight view fields from a root view and clears them in unbind. No click
 * listeners are attached here, so unbind only nulls the fields once and then lets the base class
 * clear its own.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDeYuEActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyDeYuEActivity target;

  @UiThread
  public MyDeYuEActivity_ViewBinding(MyDeYuEActivity target) {
    // The window's decor view is the root, so views from the header and from the list area are
    // both found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDeYuEActivity_ViewBinding(MyDeYuEActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup is required. A missing id or a view of another type throws while the activity
    // is being bound, and the quoted field name appears in the message.
    target.personalBgView = Utils.findRequiredViewAsType(source, R.id.personal_bg_view, "field 'personalBgView'", ImageView.class);
    target.guanbi = Utils.findRequiredViewAsType(source, R.id.guanbi, "field 'guanbi'", RelativeLayout.class);
    target.zongyue = Utils.findRequiredViewAsType(source, R.id.zongyue, "field 'zongyue'", TextView.class);
    target.jine = Utils.findRequiredViewAsType(source, R.id.jine, "field 'jine'", TextView.class);
    target.tixian = Utils.findRequiredViewAsType(source, R.id.tixian, "field 'tixian'", Button.class);
    target.personalHeadLayout = Utils.findRequiredViewAsType(source, R.id.personal_head_layout, "field 'personalHeadLayout'", FrameLayout.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyDeYuEActivity target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalBgView = null;
    target.guanbi = null;
    target.zongyue = null;
    target.jine = null;
    target.tixian = null;
    target.personalHeadLayout = null;
    target.homeRecyclerView = null;
    target.homeSmartRefreshLayout = null;

    // The base class clears its bindings after this class's fields are nulled.
    super.unbind();
  }
}
