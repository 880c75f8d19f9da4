// Stands in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: a RecyclerView adapter over a list
// that inflates one row layout per item and lets the subclass fill it in convert(); while the list is
// empty it shows the empty view as its only row.
// Its subclasses are anonymous classes whose bodies use their outer class's members (context, page,
// id, startActivity, ...): the members below must keep other names.
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int EMPTY_VIEW_TYPE = 0x00000555;

    private final int rowLayoutId;
    private final List<T> rows = new ArrayList<>();
    private View emptyRowView;
    private OnItemClickListener itemClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        rowLayoutId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public void replaceData(Collection<? extends T> data) {
        rows.clear();
        rows.addAll(data);
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        emptyRowView = emptyView;
        notifyDataSetChanged();
    }

    /** Rows appear without an animation here. */
    public void openLoadAnimation() {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private boolean showsEmptyRow() {
        return rows.isEmpty() && emptyRowView != null;
    }

    @Override
    public int getItemCount() {
        return showsEmptyRow() ? 1 : rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyRow() ? EMPTY_VIEW_TYPE : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW_TYPE) {
            // the one empty view moves into the newest holder's frame
            if (emptyRowView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyRowView.getParent()).removeView(emptyRowView);
            }
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(emptyRowView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return (K) new BaseViewHolder(frame);
        }
        return (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(rowLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW_TYPE) {
            return;
        }
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int at = holder.getAdapterPosition();
                    if (at != RecyclerView.NO_POSITION) {
                        // The library passes the position minus its header count; this stub has no
                        // header views, so the adapter position goes through unchanged.
                        itemClickListener.onItemClick(BaseQuickAdapter.this, v, at);
                    }
                }
            });
        }
        convert(holder, rows.get(position));
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
