/*
 * Binds OrderManageActivity's title bar, divider, tab layout and pager fields by view id in the
 * constructor, and clears them in unbind. ButterKnife throws if any id is missing or has another
 * type.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veldara.vegetables.widget.MyTabLayout;
import com.veni.tools.widget.TitleView;

public class OrderManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderManageActivity target;

  @UiThread
  public OrderManageActivity_ViewBinding(OrderManageActivity target) {
    // The window's decor view is the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManageActivity_ViewBinding(OrderManageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MyTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderManageActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.toolbarLine = null;
    target.tablayout = null;
    target.viewpager = null;

    super.unbind();
  }
}
