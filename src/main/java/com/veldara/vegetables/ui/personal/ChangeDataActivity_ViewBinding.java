/*
 * Binds ChangeDataActivity's views in the manner of ButterKnife. The constructor looks up each id
 * in a root view, casts it into the matching activity field, and gives seven clickable views
 * debouncing listeners that forward to onViewClicked. unbind reverses this: it clears the activity
 * fields, detaches those listeners and then calls the base unbind. The base class constructor runs
 * before any field here is bound, and unbind may run only once.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.ClearableEditText;
import com.veni.tools.widget.TitleView;

/**
 * Keeps the target and each clickable view so that unbind can remove their listeners.
 */
public class ChangeDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeDataActivity target;

  private View settingTouxiangView;
  private View settingNameView;
  private View nichengRlView;
  private View shoujihaoView;
  private View qianmingView;
  private View dingweiRlView;
  private View feedbackBtnView;

  @UiThread
  public ChangeDataActivity_ViewBinding(ChangeDataActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeDataActivity_ViewBinding(final ChangeDataActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    // Clickable views are looked up once, cast into the field and kept in a *View field for
    // unbind; setting_name is wired even though onViewClicked has no case for it.
    view = Utils.findRequiredView(source, R.id.setting_touxiang, "field 'settingTouxiang' and method 'onViewClicked'");
    target.settingTouxiang = Utils.castView(view, R.id.setting_touxiang, "field 'settingTouxiang'", ImageView.class);
    settingTouxiangView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on a later
    // main-thread post, so a fast double tap on feedback_btn calls updateData only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_name, "field 'settingName' and method 'onViewClicked'");
    target.settingName = Utils.castView(view, R.id.setting_name, "field 'settingName'", TextView.class);
    settingNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nicheng_rl, "field 'nichengRl' and method 'onViewClicked'");
    target.nichengRl = Utils.castView(view, R.id.nicheng_rl, "field 'nichengRl'", RelativeLayout.class);
    nichengRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shoujihao, "field 'shoujihao' and method 'onViewClicked'");
    target.shoujihao = Utils.castView(view, R.id.shoujihao, "field 'shoujihao'", RelativeLayout.class);
    shoujihaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoujihaoTx = Utils.findRequiredViewAsType(source, R.id.shoujihao_tx, "field 'shoujihaoTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qianming, "field 'qianming' and method 'onViewClicked'");
    target.qianming = Utils.castView(view, R.id.qianming, "field 'qianming'", RelativeLayout.class);
    qianmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dingwei = Utils.findRequiredViewAsType(source, R.id.dingwei, "field 'dingwei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dingwei_rl, "field 'dingweiRl' and method 'onViewClicked'");
    target.dingweiRl = Utils.castView(view, R.id.dingwei_rl, "field 'dingweiRl'", RelativeLayout.class);
    dingweiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_btn, "field 'feedbackBtn' and method 'onViewClicked'");
    target.feedbackBtn = Utils.castView(view, R.id.feedback_btn, "field 'feedbackBtn'", Button.class);
    feedbackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener, so unbind only nulls their fields.
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.regist_captcha_et = Utils.findRequiredViewAsType(source, R.id.regist_captcha_et, "field 'regist_captcha_et'", ClearableEditText.class);
    target.qingmingc = Utils.findRequiredViewAsType(source, R.id.qingming, "field 'qingmingc'", ClearableEditText.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", ClearableEditText.class);
  }

  @Override
  public void unbind() {
    ChangeDataActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the activity no longer holds references to views.
    target.toolbarLine = null;
    target.settingTouxiang = null;
    target.settingName = null;
    target.name = null;
    target.nichengRl = null;
    target.sex = null;
    target.shoujihao = null;
    target.shoujihaoTx = null;
    target.qianming = null;
    target.dingwei = null;
    target.dingweiRl = null;
    target.feedbackBtn = null;
    target.toolbarTitleView = null;
    target.regist_captcha_et = null;
    target.qingmingc = null;
    target.dizhi = null;

    // Each listener is removed before its reference is dropped; otherwise the views would keep a
    // listener that still points at the target.
    settingTouxiangView.setOnClickListener(null);
    settingTouxiangView = null;
    settingNameView.setOnClickListener(null);
    settingNameView = null;
    nichengRlView.setOnClickListener(null);
    nichengRlView = null;
    shoujihaoView.setOnClickListener(null);
    shoujihaoView = null;
    qianmingView.setOnClickListener(null);
    qianmingView = null;
    dingweiRlView.setOnClickListener(null);
    dingweiRlView = null;
    feedbackBtnView.setOnClickListener(null);
    feedbackBtnView = null;

    // The base bindings are released only after this class has cleared its own.
    super.unbind();
  }
}
