// Stands in for BaseRecyclerViewAdapterHelper's BaseViewHolder: a row holder that finds (and keeps)
// the row's views by id.
package com.chad.library.adapter.base;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Lacks the library's setters such as setText; only getView and setOnClickListener exist.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> foundViews = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = foundViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            foundViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
