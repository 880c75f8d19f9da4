/*
 * Binds the product-detail activity's nineteen view fields from its layout. Five of them are text
 * views whose clicks all go to the activity's single onViewClicked. Plain fields are looked up and
 * cast in one call. Each clickable view is found, cast into its field, remembered here and given a
 * debouncing listener. unbind() nulls all nineteen fields, detaches the five listeners, and
 * finally lets the base class clear its own bindings. It must be called exactly once.
 */
package com.veldara.vegetables.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

public class ChanPinDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind(). Its null state is what makes a repeated
   * unbind() throw.
   */
  private ChanPinDetailActivity target;

  /**
   * The five click views are kept apart from the activity's fields so unbind() can still reach
   * them to remove listeners.
   */
  private View hezuoshedibuClickView;

  private View dianhuadibuClickView;

  private View kefudibuClickView;

  private View tianjiaClickView;

  private View goumaiClickView;

  @UiThread
  public ChanPinDetailActivity_ViewBinding(ChanPinDetailActivity target) {
    // Binds against the decor view, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChanPinDetailActivity_ViewBinding(final ChanPinDetailActivity target, View source) {
    // The base binding handles its own fields first, and super.unbind() is called last.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class,
    // naming the field in the message. A layout change to any of these ids breaks construction
    // immediately.
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    // The layout element must be a BGABanner or a subclass of it; any other view type fails the
    // cast here.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.home_item_banner, "field 'bannerView'", BGABanner.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    target.fenxiang = Utils.findRequiredViewAsType(source, R.id.fenxiang, "field 'fenxiang'", ImageView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.xiaoliang = Utils.findRequiredViewAsType(source, R.id.xiaoliang, "field 'xiaoliang'", TextView.class);
    target.kucun = Utils.findRequiredViewAsType(source, R.id.kucun, "field 'kucun'", TextView.class);
    // The layout must declare a ScrollView or a subclass. A scroll container of another class
    // fails here even though the id matches.
    target.loginScrollView = Utils.findRequiredViewAsType(source, R.id.login_scrollView, "field 'loginScrollView'", ScrollView.class);
    // This is the first of five clickable views. Each one is cast to TextView, so the layout may
    // use any TextView subclass, such as a Button, for them.
    view = Utils.findRequiredView(source, R.id.hezuoshedibu, "field 'hezuoshedibu' and method 'onViewClicked'");
    target.hezuoshedibu = Utils.castView(view, R.id.hezuoshedibu, "field 'hezuoshedibu'", TextView.class);
    hezuoshedibuClickView = view;
    // The debouncing listener drops a second tap that arrives before it resets, so quick double
    // taps reach onViewClicked once. The activity tells the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianhuadibu, "field 'dianhuadibu' and method 'onViewClicked'");
    target.dianhuadibu = Utils.castView(view, R.id.dianhuadibu, "field 'dianhuadibu'", TextView.class);
    dianhuadibuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefudibu, "field 'kefudibu' and method 'onViewClicked'");
    target.kefudibu = Utils.castView(view, R.id.kefudibu, "field 'kefudibu'", TextView.class);
    kefudibuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding order does not matter to the activity. All lookups finish before the constructor
    // returns, and no click can arrive until then.
    view = Utils.findRequiredView(source, R.id.tianjia, "field 'tianjia' and method 'onViewClicked'");
    target.tianjia = Utils.castView(view, R.id.tianjia, "field 'tianjia'", TextView.class);
    tianjiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goumai, "field 'goumai' and method 'onViewClicked'");
    target.goumai = Utils.castView(view, R.id.goumai, "field 'goumai'", TextView.class);
    goumaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the resource id differ here. The error message uses the field name, so
    // search the layout for the id when this fails.
    target.chanpingwenzi = Utils.findRequiredViewAsType(source, R.id.chanpinwenzi, "field 'chanpingwenzi'", TextView.class);
    // The field holds the container as a LinearLayout, so the layout element must be a
    // LinearLayout or a subclass.
    target.chanpingtupian = Utils.findRequiredViewAsType(source, R.id.chanpintupian, "field 'chanpingtupian'", LinearLayout.class);
    target.goumaixuzhi = Utils.findRequiredViewAsType(source, R.id.goumaixuzhi, "field 'goumaixuzhi'", RelativeLayout.class);
    target.goumaixuzhineirong = Utils.findRequiredViewAsType(source, R.id.goumaixuzhineirong, "field 'goumaixuzhineirong'", TextView.class);
  }

  @Override
  public void unbind() {
    ChanPinDetailActivity target = this.target;
    // Guards against double unbinding. this.target is cleared before the fields, so a failure
    // further on cannot allow a second run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen fields are nulled, so activity code that runs after unbind() sees nulls instead
    // of detached views.
    target.toolbarTitleView = null;
    target.toolbarLine = null;
    target.bannerView = null;
    target.jiage = null;
    target.fenxiang = null;
    target.shoucang = null;
    target.title = null;
    target.xiaoliang = null;
    target.kucun = null;
    target.loginScrollView = null;
    target.hezuoshedibu = null;
    target.dianhuadibu = null;
    target.kefudibu = null;
    target.tianjia = null;
    target.goumai = null;
    target.chanpingwenzi = null;
    target.chanpingtupian = null;
    target.goumaixuzhi = null;
    target.goumaixuzhineirong = null;

    // Each listener is removed before its reference is dropped. The fields are non-null here
    // because the constructor set all five or threw.
    hezuoshedibuClickView.setOnClickListener(null);
    hezuoshedibuClickView = null;
    dianhuadibuClickView.setOnClickListener(null);
    dianhuadibuClickView = null;
    kefudibuClickView.setOnClickListener(null);
    kefudibuClickView = null;
    tianjiaClickView.setOnClickListener(null);
    tianjiaClickView = null;
    goumaiClickView.setOnClickListener(null);
    goumaiClickView = null;

    // Runs last, reversing the constructor's order.
    super.unbind();
  }
}
