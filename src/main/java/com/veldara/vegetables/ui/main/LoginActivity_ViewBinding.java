/*
 * Binds the login screen's views into the activity's fields and routes the phone-login button's
 * clicks through a debouncing listener; unbind clears the fields and detaches the listener. The
 * button view is also kept in this object so unbind can reach it after the activity's field is
 * nulled.
 */
package com.veldara.vegetables.ui.main;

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
 * Binds the login screen's title bar and its phone-login button, whose click goes to
 * LoginActivity.onViewClicked.
 */
public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginActivity target;

    private View loginPhoneBtnView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
        target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
        // The button is first fetched as a plain View so the error text can name both the field
        // and the click method, then cast to Button.
        View loginPhoneBtn = Utils.findRequiredView(source, R.id.login_phone_btn, "field 'loginPhoneBtn' and method 'onViewClicked'");
        target.loginPhoneBtn = Utils.castView(loginPhoneBtn, R.id.login_phone_btn, "field 'loginPhoneBtn'", Button.class);
        loginPhoneBtnView = loginPhoneBtn;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not open
        // the phone login twice.
        loginPhoneBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can call back into the activity.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitleView = null;
        target.toolbarLine = null;
        target.loginPhoneBtn = null;

        // Removing the listener drops its reference to the activity, so the button no longer keeps
        // the activity reachable.
        loginPhoneBtnView.setOnClickListener(null);
        loginPhoneBtnView = null;

        super.unbind();
    }
}
