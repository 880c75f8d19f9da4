/*
 * Fills MyCollectActivity's four view fields from a root view and clears them in unbind. No click
 * listeners are attached, so unbind only nulls the fields and lets the base class finish.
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

public class MyCollectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // The window's decor view is used as the root so that every id in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or one of the wrong type throws at bind time with the quoted field name.
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MyTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLine = null;
    target.tablayout = null;
    target.viewpager = null;
    target.toolbarTitleView = null;

    super.unbind();
  }
}
