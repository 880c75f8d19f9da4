/*
 * Looks up the privacy screen's three views under a root view, stores them in the activity's
 * fields, and sets them back to null on unbind; no click handlers are attached.
 */
package com.veldara.vegetables.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

/**
 * Binds the title bar and the text view of the privacy policy screen.
 */
public class YinSiXieYiActivityActivity_ViewBinding extends BaseActivity_ViewBinding {
    private YinSiXieYiActivityActivity target;

    @UiThread
    public YinSiXieYiActivityActivity_ViewBinding(YinSiXieYiActivityActivity target) {
        // With only the activity given, the window's decor view is the root, so ids are searched
        // across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YinSiXieYiActivityActivity_ViewBinding(YinSiXieYiActivityActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
        target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
        target.xieyiContent = Utils.findRequiredViewAsType(source, R.id.xieyi_content, "field 'xieyiContent'", TextView.class);
    }

    @Override
    public void unbind() {
        YinSiXieYiActivityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the check above and throw.
        this.target = null;

        target.toolbarTitleView = null;
        target.toolbarLine = null;
        target.xieyiContent = null;

        super.unbind();
    }
}
