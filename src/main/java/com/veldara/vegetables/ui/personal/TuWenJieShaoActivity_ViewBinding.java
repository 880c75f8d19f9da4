/*
 * Binds TuWenJieShaoActivity's views, including the text field, picture grid, plus icon and
 * thumbnail. Clicks on the submit button and the add area go to its onViewClicked through
 * debouncing listeners. unbind clears every bound field, detaches both listeners, then lets the
 * base binding unbind, and it may run only once.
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

public class TuWenJieShaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TuWenJieShaoActivity target;

  /**
   * The two clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131296693;

  private View view2131296324;

  @UiThread
  public TuWenJieShaoActivity_ViewBinding(TuWenJieShaoActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuWenJieShaoActivity_ViewBinding(final TuWenJieShaoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.gridView_view = Utils.findRequiredViewAsType(source, R.id.gridView_view, "field 'gridView_view'", GridView.class);
    // regist_btn and add are both fields and click targets, so each is looked up once, cast to its
    // field type and given a listener.
    view = Utils.findRequiredView(source, R.id.regist_btn, "field 'registBtn' and method 'onViewClicked'");
    target.registBtn = Utils.castView(view, R.id.regist_btn, "field 'registBtn'", Button.class);
    view2131296693 = view;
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
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TuWenJieShaoActivity target = this.target;
    // target is nulled below, so a second call throws instead of clearing twice.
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

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;

    super.unbind();
  }
}
