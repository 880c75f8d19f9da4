/*
 * Binds YiJianFanKuiActivity's four view fields from a source view and routes regist_btn clicks to
 * onViewClicked; unbind clears the fields and detaches the listener.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

public class YiJianFanKuiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YiJianFanKuiActivity target;

  /**
   * Held here so unbind can remove the click listener this binding installs.
   */
  private View registBtnView;

  @UiThread
  public YiJianFanKuiActivity_ViewBinding(YiJianFanKuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiJianFanKuiActivity_ViewBinding(final YiJianFanKuiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    target.contentTitle = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'contentTitle'", EditText.class);
    // Looked up once and used both as the field and as the click source; the description names the
    // field and the method, so a missing id reports both.
    View view = Utils.findRequiredView(source, R.id.regist_btn, "field 'registBtn' and method 'onViewClicked'");
    target.registBtn = Utils.castView(view, R.id.regist_btn, "field 'registBtn'", Button.class);
    registBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // released, then calls onViewClicked on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    YiJianFanKuiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLine = null;
    target.contentTitle = null;
    target.registBtn = null;
    target.toolbarTitleView = null;

    // Detached so the button no longer calls into the activity after unbinding.
    registBtnView.setOnClickListener(null);
    registBtnView = null;

    super.unbind();
  }
}
