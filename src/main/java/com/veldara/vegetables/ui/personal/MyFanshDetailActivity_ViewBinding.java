/*
 * Assigns MyFanshDetailActivity's twelve view fields to views found by id under a root view. It
 * also connects clicks on the close view to onViewClicked, and unbind reverses both steps. The
 * close view is kept in a field of its own, because unbind must remove its listener after the
 * activity's fields have been cleared.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;

public class MyFanshDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyFanshDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from the close view.
   */
  private View guanbiView;

  @UiThread
  public MyFanshDetailActivity_ViewBinding(MyFanshDetailActivity target) {
    // With no source view given, the activity's decor view is searched, which covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFanshDetailActivity_ViewBinding(final MyFanshDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so every
    // bound view must be in the layout.
    target.personalBgView = Utils.findRequiredViewAsType(source, R.id.personal_bg_view, "field 'personalBgView'", ImageView.class);
    View view;
    // The close view is looked up once and used both for the field and for the click handler.
    // castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.guanbi, "field 'guanbi' and method 'onViewClicked'");
    target.guanbi = Utils.castView(view, R.id.guanbi, "field 'guanbi'", RelativeLayout.class);
    guanbiView = view;
    // Butterknife's DebouncingOnClickListener filters repeated clicks, and doClick passes each
    // accepted click on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.personalHeadLayout = Utils.findRequiredViewAsType(source, R.id.personal_head_layout, "field 'personalHeadLayout'", FrameLayout.class);
    target.toxiang = Utils.findRequiredViewAsType(source, R.id.toxiang, "field 'toxiang'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.gongsiname = Utils.findRequiredViewAsType(source, R.id.gongsiname, "field 'gongsiname'", TextView.class);
    target.qianming = Utils.findRequiredViewAsType(source, R.id.qianming, "field 'qianming'", TextView.class);
    target.qianmingTx = Utils.findRequiredViewAsType(source, R.id.qianming_tx, "field 'qianmingTx'", TextView.class);
    target.qianmingRl = Utils.findRequiredViewAsType(source, R.id.qianming_rl, "field 'qianmingRl'", RelativeLayout.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.jianjieTx = Utils.findRequiredViewAsType(source, R.id.jianjie_tx, "field 'jianjieTx'", TextView.class);
    target.jianjieRl = Utils.findRequiredViewAsType(source, R.id.jianjie_rl, "field 'jianjieRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyFanshDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalBgView = null;
    target.guanbi = null;
    target.personalHeadLayout = null;
    target.toxiang = null;
    target.name = null;
    target.gongsiname = null;
    target.qianming = null;
    target.qianmingTx = null;
    target.qianmingRl = null;
    target.jianjie = null;
    target.jianjieTx = null;
    target.jianjieRl = null;

    // Removing the listener drops the close view's reference to the activity through target.
    guanbiView.setOnClickListener(null);
    guanbiView = null;

    // The parent's bindings are released last.
    super.unbind();
  }
}
