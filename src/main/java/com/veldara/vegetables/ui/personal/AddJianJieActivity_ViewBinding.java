/*
 * Connects the activity's annotated view fields to views in its layout and releases them again.
 * Each field is looked up by id in the source view and must exist with the declared type. Unbind
 * reverses this and then lets the base binding clear its own fields.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.ClearableEditText;
import com.veni.tools.widget.TitleView;

public class AddJianJieActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddJianJieActivity target;

  @UiThread
  public AddJianJieActivity_ViewBinding(AddJianJieActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddJianJieActivity_ViewBinding(AddJianJieActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    target.goumaixuzhi = Utils.findRequiredViewAsType(source, R.id.goumaixuzhi, "field 'goumaixuzhi'", ClearableEditText.class);
    target.goumaixuzhiRl = Utils.findRequiredViewAsType(source, R.id.goumaixuzhi_rl, "field 'goumaixuzhiRl'", RelativeLayout.class);
    target.baocunBtn = Utils.findRequiredViewAsType(source, R.id.baocun_btn, "field 'baocunBtn'", Button.class);
  }

  @Override
  public void unbind() {
    AddJianJieActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call fail with this
    // exception instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.toolbarLine = null;
    target.goumaixuzhi = null;
    target.goumaixuzhiRl = null;
    target.baocunBtn = null;

    super.unbind();
  }
}
