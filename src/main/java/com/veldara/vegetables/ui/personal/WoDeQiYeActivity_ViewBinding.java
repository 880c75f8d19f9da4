/*
 * Binds WoDeQiYeActivity's view fields to views looked up by id in a source view, and clears them
 * again in unbind. Both constructors end in the two-argument one, which runs the base binding
 * first and then fills each field. unbind nulls the same fields and then calls the base unbind, so
 * the binding can be cleared exactly once.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

public class WoDeQiYeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind takes null to mean the bindings were already
   * cleared.
   */
  private WoDeQiYeActivity target;

  @UiThread
  public WoDeQiYeActivity_ViewBinding(WoDeQiYeActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content layout
    // can be found; the layout must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WoDeQiYeActivity_ViewBinding(WoDeQiYeActivity target, View source) {
    // The base binding gets the same target and source, so its fields come from the same view tree
    // as the ones below.
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id throws IllegalStateException naming the field from the
    // description string, and so does a view of the wrong class, so one bad id stops the whole
    // binding.
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.gongsimingzi = Utils.findRequiredViewAsType(source, R.id.gongsimingzi, "field 'gongsimingzi'", TextView.class);
    target.faren = Utils.findRequiredViewAsType(source, R.id.faren, "field 'faren'", TextView.class);
    target.zhucezijin = Utils.findRequiredViewAsType(source, R.id.zhucezijin, "field 'zhucezijin'", TextView.class);
    target.biaoqian = Utils.findRequiredViewAsType(source, R.id.biaoqian, "field 'biaoqian'", TextView.class);
    target.homeItemXingming = Utils.findRequiredViewAsType(source, R.id.home_item_xingming, "field 'homeItemXingming'", TextView.class);
    target.hezuoshe = Utils.findRequiredViewAsType(source, R.id.hezuoshe, "field 'hezuoshe'", ImageView.class);
    target.youjiantou = Utils.findRequiredViewAsType(source, R.id.youjiantou, "field 'youjiantou'", ImageView.class);
    // The class argument must match the layout's real view, here a RelativeLayout, even though the
    // neighbouring hezuoshe is an ImageView.
    target.hezuoshechanpin = Utils.findRequiredViewAsType(source, R.id.hezuoshechanpin, "field 'hezuoshechanpin'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
    target.dizhilll = Utils.findRequiredViewAsType(source, R.id.dizhilll, "field 'dizhilll'", RelativeLayout.class);
    target.dianhua = Utils.findRequiredViewAsType(source, R.id.dianhua, "field 'dianhua'", TextView.class);
    target.dadianhua = Utils.findRequiredViewAsType(source, R.id.dadianhua, "field 'dadianhua'", RelativeLayout.class);
    target.youxiang = Utils.findRequiredViewAsType(source, R.id.youxiang, "field 'youxiang'", TextView.class);
    target.loginScrollView = Utils.findRequiredViewAsType(source, R.id.login_scrollView, "field 'loginScrollView'", ScrollView.class);
    target.shoucangtupian = Utils.findRequiredViewAsType(source, R.id.shoucangtupian, "field 'shoucangtupian'", ImageView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", LinearLayout.class);
    target.aixintupian = Utils.findRequiredViewAsType(source, R.id.aixintupian, "field 'aixintupian'", ImageView.class);
    target.favoriteNum = Utils.findRequiredViewAsType(source, R.id.favorite_num, "field 'favoriteNum'", TextView.class);
    target.xihuang = Utils.findRequiredViewAsType(source, R.id.xihuang, "field 'xihuang'", LinearLayout.class);
    target.fenxiang = Utils.findRequiredViewAsType(source, R.id.fenxiang, "field 'fenxiang'", LinearLayout.class);
    target.tianyancha = Utils.findRequiredViewAsType(source, R.id.tianyancha, "field 'tianyancha'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so the field can be nulled first while the views are still
    // cleared through the local.
    WoDeQiYeActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected while the activity object itself is
    // still reachable.
    target.toolbarTitleView = null;
    target.toolbarLine = null;
    target.logo = null;
    target.gongsimingzi = null;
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
    target.dadianhua = null;
    target.youxiang = null;
    target.loginScrollView = null;
    target.shoucangtupian = null;
    target.shoucang = null;
    target.aixintupian = null;
    target.favoriteNum = null;
    target.xihuang = null;
    target.fenxiang = null;
    target.tianyancha = null;

    // The base class is cleared last, the reverse of the constructor, which bound it first.
    super.unbind();
  }
}
