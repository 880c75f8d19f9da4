/*
 * Binds HeZuoSheDetailActivity's views by id into its fields and sends clicks on four of them
 * (hezuoshechanpin, shoucang, fenxiang and dadianhua) to onViewClicked. Those four views are also
 * kept here so that unbind can detach their listeners. The constructor runs after the base
 * binding. unbind nulls the activity's fields, removes the four listeners and calls the base
 * unbind last. A second unbind then throws.
 */
package com.veldara.vegetables.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

public class HeZuoSheDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. Null afterwards marks the binding as cleared.
   */
  private HeZuoSheDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view. The activity's own field
   * is nulled separately.
   */
  private View hezuoshechanpinView;

  private View shoucangView;

  private View fenxiangView;

  private View dadianhuaView;

  @UiThread
  public HeZuoSheDetailActivity_ViewBinding(HeZuoSheDetailActivity target) {
    // Uses the window decor view as the root, so ids anywhere in the activity window resolve.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  @UiThread
  public HeZuoSheDetailActivity_ViewBinding(final HeZuoSheDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it, castView checks its type for
    // the field, and the same object receives the listener.
    View view;
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.gongsimingzi = Utils.findRequiredViewAsType(source, R.id.gongsimingzi, "field 'gongsimingzi'", TextView.class);
    target.guanzhu = Utils.findRequiredViewAsType(source, R.id.guanzhu, "field 'guanzhu'", Button.class);
    target.faren = Utils.findRequiredViewAsType(source, R.id.faren, "field 'faren'", TextView.class);
    target.zhucezijin = Utils.findRequiredViewAsType(source, R.id.zhucezijin, "field 'zhucezijin'", TextView.class);
    target.biaoqian = Utils.findRequiredViewAsType(source, R.id.biaoqian, "field 'biaoqian'", TextView.class);
    target.homeItemXingming = Utils.findRequiredViewAsType(source, R.id.home_item_xingming, "field 'homeItemXingming'", TextView.class);
    target.hezuoshe = Utils.findRequiredViewAsType(source, R.id.hezuoshe, "field 'hezuoshe'", ImageView.class);
    target.youjiantou = Utils.findRequiredViewAsType(source, R.id.youjiantou, "field 'youjiantou'", ImageView.class);
    // The message names both the field and onViewClicked, so a missing id reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.hezuoshechanpin, "field 'hezuoshechanpin' and method 'onViewClicked'");
    target.hezuoshechanpin = Utils.castView(view, R.id.hezuoshechanpin, "field 'hezuoshechanpin'", RelativeLayout.class);
    hezuoshechanpinView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once. The tapped view is passed along,
    // and its id selects the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
    target.dizhilll = Utils.findRequiredViewAsType(source, R.id.dizhilll, "field 'dizhilll'", RelativeLayout.class);
    target.dianhua = Utils.findRequiredViewAsType(source, R.id.dianhua, "field 'dianhua'", TextView.class);
    target.youxiang = Utils.findRequiredViewAsType(source, R.id.youxiang, "field 'youxiang'", TextView.class);
    target.loginScrollView = Utils.findRequiredViewAsType(source, R.id.login_scrollView, "field 'loginScrollView'", ScrollView.class);
    target.shoucangtupian = Utils.findRequiredViewAsType(source, R.id.shoucangtupian, "field 'shoucangtupian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'onViewClicked'");
    target.shoucang = Utils.castView(view, R.id.shoucang, "field 'shoucang'", LinearLayout.class);
    shoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aixintupian = Utils.findRequiredViewAsType(source, R.id.aixintupian, "field 'aixintupian'", ImageView.class);
    target.favoriteNum = Utils.findRequiredViewAsType(source, R.id.favorite_num, "field 'favoriteNum'", TextView.class);
    // xihuang gets no listener here. The activity sets its click handler in initView.
    target.xihuang = Utils.findRequiredViewAsType(source, R.id.xihuang, "field 'xihuang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fenxiang, "field 'fenxiang' and method 'onViewClicked'");
    target.fenxiang = Utils.castView(view, R.id.fenxiang, "field 'fenxiang'", LinearLayout.class);
    fenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dadianhua, "field 'dadianhua' and method 'onViewClicked'");
    target.dadianhua = Utils.castView(view, R.id.dadianhua, "field 'dadianhua'", RelativeLayout.class);
    dadianhuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.guankanrenshu = Utils.findRequiredViewAsType(source, R.id.guankanrenshu, "field 'guankanrenshu'", TextView.class);
    target.tianyancha = Utils.findRequiredViewAsType(source, R.id.tianyancha, "field 'tianyancha'", RelativeLayout.class);
    // The field name and the layout id are spelled differently. The lookup goes by the id
    // chanpintupian.
    target.chanpingtupian = Utils.findRequiredViewAsType(source, R.id.chanpintupian, "field 'chanpingtupian'", LinearLayout.class);
    target.ivDang = Utils.findRequiredViewAsType(source, R.id.iv_dang, "field 'ivDang'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeZuoSheDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLine = null;
    target.logo = null;
    target.gongsimingzi = null;
    target.guanzhu = null;
    target.faren = null;
    target.zhucezijin = null;
    target.biaoqian = null;
    target.homeItemXingming = null;
    target.hezuoshe = null;
    target.youjiantou = null;
    target.hezuoshechanpin = null;
    target.content = null;
    target.dizhi = null;
    target.dizhilll = null;
    target.dianhua = null;
    target.youxiang = null;
    target.loginScrollView = null;
    target.shoucangtupian = null;
    target.shoucang = null;
    target.aixintupian = null;
    target.favoriteNum = null;
    target.xihuang = null;
    target.fenxiang = null;
    target.dadianhua = null;
    target.toolbarTitleView = null;
    target.guankanrenshu = null;
    target.tianyancha = null;
    target.chanpingtupian = null;
    target.ivDang = null;

    // Removing the listeners drops their captured reference to the activity before the held views
    // are released.
    hezuoshechanpinView.setOnClickListener(null);
    hezuoshechanpinView = null;
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    fenxiangView.setOnClickListener(null);
    fenxiangView = null;
    dadianhuaView.setOnClickListener(null);
    dadianhuaView = null;

    // The base unbind runs last, the reverse of the constructor, where the base binding ran first.
    super.unbind();
  }
}
