/*
 * Butter Knife view binding for HomeSouSuoActivity: the constructor looks up six views by id under
 * a root view and stores them in the activity's fields, and unbind later sets those same fields
 * back to null. The base class binding is set up first in the constructor and cleared last in
 * unbind.
 */
package com.veldara.vegetables.ui.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veni.tools.widget.ClearableEditText;
import com.veni.tools.widget.TitleView;

public class HomeSouSuoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeSouSuoActivity target;

  @UiThread
  public HomeSouSuoActivity_ViewBinding(HomeSouSuoActivity target) {
    // With no root given, the window's decor view is used, so the ids are searched across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSouSuoActivity_ViewBinding(HomeSouSuoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so the layout must contain all six views.
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    target.jingyingyewu = Utils.findRequiredViewAsType(source, R.id.jingyingyewu, "field 'jingyingyewu'", ClearableEditText.class);
    target.sousuo = Utils.findRequiredViewAsType(source, R.id.sousuo, "field 'sousuo'", LinearLayout.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeSouSuoActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.toolbarLine = null;
    target.jingyingyewu = null;
    target.sousuo = null;
    target.homeRecyclerView = null;
    target.homeSmartRefreshLayout = null;

    // The base class is unbound after this class has cleared its own fields, which is the reverse
    // of the order used in the constructor.
    super.unbind();
  }
}
