/*
 * Connects ProductSouSuoActivity's six view fields to their views by id when the activity is
 * bound, and sets them back to null on unbind. The one-argument constructor searches the
 * activity's whole window through its decor view; the two-argument constructor searches the root
 * it is given. Each lookup is required, so a missing view or one of the wrong type throws during
 * binding.
 */
package com.veldara.vegetables.ui.product;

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

public class ProductSouSuoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProductSouSuoActivity target;

  @UiThread
  public ProductSouSuoActivity_ViewBinding(ProductSouSuoActivity target) {
    // Passing the decor view lets every lookup reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSouSuoActivity_ViewBinding(ProductSouSuoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    target.jingyingyewu = Utils.findRequiredViewAsType(source, R.id.jingyingyewu, "field 'jingyingyewu'", ClearableEditText.class);
    target.sousuo = Utils.findRequiredViewAsType(source, R.id.sousuo, "field 'sousuo'", LinearLayout.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProductSouSuoActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.toolbarLine = null;
    target.jingyingyewu = null;
    target.sousuo = null;
    target.homeRecyclerView = null;
    target.homeSmartRefreshLayout = null;

    // The activity's fields are set to null before the base binding releases its own part.
    super.unbind();
  }
}
