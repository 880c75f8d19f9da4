/*
 * Wires the intro layout to GeRenJianJieActivity: four views are found under a root and stored in
 * its fields, the edit button forwards clicks to onViewClicked, and unbind clears both.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

/**
 * Binds the intro screen; the edit button goes to GeRenJianJieActivity.onViewClicked.
 */
public class GeRenJianJieActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GeRenJianJieActivity target;

    /**
     * Held so unbind can detach the listener after the field is nulled.
     */
    private View jianjieEditBtnView;

    @UiThread
    public GeRenJianJieActivity_ViewBinding(GeRenJianJieActivity target) {
        // Uses the window's decor view as root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GeRenJianJieActivity_ViewBinding(final GeRenJianJieActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
        target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
        target.jianjieContent = Utils.findRequiredViewAsType(source, R.id.jianjie_content, "field 'jianjieContent'", TextView.class);
        // Found once as a View because it is both a field and a click target, then cast to Button.
        View jianjieEditBtn = Utils.findRequiredView(source, R.id.jianjie_edit_btn, "field 'jianjieEditBtn' and method 'onViewClicked'");
        target.jianjieEditBtn = Utils.castView(jianjieEditBtn, R.id.jianjie_edit_btn, "field 'jianjieEditBtn'", Button.class);
        jianjieEditBtnView = jianjieEditBtn;
        // Debounced, so a quick double tap opens the editor once instead of stacking two.
        jianjieEditBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GeRenJianJieActivity target = this.target;
        // Calling unbind twice throws here, as target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitleView = null;
        target.toolbarLine = null;
        target.jianjieContent = null;
        target.jianjieEditBtn = null;

        // Detaching stops taps reaching an unbound activity.
        jianjieEditBtnView.setOnClickListener(null);
        jianjieEditBtnView = null;

        // The base binding is released last, after this class's views.
        super.unbind();
    }
}
