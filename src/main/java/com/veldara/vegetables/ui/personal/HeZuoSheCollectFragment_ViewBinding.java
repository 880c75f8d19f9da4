/*
 * Butter Knife binding that finds HeZuoSheCollectFragment's recycler view and refresh layout in
 * the inflated view, and nulls them again on unbind, around the base fragment binding.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HeZuoSheCollectFragment_ViewBinding extends BaseFragment_ViewBinding {
    private HeZuoSheCollectFragment target;

    @UiThread
    public HeZuoSheCollectFragment_ViewBinding(HeZuoSheCollectFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout lacks the id or the view has another type, so a renamed layout id
        // fails at bind time.
        target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
        target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HeZuoSheCollectFragment target = this.target;
        // Unbinding twice is rejected, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeRecyclerView = null;
        target.homeSmartRefreshLayout = null;

        super.unbind();
    }
}
