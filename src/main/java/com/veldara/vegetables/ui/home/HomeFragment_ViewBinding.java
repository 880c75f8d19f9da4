/*
 * Connects HomeFragment's seven annotated views to its fields by id: the notice text and bar, the
 * search entry and its container, the tab layout, the pager and the banner. unbind sets them to
 * null again. Each lookup throws if its id is absent from the layout or the view has another type,
 * so a layout change that drops one of these ids fails when binding.
 */
package com.veldara.vegetables.ui.home;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseFragment_ViewBinding;
import com.veldara.vegetables.widget.MyTabLayout;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.gonggaocontent = Utils.findRequiredViewAsType(source, R.id.gonggaocontent, "field 'gonggaocontent'", TextView.class);
    target.sousuo = Utils.findRequiredViewAsType(source, R.id.sousuo, "field 'sousuo'", LinearLayout.class);
    target.gonggao = Utils.findRequiredViewAsType(source, R.id.gonggao, "field 'gonggao'", LinearLayout.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MyTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.home_item_banner, "field 'bannerView'", BGABanner.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared before the fields, so any later unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gonggaocontent = null;
    target.sousuo = null;
    target.gonggao = null;
    target.searchLl = null;
    target.tablayout = null;
    target.viewpager = null;
    target.bannerView = null;

    // The base binding is released only after this class's own fields are cleared.
    super.unbind();
  }
}
