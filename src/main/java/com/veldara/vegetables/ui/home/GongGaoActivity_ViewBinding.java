/*
 * Binds the announcement screen's toolbar line, title bar and three text views into
 * GongGaoActivity's fields, with no click handlers. unbind nulls them once and then defers to the
 * base binding.
 */
package com.veldara.vegetables.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

public class GongGaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GongGaoActivity target;

  @UiThread
  public GongGaoActivity_ViewBinding(GongGaoActivity target) {
    // Uses the window's decor view as the lookup root, so these ids must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongGaoActivity_ViewBinding(GongGaoActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong view type throws at construction, with the field named in the
    // message.
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    GongGaoActivity target = this.target;
    // A repeat unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLine = null;
    target.title = null;
    target.time = null;
    target.content = null;
    target.toolbarTitleView = null;

    super.unbind();
  }
}
