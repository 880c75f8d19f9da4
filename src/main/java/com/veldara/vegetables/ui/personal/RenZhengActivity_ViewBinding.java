/*
 * Butter Knife binding for RenZhengActivity. The constructor assigns the toolbar, the seven text
 * fields, the description row and label and the submit button from the source view, and attaches
 * debouncing click listeners to the row and the button. unbind nulls the same fields and removes
 * both listeners, then lets the base binding clean up.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

/**
 * Binds the verification form; the description row and the submit button go to
 * RenZhengActivity.onViewClicked.
 */
public class RenZhengActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; null marks the binding as released.
     */
    private RenZhengActivity target;

    /**
     * The two clickable views are kept here so unbind can detach their listeners after the
     * activity's fields are nulled.
     */
    private View renzhengTuwenRlView;
    private View renzhengSubmitBtnView;

    @UiThread
    public RenZhengActivity_ViewBinding(RenZhengActivity target) {
        // Uses the decor view, so the ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RenZhengActivity_ViewBinding(final RenZhengActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout change
        // that drops or retypes a view fails when the activity binds.
        target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
        target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
        target.renzhengCompany = Utils.findRequiredViewAsType(source, R.id.renzheng_company, "field 'renzhengCompany'", EditText.class);
        target.renzhengPerson = Utils.findRequiredViewAsType(source, R.id.renzheng_person, "field 'renzhengPerson'", EditText.class);
        target.renzhengTel = Utils.findRequiredViewAsType(source, R.id.renzheng_tel, "field 'renzhengTel'", EditText.class);
        target.renzhengEmail = Utils.findRequiredViewAsType(source, R.id.renzheng_email, "field 'renzhengEmail'", EditText.class);
        target.renzhengRegistered = Utils.findRequiredViewAsType(source, R.id.renzheng_registered, "field 'renzhengRegistered'", EditText.class);
        target.renzhengProfessional = Utils.findRequiredViewAsType(source, R.id.renzheng_professional, "field 'renzhengProfessional'", EditText.class);
        target.renzhengAddress = Utils.findRequiredViewAsType(source, R.id.renzheng_address, "field 'renzhengAddress'", EditText.class);
        // Fetched as a plain View because it is both a field and a click source; castView then
        // checks that it is a RelativeLayout.
        View renzhengTuwenRl = Utils.findRequiredView(source, R.id.renzheng_tuwen_rl, "field 'renzhengTuwenRl' and method 'onViewClicked'");
        target.renzhengTuwenRl = Utils.castView(renzhengTuwenRl, R.id.renzheng_tuwen_rl, "field 'renzhengTuwenRl'", RelativeLayout.class);
        renzhengTuwenRlView = renzhengTuwenRl;
        // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
        // quick double tap opens the description screen once.
        renzhengTuwenRl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The label is only a field with no click handler; onActivityResult writes into it.
        target.renzhengTuwenTv = Utils.findRequiredViewAsType(source, R.id.renzheng_tuwen_tv, "field 'renzhengTuwenTv'", TextView.class);
        View renzhengSubmitBtn = Utils.findRequiredView(source, R.id.renzheng_submit_btn, "field 'renzhengSubmitBtn' and method 'onViewClicked'");
        target.renzhengSubmitBtn = Utils.castView(renzhengSubmitBtn, R.id.renzheng_submit_btn, "field 'renzhengSubmitBtn'", Button.class);
        renzhengSubmitBtnView = renzhengSubmitBtn;
        // The same debouncing applies here, which keeps a double tap from submitting twice.
        renzhengSubmitBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RenZhengActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitleView = null;
        target.toolbarLine = null;
        target.renzhengCompany = null;
        target.renzhengPerson = null;
        target.renzhengTel = null;
        target.renzhengEmail = null;
        target.renzhengRegistered = null;
        target.renzhengProfessional = null;
        target.renzhengAddress = null;
        target.renzhengTuwenRl = null;
        target.renzhengTuwenTv = null;
        target.renzhengSubmitBtn = null;

        // The listeners are removed so the views stop holding the activity through them.
        renzhengTuwenRlView.setOnClickListener(null);
        renzhengTuwenRlView = null;
        renzhengSubmitBtnView.setOnClickListener(null);
        renzhengSubmitBtnView = null;

        // The base binding is released last.
        super.unbind();
    }
}
