/*
 * Wires the fingerprint layout to FingerprintLockActivity: four views are found under a root and
 * stored in its fields, the verify button forwards clicks to onViewClicked, and unbind clears
 * both.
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
 * Binds the fingerprint screen; the verify button goes to FingerprintLockActivity.onViewClicked.
 */
public class FingerprintLockActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FingerprintLockActivity target;

    /**
     * Kept so unbind can detach the listener after the activity's field is nulled.
     */
    private View fingerprintVerifyBtnView;

    @UiThread
    public FingerprintLockActivity_ViewBinding(FingerprintLockActivity target) {
        // The decor view is the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FingerprintLockActivity_ViewBinding(final FingerprintLockActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
        target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
        // Throws if the layout has no view with this id or the view is not a TextView.
        target.fingerprintTip = Utils.findRequiredViewAsType(source, R.id.fingerprint_tip, "field 'fingerprintTip'", TextView.class);
        // Found as a plain View first because it is both a field and a click target.
        View fingerprintVerifyBtn = Utils.findRequiredView(source, R.id.fingerprint_verify_btn, "field 'fingerprintVerifyBtn' and method 'onViewClicked'");
        target.fingerprintVerifyBtn = Utils.castView(fingerprintVerifyBtn, R.id.fingerprint_verify_btn, "field 'fingerprintVerifyBtn'", Button.class);
        fingerprintVerifyBtnView = fingerprintVerifyBtn;
        // Debounced, so a double tap writes the verified mark and finishes only once.
        fingerprintVerifyBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FingerprintLockActivity target = this.target;
        // Fails on a second unbind, since target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitleView = null;
        target.toolbarLine = null;
        target.fingerprintTip = null;
        target.fingerprintVerifyBtn = null;

        fingerprintVerifyBtnView.setOnClickListener(null);
        fingerprintVerifyBtnView = null;

        super.unbind();
    }
}
