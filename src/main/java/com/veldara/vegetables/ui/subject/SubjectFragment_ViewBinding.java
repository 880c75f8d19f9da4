/*
 * Binds SubjectFragment's four view fields to views looked up by id in the inflated layout, and
 * sets them back to null on unbind. Both steps run alongside BaseFragment_ViewBinding: its
 * constructor runs first and its unbind runs last.
 */
package com.veldara.vegetables.ui.subject;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veni.tools.widget.ClearableEditText;

public class SubjectFragment_ViewBinding extends BaseFragment_ViewBinding {

    private SubjectFragment target;

    @UiThread
    public SubjectFragment_ViewBinding(SubjectFragment target, View source) {
        super(target, source);
        this.target = target;

        target.sousuo = Utils.findRequiredViewAsType(source, R.id.sousuo, "field 'sousuo'", LinearLayout.class);
        target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
        target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
        target.jingyingyewu = Utils.findRequiredViewAsType(source, R.id.jingyingyewu, "field 'jingyingyewu'", ClearableEditText.class);
    }

    @Override
    public void unbind() {
        SubjectFragment target = this.target;
        // Unbinding can happen only once; a second call fails here because target was cleared the
        // first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sousuo = null;
        target.homeRecyclerView = null;
        target.homeSmartRefreshLayout = null;
        target.jingyingyewu = null;

        // The base binding is cleared only after this class's own fields are released.
        super.unbind();
    }
}
