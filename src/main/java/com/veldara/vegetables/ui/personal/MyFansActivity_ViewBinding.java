/*
 * Assigns MyFansActivity's four view fields to the views with matching ids under a root view, and
 * sets them back to null on unbind.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veni.tools.widget.TitleView;

public class MyFansActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyFansActivity target;

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target) {
    // With no source view given, the activity's decor view is searched, which covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain all four views.
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    MyFansActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecyclerView = null;
    target.homeSmartRefreshLayout = null;
    target.toolbarLine = null;
    target.toolbarTitleView = null;

    // The parent's bindings are released last, after this class's fields are nulled.
    super.unbind();
  }
}
