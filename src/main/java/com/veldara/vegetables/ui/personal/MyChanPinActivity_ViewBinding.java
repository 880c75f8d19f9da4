/*
 * Connects MyChanPinActivity's annotated fields and click method to views found under a root view,
 * and undoes that in unbind. Each of the four rows is looked up once and cast into its activity
 * field. The row is also kept in a private field so its listener can be removed later. It then
 * gets a debouncing listener that forwards to onViewClicked. The toolbar views are bound as plain
 * fields. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

public class MyChanPinActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null in unbind, where that null also marks the bindings as already cleared.
   */
  private MyChanPinActivity target;

  /**
   * These private copies outlive the activity's fields, so unbind can still reach each view to
   * detach its listener after those fields are nulled.
   */
  private View wodeyueView;
  private View shangchuanchanpinView;
  private View guanlichanpinView;
  private View dingdanguanliView;

  @UiThread
  public MyChanPinActivity_ViewBinding(MyChanPinActivity target) {
    // The window's decor view is the root of the whole window, so ids in both the toolbar and the
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyChanPinActivity_ViewBinding(final MyChanPinActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or one of the wrong type throws while the activity is being bound, and the
    // quoted description names the field in the message.
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    View view;
    // The lookup and the cast are separate because one view serves both the field and the click
    // method. The description names both.
    view = Utils.findRequiredView(source, R.id.wodeyue, "field 'wodeyue' and method 'onViewClicked'");
    target.wodeyue = Utils.castView(view, R.id.wodeyue, "field 'wodeyue'", RelativeLayout.class);
    wodeyueView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable has run on the main
    // thread, so a quick double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangchuanchanpin, "field 'shangchuanchanpin' and method 'onViewClicked'");
    target.shangchuanchanpin = Utils.castView(view, R.id.shangchuanchanpin, "field 'shangchuanchanpin'", RelativeLayout.class);
    shangchuanchanpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanlichanpin, "field 'guanlichanpin' and method 'onViewClicked'");
    target.guanlichanpin = Utils.castView(view, R.id.guanlichanpin, "field 'guanlichanpin'", RelativeLayout.class);
    guanlichanpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingdanguanli, "field 'dingdanguanli' and method 'onViewClicked'");
    target.dingdanguanli = Utils.castView(view, R.id.dingdanguanli, "field 'dingdanguanli'", RelativeLayout.class);
    dingdanguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable after this.target is cleared.
    MyChanPinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.toolbarLine = null;
    target.wodeyue = null;
    target.shangchuanchanpin = null;
    target.guanlichanpin = null;
    target.dingdanguanli = null;

    // The anonymous listeners hold the activity. Removing them stops the views from keeping it
    // alive.
    wodeyueView.setOnClickListener(null);
    wodeyueView = null;
    shangchuanchanpinView.setOnClickListener(null);
    shangchuanchanpinView = null;
    guanlichanpinView.setOnClickListener(null);
    guanlichanpinView = null;
    dingdanguanliView.setOnClickListener(null);
    dingdanguanliView = null;

    // The base class clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
