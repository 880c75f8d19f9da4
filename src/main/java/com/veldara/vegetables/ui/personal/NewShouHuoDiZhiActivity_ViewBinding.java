/*
 * Butter Knife binding for NewShouHuoDiZhiActivity. The constructor fills the toolbar and form
 * fields from the source view and hooks the save button to onViewClicked. unbind clears the fields
 * and the click listener again.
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
 * Binds the address form; the save button goes to NewShouHuoDiZhiActivity.onViewClicked.
 */
public class NewShouHuoDiZhiActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NewShouHuoDiZhiActivity target;

    /**
     * Kept so unbind can remove the listener after the activity's own field is nulled.
     */
    private View dizhiSaveBtnView;

    @UiThread
    public NewShouHuoDiZhiActivity_ViewBinding(NewShouHuoDiZhiActivity target) {
        // Searches the whole window, starting at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewShouHuoDiZhiActivity_ViewBinding(final NewShouHuoDiZhiActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
        target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
        target.dizhiName = Utils.findRequiredViewAsType(source, R.id.dizhi_name, "field 'dizhiName'", EditText.class);
        target.dizhiPhone = Utils.findRequiredViewAsType(source, R.id.dizhi_phone, "field 'dizhiPhone'", EditText.class);
        target.dizhiAddress = Utils.findRequiredViewAsType(source, R.id.dizhi_address, "field 'dizhiAddress'", EditText.class);
        // Found once as a plain View because it serves both as a field and as a click target;
        // castView then checks that it is a Button.
        View dizhiSaveBtn = Utils.findRequiredView(source, R.id.dizhi_save_btn, "field 'dizhiSaveBtn' and method 'onViewClicked'");
        target.dizhiSaveBtn = Utils.castView(dizhiSaveBtn, R.id.dizhi_save_btn, "field 'dizhiSaveBtn'", Button.class);
        dizhiSaveBtnView = dizhiSaveBtn;
        // Butter Knife's debouncing listener drops clicks that arrive before its posted re-enable
        // runs, which stops a burst of taps from firing several saves.
        dizhiSaveBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewShouHuoDiZhiActivity target = this.target;
        // Rejects a second unbind, as target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitleView = null;
        target.toolbarLine = null;
        target.dizhiName = null;
        target.dizhiPhone = null;
        target.dizhiAddress = null;
        target.dizhiSaveBtn = null;

        // Removing the listener lets the button drop its reference to the activity.
        dizhiSaveBtnView.setOnClickListener(null);
        dizhiSaveBtnView = null;

        super.unbind();
    }
}
