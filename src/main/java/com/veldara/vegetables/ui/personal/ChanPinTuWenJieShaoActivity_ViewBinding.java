/*
 * Binds ChanPinTuWenJieShaoActivity's @BindView fields to the views of its layout and sends clicks
 * on regist_btn and add to its onViewClicked, which tells them apart by view id. The constructor
 * looks up each view once and fails if one is missing or of the wrong type. unbind reverses every
 * field and listener before handing off to the base class binding.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

public class ChanPinTuWenJieShaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChanPinTuWenJieShaoActivity target;

  /**
   * Kept so unbind can still remove the listener after the activity's registBtn field has been
   * nulled; addClickTarget serves add the same way.
   */
  private View registBtnClickTarget;

  private View addClickTarget;

  @UiThread
  public ChanPinTuWenJieShaoActivity_ViewBinding(ChanPinTuWenJieShaoActivity target) {
    // Searches the activity's whole decor view, so every id below must be in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChanPinTuWenJieShaoActivity_ViewBinding(final ChanPinTuWenJieShaoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.gridView_view = Utils.findRequiredViewAsType(source, R.id.gridView_view, "field 'gridView_view'", GridView.class);
    view = Utils.findRequiredView(source, R.id.regist_btn, "field 'registBtn' and method 'onViewClicked'");
    target.registBtn = Utils.castView(view, R.id.regist_btn, "field 'registBtn'", Button.class);
    registBtnClickTarget = view;
    // A quick double tap on regist_btn normally reaches onViewClicked once, so the result is set
    // and the activity finished only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.jiahao = Utils.findRequiredViewAsType(source, R.id.jiahao, "field 'jiahao'", ImageView.class);
    target.suolvtu = Utils.findRequiredViewAsType(source, R.id.suolvtu, "field 'suolvtu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", LinearLayout.class);
    addClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChanPinTuWenJieShaoActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLine = null;
    target.content = null;
    target.gridView_view = null;
    target.registBtn = null;
    target.toolbarTitleView = null;
    target.jiahao = null;
    target.suolvtu = null;
    target.add = null;

    // Removing each listener drops its captured reference to the activity.
    registBtnClickTarget.setOnClickListener(null);
    registBtnClickTarget = null;
    addClickTarget.setOnClickListener(null);
    addClickTarget = null;

    super.unbind();
  }
}
