/*
 * Fills each view field of SubjectDetailActivity by looking up its resource id in a source view
 * and casting it to the field's type, and clears those fields again in unbind. The binding keeps
 * the target so unbind can reach it; the fields set in the constructor and the fields nulled in
 * unbind are the same seventeen.
 */
package com.veldara.vegetables.ui.subject;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

public class SubjectDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as spent.
   */
  private SubjectDetailActivity target;

  @UiThread
  public SubjectDetailActivity_ViewBinding(SubjectDetailActivity target) {
    // Uses the activity window's decor view as the root to search, so any view in the layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectDetailActivity_ViewBinding(SubjectDetailActivity target, View source) {
    // The parent binding runs first with the same target and source.
    super(target, source);

    this.target = target;

    // The string names the field in ButterKnife's error if the id is missing or the view has
    // another type, so binding fails instead of leaving a null field.
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    target.gggg = Utils.findRequiredViewAsType(source, R.id.gggg, "field 'gggg'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
    target.loginScrollView = Utils.findRequiredViewAsType(source, R.id.login_scrollView, "field 'loginScrollView'", ScrollView.class);
    target.shoucangtupian = Utils.findRequiredViewAsType(source, R.id.shoucangtupian, "field 'shoucangtupian'", ImageView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", LinearLayout.class);
    target.aixintupian = Utils.findRequiredViewAsType(source, R.id.aixintupian, "field 'aixintupian'", ImageView.class);
    target.favoriteNum = Utils.findRequiredViewAsType(source, R.id.favorite_num, "field 'favoriteNum'", TextView.class);
    target.xihuang = Utils.findRequiredViewAsType(source, R.id.xihuang, "field 'xihuang'", LinearLayout.class);
    target.fenxiang = Utils.findRequiredViewAsType(source, R.id.fenxiang, "field 'fenxiang'", LinearLayout.class);
    target.tilet = Utils.findRequiredViewAsType(source, R.id.tilet, "field 'tilet'", TextView.class);
    target.guankanrenshu = Utils.findRequiredViewAsType(source, R.id.guankanrenshu, "field 'guankanrenshu'", TextView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.hs_textview, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.fenleirongqi = Utils.findRequiredViewAsType(source, R.id.fenleirongqi, "field 'fenleirongqi'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectDetailActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, and super.unbind runs last, after
    // this class's own fields are cleared.
    this.target = null;

    target.toolbarTitleView = null;
    target.toolbarLine = null;
    target.gggg = null;
    target.time = null;
    target.num = null;
    target.content = null;
    target.loginScrollView = null;
    target.shoucangtupian = null;
    target.shoucang = null;
    target.aixintupian = null;
    target.favoriteNum = null;
    target.xihuang = null;
    target.fenxiang = null;
    target.tilet = null;
    target.guankanrenshu = null;
    target.horizontalScrollView = null;
    target.fenleirongqi = null;

    super.unbind();
  }
}
