// Stands in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a layout around one scrolling
// content view. Pulling down while the content is at its top starts a refresh, pulling up at its end
// (or a RecyclerView inside scrolling to its last row) starts a load-more while that is enabled; each
// stays running until the app calls finishRefresh()/finishLoadMore().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final int touchSlop;
    private final int triggerDistance;
    private OnRefreshLoadMoreListener refreshLoadMoreListener;
    private ClassicsHeader refreshHeader;
    private RecyclerView list;
    private boolean loadMoreEnabled = true;
    private int state = IDLE;
    private boolean dragging;
    private float downY;
    private int offset;

    private final Runnable loadMoreAtEnd = new Runnable() {
        @Override
        public void run() {
            if (!list.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshLoadMoreListener = listener;
    }

    /**
     * The library supplies a default header when none is set; this stub has none, and showOffset
     * writes to this header on every call, so this must be called before any pull or finish.
     */
    public void setRefreshHeader(ClassicsHeader header) {
        refreshHeader = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * Snaps back at once, without the library's closing delay, animation or finished text; a call
     * while no refresh is running does nothing.
     */
    public void finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            showOffset(0);
        }
    }

    /**
     * Also snaps back at once, with no footer or closing animation as the library has; a call
     * while no load-more is running does nothing.
     */
    public void finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            showOffset(0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the app's layouts give it one child: the RecyclerView
        list = (RecyclerView) getChildAt(0);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // a scroll down, or a jump (layout after scrollToPosition) away from the top, that ends at the last row
                if ((dy > 0 || recyclerView.canScrollVertically(-1)) && !recyclerView.canScrollVertically(1)) {
                    // posted: the adapter may not be changed while the RecyclerView is laying out or scrolling
                    removeCallbacks(loadMoreAtEnd);
                    post(loadMoreAtEnd);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == refreshHeader) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == refreshHeader) {
                // sits just above the top edge; the pull moves it into sight
                child.layout(left, top - child.getMeasuredHeight(), left + child.getMeasuredWidth(), top);
            } else {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !list.canScrollVertically(-1)) {
                    dragging = true;
                } else if (dy < -touchSlop && loadMoreEnabled && !list.canScrollVertically(1)) {
                    dragging = true;
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // nothing inside took the touch: follow it from here
                downY = ev.getY();
                dragging = state == IDLE;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    pullTo(ev.getY());
                }
                return dragging;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    pullTo(ev.getY());
                    dragging = false;
                    release();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == IDLE) {
                    showOffset(0);
                }
                return true;
            default:
                return dragging;
        }
    }

    private void pullTo(float y) {
        int pulled = (int) ((y - downY) / 2);
        if (pulled < 0 && !loadMoreEnabled) {
            pulled = 0;
        }
        showOffset(pulled);
    }

    private void release() {
        if (offset >= triggerDistance) {
            state = REFRESHING;
            showOffset(refreshHeader.getMeasuredHeight());
            refreshLoadMoreListener.onRefresh(this);
        } else if (offset <= -triggerDistance) {
            showOffset(0);
            startLoadMore();
        } else {
            showOffset(0);
        }
    }

    private void startLoadMore() {
        if (loadMoreEnabled && state == IDLE) {
            state = LOADING;
            refreshLoadMoreListener.onLoadMore(this);
        }
    }

    /** Moves the content (and the header above it) down by a positive offset, up by a negative one. */
    private void showOffset(int newOffset) {
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(newOffset);
        }
        if (state == REFRESHING) {
            refreshHeader.setText("正在刷新...");
        } else if (newOffset >= triggerDistance) {
            refreshHeader.setText("释放立即刷新");
        } else {
            refreshHeader.setText("下拉刷新");
        }
    }
}
