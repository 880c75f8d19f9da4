/*
 * Binds the order-confirmation screen's views into ConfirmOrderActivity's fields and connects four
 * clickable views to the activity's single onViewClicked handler. The handler receives the tapped
 * view, so the activity can tell the four apart. The constructor looks up every view by id under
 * the source root and casts it to the field's type. It also keeps the clickable views in this
 * class's own fields. unbind reverses all of this: it nulls the activity's fields, detaches the
 * four listeners and then hands over to the base binding, and it may run only once per binding.
 */
package com.veldara.vegetables.ui.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

public class ConfirmOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ConfirmOrderActivity target;

  /**
   * The clickable views are kept here so that unbind can still remove their listeners after it has
   * nulled the activity's fields.
   */
  private View erView;

  private View feedbackBtnView;

  private View weixinRlView;

  private View zhifubaoRlView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType throws an exception naming the field when the id is absent or
    // the view has another type. A layout change that drops or retypes one of these ids therefore
    // breaks the screen when it is created.
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.dizhistring = Utils.findRequiredViewAsType(source, R.id.dizhistring, "field 'dizhistring'", TextView.class);
    // For a clickable view, the view is looked up once, cast for the field, kept for unbind and
    // given a listener. The description names both the field and the method, so a missing view
    // reports both.
    view = Utils.findRequiredView(source, R.id.er, "field 'er' and method 'onViewClicked'");
    target.er = Utils.castView(view, R.id.er, "field 'er'", RelativeLayout.class);
    erView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the current one has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hezuosheTupian = Utils.findRequiredViewAsType(source, R.id.hezuoshe_tupian, "field 'hezuosheTupian'", ImageView.class);
    target.hezuosheName = Utils.findRequiredViewAsType(source, R.id.hezuoshe_name, "field 'hezuosheName'", TextView.class);
    target.homeItemIv = Utils.findRequiredViewAsType(source, R.id.home_item_iv, "field 'homeItemIv'", ImageView.class);
    target.homeItemTitle = Utils.findRequiredViewAsType(source, R.id.home_item_title, "field 'homeItemTitle'", TextView.class);
    target.homeItemGongneng = Utils.findRequiredViewAsType(source, R.id.home_item_gongneng, "field 'homeItemGongneng'", TextView.class);
    target.homeItemDizhi = Utils.findRequiredViewAsType(source, R.id.home_item_dizhi, "field 'homeItemDizhi'", TextView.class);
    target.homeItemXingming = Utils.findRequiredViewAsType(source, R.id.home_item_xingming, "field 'homeItemXingming'", TextView.class);
    target.shangpin = Utils.findRequiredViewAsType(source, R.id.shangpin, "field 'shangpin'", LinearLayout.class);
    target.danjia = Utils.findRequiredViewAsType(source, R.id.danjia, "field 'danjia'", TextView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", RelativeLayout.class);
    target.peisong = Utils.findRequiredViewAsType(source, R.id.peisong, "field 'peisong'", RelativeLayout.class);
    target.zongjia = Utils.findRequiredViewAsType(source, R.id.zongjia, "field 'zongjia'", TextView.class);
    target.san = Utils.findRequiredViewAsType(source, R.id.san, "field 'san'", RelativeLayout.class);
    target.weixintupian = Utils.findRequiredViewAsType(source, R.id.weixintupian, "field 'weixintupian'", ImageView.class);
    target.weixinS = Utils.findRequiredViewAsType(source, R.id.weixin_s, "field 'weixinS'", RadioButton.class);
    target.zhifubaotupian = Utils.findRequiredViewAsType(source, R.id.zhifubaotupian, "field 'zhifubaotupian'", ImageView.class);
    target.zhifubaoS = Utils.findRequiredViewAsType(source, R.id.zhifubao_s, "field 'zhifubaoS'", RadioButton.class);
    target.dibuzongjia = Utils.findRequiredViewAsType(source, R.id.dibuzongjia, "field 'dibuzongjia'", TextView.class);
    // The submit button shares the same handler; the activity tells it apart by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.feedback_btn, "field 'feedbackBtn' and method 'onViewClicked'");
    target.feedbackBtn = Utils.castView(view, R.id.feedback_btn, "field 'feedbackBtn'", Button.class);
    feedbackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    // Both payment rows also feed onViewClicked; the radio buttons inside them are bound only as
    // fields and get no listener here.
    view = Utils.findRequiredView(source, R.id.weixin_rl, "field 'weixinRl' and method 'onViewClicked'");
    target.weixinRl = Utils.castView(view, R.id.weixin_rl, "field 'weixinRl'", RelativeLayout.class);
    weixinRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifubao_rl, "field 'zhifubaoRl' and method 'onViewClicked'");
    target.zhifubaoRl = Utils.castView(view, R.id.zhifubao_rl, "field 'zhifubaoRl'", RelativeLayout.class);
    zhifubaoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.guigeer = Utils.findRequiredViewAsType(source, R.id.guigeer, "field 'guigeer'", TextView.class);
    target.xuanze = Utils.findRequiredViewAsType(source, R.id.xuanze, "field 'xuanze'", TextView.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any repeat call.
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding; none of
    // these fields may be used after this point.
    target.toolbarLine = null;
    target.dizhi = null;
    target.name = null;
    target.phone = null;
    target.dizhistring = null;
    target.er = null;
    target.hezuosheTupian = null;
    target.hezuosheName = null;
    target.homeItemIv = null;
    target.homeItemTitle = null;
    target.homeItemGongneng = null;
    target.homeItemDizhi = null;
    target.homeItemXingming = null;
    target.shangpin = null;
    target.danjia = null;
    target.jiage = null;
    target.peisong = null;
    target.zongjia = null;
    target.san = null;
    target.weixintupian = null;
    target.weixinS = null;
    target.zhifubaotupian = null;
    target.zhifubaoS = null;
    target.dibuzongjia = null;
    target.feedbackBtn = null;
    target.toolbarTitleView = null;
    target.weixinRl = null;
    target.zhifubaoRl = null;
    target.guigeer = null;
    target.xuanze = null;
    target.homeRecyclerView = null;

    // Listeners are removed through the kept views rather than the activity fields, because those
    // fields were nulled above.
    erView.setOnClickListener(null);
    erView = null;
    feedbackBtnView.setOnClickListener(null);
    feedbackBtnView = null;
    weixinRlView.setOnClickListener(null);
    weixinRlView = null;
    zhifubaoRlView.setOnClickListener(null);
    zhifubaoRlView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
