/*
 * Binds a StepServiceActivity's title view and step text view, and sends clicks on the start and
 * end buttons to its onViewClicked through debouncing listeners. unbind undoes this: it clears the
 * activity's fields, detaches both listeners, then lets the base binding unbind.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

public class StepServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StepServiceActivity target;

  /**
   * Both button views are kept only so unbind can remove their listeners.
   */
  private View view2131296821;

  private View view2131296820;

  @UiThread
  public StepServiceActivity_ViewBinding(StepServiceActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepServiceActivity_ViewBinding(final StepServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.stepTv = Utils.findRequiredViewAsType(source, R.id.step_tv, "field 'stepTv'", TextView.class);
    // A missing view makes findRequiredView throw, naming the method in its message.
    view = Utils.findRequiredView(source, R.id.step_start, "method 'onViewClicked'");
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_end, "method 'onViewClicked'");
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StepServiceActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.stepTv = null;

    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;

    super.unbind();
  }
}
