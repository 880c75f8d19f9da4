/*
 * Looks up ShouHuoDiZhiActivity's four views by id in the given root and stores them on the
 * activity. Clicks on feedback_btn go to the no-argument onViewClicked through a debouncing
 * listener. unbind() nulls those fields, removes that one listener and then calls the parent
 * unbind; calling it twice throws IllegalStateException.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

public class ShouHuoDiZhiActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShouHuoDiZhiActivity target;

    private View feedbackBtnView;

    @UiThread
    public ShouHuoDiZhiActivity_ViewBinding(ShouHuoDiZhiActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShouHuoDiZhiActivity_ViewBinding(final ShouHuoDiZhiActivity target, View source) {
        super(target, source);

        this.target = target;

        target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
        target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
        // Only the button gets both a field and a click handler, so its view is also kept in
        // feedbackBtnView for unbind().
        View feedbackBtn = Utils.findRequiredView(source, R.id.feedback_btn, "field 'feedbackBtn' and method 'onViewClicked'");
        target.feedbackBtn = Utils.castView(feedbackBtn, R.id.feedback_btn, "field 'feedbackBtn'", Button.class);
        feedbackBtnView = feedbackBtn;
        feedbackBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // No view is passed on, matching the handler's empty parameter list.
                target.onViewClicked();
            }
        });
        target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    }

    @Override
    public void unbind() {
        ShouHuoDiZhiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeRecyclerView = null;
        target.toolbarLine = null;
        target.feedbackBtn = null;
        target.toolbarTitleView = null;

        // Clearing the listener releases its hold on the activity, so the button cannot keep it
        // reachable after unbinding.
        feedbackBtnView.setOnClickListener(null);
        feedbackBtnView = null;

        super.unbind();
    }
}
