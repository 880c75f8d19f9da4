/*
 * Wires the change-password layout to ChangePasswerActivity: it finds five views under a root,
 * assigns them to the activity's fields, hooks the button's clicks, and undoes all of it in
 * unbind.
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

/**
 * Binds the change-password form; the confirm button goes to ChangePasswerActivity.onViewClicked.
 */
public class ChangePasswerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChangePasswerActivity target;

    /**
     * Kept only so unbind can remove the click listener after the activity's field has been
     * cleared.
     */
    private View passwerBtnView;

    @UiThread
    public ChangePasswerActivity_ViewBinding(ChangePasswerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswerActivity_ViewBinding(final ChangePasswerActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
        target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
        target.passwerNewEt = Utils.findRequiredViewAsType(source, R.id.passwer_new_et, "field 'passwerNewEt'", EditText.class);
        target.passwerAgainEt = Utils.findRequiredViewAsType(source, R.id.passwer_again_et, "field 'passwerAgainEt'", EditText.class);
        // The button is both a field and a click target, so it is found once as a plain View, then
        // cast for the field and given the listener.
        View passwerBtn = Utils.findRequiredView(source, R.id.passwer_btn, "field 'passwerBtn' and method 'onViewClicked'");
        target.passwerBtn = Utils.castView(passwerBtn, R.id.passwer_btn, "field 'passwerBtn'", Button.class);
        passwerBtnView = passwerBtn;
        // The debouncing listener drops a repeat tap that arrives before the first has been
        // handled, so a double tap submits once.
        passwerBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswerActivity target = this.target;
        // target is nulled before the fields, so a second unbind throws here instead of touching
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitleView = null;
        target.toolbarLine = null;
        target.passwerNewEt = null;
        target.passwerAgainEt = null;
        target.passwerBtn = null;

        // Removing the listener stops the view from calling onViewClicked on an activity that is
        // unbound.
        passwerBtnView.setOnClickListener(null);
        passwerBtnView = null;

        super.unbind();
    }
}
