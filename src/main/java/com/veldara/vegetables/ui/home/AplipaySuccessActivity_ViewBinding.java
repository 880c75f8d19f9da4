/*
 * Binds the success screen's views into the activity's package-private fields, and routes clicks
 * on the two buttons and the title view to the activity's onViewClicked. Construction does all
 * lookups at once and fails fast if the layout lacks an id. unbind() undoes everything and may be
 * called only once. The three click views are kept in this class's own fields, so their listeners
 * can be detached after the activity's fields are cleared.
 */
package com.veldara.vegetables.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

public class AplipaySuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind(), which uses null as its "already cleared" marker.
   */
  private AplipaySuccessActivity target;

  private View feedbackBtnClickView;

  private View feedbackClickView;

  private View toolbarTitleClickView;

  @UiThread
  public AplipaySuccessActivity_ViewBinding(AplipaySuccessActivity target) {
    // Searching from the decor view covers the whole window, including the toolbar views that the
    // layout holds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AplipaySuccessActivity_ViewBinding(final AplipaySuccessActivity target, View source) {
    // The base binding runs first with the same target and source, and it is undone last in
    // unbind().
    super(target, source);

    this.target = target;

    View view;
    // Throws with a message naming the field if the id is missing from the layout or the view has
    // another type, so a layout rename surfaces here rather than as a later null.
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    target.tipian = Utils.findRequiredViewAsType(source, R.id.tipian, "field 'tipian'", ImageView.class);
    target.wenzi = Utils.findRequiredViewAsType(source, R.id.wenzi, "field 'wenzi'", TextView.class);
    target.zhifujiage = Utils.findRequiredViewAsType(source, R.id.zhifujiage, "field 'zhifujiage'", TextView.class);
    // A clickable view is looked up once and used twice: it is cast into the field and it also
    // gets the listener. That is why the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.feedback_btn, "field 'feedbackBtn' and method 'onViewClicked'");
    target.feedbackBtn = Utils.castView(view, R.id.feedback_btn, "field 'feedbackBtn'", Button.class);
    feedbackBtnClickView = view;
    // The listener captures the final target parameter, not this.target. It keeps working until
    // unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_, "field 'feedback' and method 'onViewClicked'");
    target.feedback = Utils.castView(view, R.id.feedback_, "field 'feedback'", Button.class);
    feedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_title_view, "field 'toolbarTitleView' and method 'onViewClicked'");
    target.toolbarTitleView = Utils.castView(view, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    toolbarTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AplipaySuccessActivity target = this.target;
    // A second unbind() throws instead of failing partway through with nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLine = null;
    target.tipian = null;
    target.wenzi = null;
    target.zhifujiage = null;
    target.feedbackBtn = null;
    target.feedback = null;
    target.toolbarTitleView = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // activity.
    feedbackBtnClickView.setOnClickListener(null);
    feedbackBtnClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
    toolbarTitleClickView.setOnClickListener(null);
    toolbarTitleClickView = null;

    super.unbind();
  }
}
