/*
 * Binds the views of ChanPinShangChuanActivity's layout to its fields, sends clicks on four of
 * them to the activity's onViewClicked, and undoes all of it in unbind. The constructor looks up
 * each view by id and fails if a view is absent or of the wrong type. It keeps every clickable
 * view in its own field so unbind can later detach that view's listener. The base class binding
 * runs first in the constructor and last in unbind, so its fields are set before these and cleared
 * after them.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veldara.vegetables.widget.ScrollViewListView;
import com.veni.tools.widget.ClearableEditText;
import com.veni.tools.widget.TitleView;

public class ChanPinShangChuanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private ChanPinShangChuanActivity target;

  /**
   * Each ...ClickTarget field keeps a view whose listener unbind must remove after the activity's
   * own field for that view has already been nulled.
   */
  private View addClickTarget;

  private View chanpinxiangqingClickTarget;

  private View baocunBtnClickTarget;

  private View llAddClickTarget;

  @UiThread
  public ChanPinShangChuanActivity_ViewBinding(ChanPinShangChuanActivity target) {
    // Binding an activity searches its window's decor view, so every id looked up below must be
    // somewhere in that window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChanPinShangChuanActivity_ViewBinding(final ChanPinShangChuanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    target.jiahao = Utils.findRequiredViewAsType(source, R.id.jiahao, "field 'jiahao'", ImageView.class);
    target.suolvtu = Utils.findRequiredViewAsType(source, R.id.suolvtu, "field 'suolvtu'", ImageView.class);
    // Looked up as a plain View first because the same view both fills a field and gets a
    // listener. The description names both, so a lookup error says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", LinearLayout.class);
    addClickTarget = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click views share one handler, which receives the clicked view and can tell the
        // four apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.chanpinxiangqing, "field 'chanpinxiangqing' and method 'onViewClicked'");
    target.chanpinxiangqing = Utils.castView(view, R.id.chanpinxiangqing, "field 'chanpinxiangqing'", RelativeLayout.class);
    chanpinxiangqingClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chanpinmingcheng = Utils.findRequiredViewAsType(source, R.id.chanpinmingcheng, "field 'chanpinmingcheng'", ClearableEditText.class);
    target.chanpinjiage = Utils.findRequiredViewAsType(source, R.id.chanpinjiage, "field 'chanpinjiage'", TextView.class);
    target.chanpinkucun = Utils.findRequiredViewAsType(source, R.id.chanpinkucun, "field 'chanpinkucun'", ClearableEditText.class);
    target.goumaixuzhi = Utils.findRequiredViewAsType(source, R.id.goumaixuzhi, "field 'goumaixuzhi'", ClearableEditText.class);
    target.goumaixuzhiRl = Utils.findRequiredViewAsType(source, R.id.goumaixuzhi_rl, "field 'goumaixuzhiRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.baocun_btn, "field 'baocunBtn' and method 'onViewClicked'");
    target.baocunBtn = Utils.castView(view, R.id.baocun_btn, "field 'baocunBtn'", Button.class);
    baocunBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.fenleirongqi = Utils.findRequiredViewAsType(source, R.id.fenleirongqi, "field 'fenleirongqi'", RadioGroup.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ScrollViewListView.class);
    // ll_add is the last of the four click views; its field and listener pair are cleared in
    // unbind along with the other three.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChanPinShangChuanActivity target = this.target;
    // The first unbind nulls target, so any later call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated call fails at the check above.
    this.target = null;

    target.toolbarLine = null;
    target.jiahao = null;
    target.suolvtu = null;
    target.add = null;
    target.gridView = null;
    target.chanpinxiangqing = null;
    target.chanpinmingcheng = null;
    target.chanpinjiage = null;
    target.chanpinkucun = null;
    target.goumaixuzhi = null;
    target.goumaixuzhiRl = null;
    target.baocunBtn = null;
    target.toolbarTitleView = null;
    target.fenleirongqi = null;
    target.listview = null;
    target.llAdd = null;

    // Each anonymous listener captured target, so detaching the listeners stops these views from
    // keeping the activity reachable.
    addClickTarget.setOnClickListener(null);
    addClickTarget = null;
    chanpinxiangqingClickTarget.setOnClickListener(null);
    chanpinxiangqingClickTarget = null;
    baocunBtnClickTarget.setOnClickListener(null);
    baocunBtnClickTarget = null;
    llAddClickTarget.setOnClickListener(null);
    llAddClickTarget = null;

    // The base binding clears its own fields last, the reverse of the constructor, which bound
    // them first.
    super.unbind();
  }
}
