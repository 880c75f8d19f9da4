/*
 * Wires the change-phone layout to ChangePhoneActivity: six views are found under a root and
 * stored in the activity's fields. The get-code text and the confirm button both forward clicks to
 * onViewClicked, which tells them apart by id. unbind clears the fields and the listeners in turn.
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
 * Binds the change-phone form; the get-code text and the confirm button go to
 * ChangePhoneActivity.onViewClicked.
 */
public class ChangePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChangePhoneActivity target;

    /**
     * Both views are kept here so unbind can remove their listeners after the activity's fields
     * are nulled.
     */
    private View changePhoneGetCodeView;
    private View changePhoneBtnView;

    @UiThread
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
        // Uses the window's decor view as root, so ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
        target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
        target.changePhoneEt = Utils.findRequiredViewAsType(source, R.id.change_phone_et, "field 'changePhoneEt'", EditText.class);
        // A plain TextView acting as a button: it is found once, cast for the field, and given a
        // listener.
        View changePhoneGetCode = Utils.findRequiredView(source, R.id.change_phone_get_code, "field 'changePhoneGetCode' and method 'onViewClicked'");
        target.changePhoneGetCode = Utils.castView(changePhoneGetCode, R.id.change_phone_get_code, "field 'changePhoneGetCode'", TextView.class);
        changePhoneGetCodeView = changePhoneGetCode;
        // Debounced, so a quick double tap asks for one code rather than two.
        changePhoneGetCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.changePhoneCodeEt = Utils.findRequiredViewAsType(source, R.id.change_phone_code_et, "field 'changePhoneCodeEt'", EditText.class);
        View changePhoneBtn = Utils.findRequiredView(source, R.id.change_phone_btn, "field 'changePhoneBtn' and method 'onViewClicked'");
        target.changePhoneBtn = Utils.castView(changePhoneBtn, R.id.change_phone_btn, "field 'changePhoneBtn'", Button.class);
        changePhoneBtnView = changePhoneBtn;
        // A separate debounced listener; both pass the clicked view, whose id onViewClicked
        // switches on.
        changePhoneBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePhoneActivity target = this.target;
        // A second unbind throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitleView = null;
        target.toolbarLine = null;
        target.changePhoneEt = null;
        target.changePhoneGetCode = null;
        target.changePhoneCodeEt = null;
        target.changePhoneBtn = null;

        // Without this, the views would still call onViewClicked on the unbound activity.
        changePhoneGetCodeView.setOnClickListener(null);
        changePhoneGetCodeView = null;
        changePhoneBtnView.setOnClickListener(null);
        changePhoneBtnView = null;

        super.unbind();
    }
}
