/*
 * Butter Knife binding for the agreement screen: the constructor looks up three views by id and
 * writes them into the activity's fields, and unbind sets those fields back to null.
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
 * Binds the title bar and the text view of the service agreement screen.
 */
public class FuWuXieYiActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FuWuXieYiActivity target;

    @UiThread
    public FuWuXieYiActivity_ViewBinding(FuWuXieYiActivity target) {
        // Without a source view, the window's decor view is searched, so the activity's layout
        // must already be set when binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FuWuXieYiActivity_ViewBinding(FuWuXieYiActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
        target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
        target.xieyiContent = Utils.findRequiredViewAsType(source, R.id.xieyi_content, "field 'xieyiContent'", TextView.class);
    }

    @Override
    public void unbind() {
        FuWuXieYiActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitleView = null;
        target.toolbarLine = null;
        target.xieyiContent = null;

        // The parent's bindings are released last, after this class has cleared its own fields.
        super.unbind();
    }
}
