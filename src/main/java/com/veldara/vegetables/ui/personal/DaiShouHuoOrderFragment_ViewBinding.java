/*
 * Connects DaiShouHuoOrderFragment's two view fields to the inflated layout. The constructor finds
 * the recycler view and the refresh layout by id and stores them in the fragment. unbind clears
 * them again. findRequiredViewAsType throws when a view is missing or has a different type.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DaiShouHuoOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DaiShouHuoOrderFragment target;

    @UiThread
    public DaiShouHuoOrderFragment_ViewBinding(DaiShouHuoOrderFragment target, View source) {
        super(target, source);

        this.target = target;

        target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
        target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DaiShouHuoOrderFragment target = this.target;
        // unbind works only once; a second call throws because target was cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeRecyclerView = null;
        target.homeSmartRefreshLayout = null;

        super.unbind();
    }
}
