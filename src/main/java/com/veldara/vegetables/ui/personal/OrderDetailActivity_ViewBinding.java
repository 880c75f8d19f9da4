/*
 * Connects OrderDetailActivity's view fields to the views in its inflated layout, using
 * ButterKnife's internal helpers. Each constructor looks up every view id in the source view,
 * casts it to the field's type and stores it in the matching field. unbind reverses this by
 * setting each field back to null, then lets the base binding clear its own state. Calls must
 * follow that order: the constructor binds once, and unbind may run once only.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields were filled in. It is null after unbind, and that null is how a second
   * unbind is detected.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // With no source given, the activity window's decor view is searched, so every id in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // The base binding runs first so that fields declared in BaseActivity are filled in before
    // this class's own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent,
    // and ClassCastException-style errors surface as IllegalStateException if the view has a
    // different type. A layout change that drops or retypes any of these ids therefore fails as
    // soon as the screen is bound.
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    target.personalBgView = Utils.findRequiredViewAsType(source, R.id.personal_bg_view, "field 'personalBgView'", ImageView.class);
    target.jiaoyizhong = Utils.findRequiredViewAsType(source, R.id.jiaoyizhong, "field 'jiaoyizhong'", TextView.class);
    target.kuaid = Utils.findRequiredViewAsType(source, R.id.kuaid, "field 'kuaid'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", RelativeLayout.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", ImageView.class);
    target.goumainame = Utils.findRequiredViewAsType(source, R.id.goumainame, "field 'goumainame'", TextView.class);
    target.dizhit = Utils.findRequiredViewAsType(source, R.id.dizhit, "field 'dizhit'", TextView.class);
    target.personalHeadLayout = Utils.findRequiredViewAsType(source, R.id.personal_head_layout, "field 'personalHeadLayout'", FrameLayout.class);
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
    target.zongjia = Utils.findRequiredViewAsType(source, R.id.zongjia, "field 'zongjia'", TextView.class);
    target.zongjiar = Utils.findRequiredViewAsType(source, R.id.zongjiar, "field 'zongjiar'", RelativeLayout.class);
    target.dingdan = Utils.findRequiredViewAsType(source, R.id.dingdan, "field 'dingdan'", RelativeLayout.class);
    target.xiadanshijian = Utils.findRequiredViewAsType(source, R.id.xiadanshijian, "field 'xiadanshijian'", RelativeLayout.class);
    target.san = Utils.findRequiredViewAsType(source, R.id.san, "field 'san'", RelativeLayout.class);
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    // Nulling each field releases the views, so they are not held after the activity is torn down.
    // Any code that touches these fields after unbind gets null.
    target.toolbarLine = null;
    target.personalBgView = null;
    target.jiaoyizhong = null;
    target.kuaid = null;
    target.name = null;
    target.phone = null;
    target.one = null;
    target.dizhi = null;
    target.goumainame = null;
    target.dizhit = null;
    target.personalHeadLayout = null;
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
    target.zongjia = null;
    target.zongjiar = null;
    target.dingdan = null;
    target.xiadanshijian = null;
    target.san = null;
    target.toolbarTitleView = null;
    target.num = null;
    target.time = null;
    target.shuliang = null;

    // The base class clears its fields last, after the subclass is done with target.
    super.unbind();
  }
}
