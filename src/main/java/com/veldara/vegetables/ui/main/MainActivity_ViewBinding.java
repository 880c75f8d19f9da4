/*
 * Connects MainActivity's annotated view fields to the views in its layout and clears them again.
 * The constructor looks up each view by id under a root view and assigns it to the matching field.
 * unbind nulls those fields and then lets BaseActivity_ViewBinding release its own bindings.
 */
package com.veldara.vegetables.ui.main;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.next.easynavigation.view.EasyNavigationBar;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every bound view must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the quoted field description when the id is absent or the view is of
    // another type, so a layout missing any of these ids breaks binding.
    target.mainBottomNavigation = Utils.findRequiredViewAsType(source, R.id.main_bottom_navigation, "field 'mainBottomNavigation'", AHBottomNavigation.class);
    target.mainNavView = Utils.findRequiredViewAsType(source, R.id.main_nav_view, "field 'mainNavView'", FrameLayout.class);
    target.mainDrawer = Utils.findRequiredViewAsType(source, R.id.main_drawer, "field 'mainDrawer'", DrawerLayout.class);
    target.mainFramelayout = Utils.findRequiredViewAsType(source, R.id.main_framelayout, "field 'mainFramelayout'", FrameLayout.class);
    target.rbb1 = Utils.findRequiredViewAsType(source, R.id.rbb_1, "field 'rbb1'", RadioButton.class);
    target.rbb2 = Utils.findRequiredViewAsType(source, R.id.rbb_2, "field 'rbb2'", RadioButton.class);
    target.rbb3 = Utils.findRequiredViewAsType(source, R.id.rbb_3, "field 'rbb3'", RadioButton.class);
    target.rbb4 = Utils.findRequiredViewAsType(source, R.id.rbb_4, "field 'rbb4'", RadioButton.class);
    target.rbb5 = Utils.findRequiredViewAsType(source, R.id.rbb_5, "field 'rbb5'", RadioButton.class);
    target.rgTabBar = Utils.findRequiredViewAsType(source, R.id.rg_tab_bar, "field 'rgTabBar'", RadioGroup.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", EasyNavigationBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBottomNavigation = null;
    target.mainNavView = null;
    target.mainDrawer = null;
    target.mainFramelayout = null;
    target.rbb1 = null;
    target.rbb2 = null;
    target.rbb3 = null;
    target.rbb4 = null;
    target.rbb5 = null;
    target.rgTabBar = null;
    target.navigationBar = null;

    // The base class is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
