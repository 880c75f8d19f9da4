/*
 * Attaches BindPhoneActivity's eight view fields to views found by id, and routes the submit
 * button's clicks to onViewClicked. The one-argument constructor uses the window's decor view as
 * the root, so the layout must already be set. unbind clears every field, detaches the button's
 * listener and then defers to the base binding. A second call to unbind throws.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.ClearableEditText;
import com.veni.tools.widget.TitleView;
import com.veni.tools.widget.VerificationCodeView;

public class BindPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindPhoneActivity target;

  /**
   * Holds the submit button so that unbind can remove the click listener it set.
   */
  private View view7f0901b5;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    target.registMobileEt = Utils.findRequiredViewAsType(source, R.id.regist_mobile_et, "field 'registMobileEt'", ClearableEditText.class);
    target.registCaptchaEt = Utils.findRequiredViewAsType(source, R.id.regist_captcha_et, "field 'registCaptchaEt'", ClearableEditText.class);
    target.registGetVercode = Utils.findRequiredViewAsType(source, R.id.regist_get_vercode, "field 'registGetVercode'", VerificationCodeView.class);
    target.registGetCaptcha = Utils.findRequiredViewAsType(source, R.id.regist_get_captcha, "field 'registGetCaptcha'", TextView.class);
    // The message names both the field and the click method, so a missing button is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.regist_btn, "field 'registBtn' and method 'onViewClicked'");
    target.registBtn = Utils.castView(view, R.id.regist_btn, "field 'registBtn'", Button.class);
    view7f0901b5 = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the main
    // thread's next pass, so one tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.registContentLl = Utils.findRequiredViewAsType(source, R.id.regist_content_ll, "field 'registContentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of reaching a nulled
    // button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.toolbarLine = null;
    target.registMobileEt = null;
    target.registCaptchaEt = null;
    target.registGetVercode = null;
    target.registGetCaptcha = null;
    target.registBtn = null;
    target.registContentLl = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;

    super.unbind();
  }
}
