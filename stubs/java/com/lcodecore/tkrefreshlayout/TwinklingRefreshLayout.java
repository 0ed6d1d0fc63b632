// Stand-in for tkrefreshlayout's TwinklingRefreshLayout: a FrameLayout around a list that fires
// onRefresh on startRefresh() or a pull-down at the top, and onLoadMore when the list is scrolled
// (or pulled up) at its end while load-more is enabled.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter listener;
    private View header, footer, child;
    private boolean enableRefresh = true, enableLoadmore = true, refreshing, loadingMore;
    private final int touchSlop;
    private float downY;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** This stand-in draws no over-scroll bounce, so there is nothing to switch. */
    public void setEnableOverScroll(boolean enable) {
    }

    public void setHeaderView(IHeaderView headerView) {
        header = replace(header, headerView.getView(), Gravity.TOP);
    }

    public void setBottomView(IBottomView bottomView) {
        footer = replace(footer, bottomView.getView(), Gravity.BOTTOM);
    }

    private View replace(View old, View v, int gravity) {
        if (old != null) removeView(old);
        v.setVisibility(GONE);
        addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                gravity | Gravity.CENTER_HORIZONTAL));
        return v;
    }

    /** Posted, like the library: callers may set the listener right after calling this. */
    public void startRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                refreshing = true;
                loadingMore = false;
                show(header, true);
                if (listener != null) listener.onRefresh(TwinklingRefreshLayout.this);
            }
        });
    }

    public void finishRefreshing() {
        refreshing = false;
        show(header, false);
    }

    public void finishLoadmore() {
        loadingMore = false;
        show(footer, false);
    }

    private void loadMore() {
        if (!enableLoadmore || loadingMore || refreshing) return;
        loadingMore = true;
        show(footer, true);
        if (listener != null) listener.onLoadMore(this);
    }

    private void show(View v, boolean visible) {
        if (v != null) {
            v.setVisibility(visible ? VISIBLE : GONE);
            if (visible) v.bringToFront();
        }
    }

    @Override
    public void onViewAdded(View v) {
        super.onViewAdded(v);
        // the app's layouts give it one RecyclerView as its direct child
        if (!(v instanceof RecyclerView) || child != null) return;
        child = v;
        ((RecyclerView) v).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore();
            }
        });
    }

    /** Pull gestures: down at the top refreshes, up at the end loads more. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && child != null) {
            float dy = ev.getY() - downY;
            // A pull down starts the refresh as soon as it passes the touch slop, and the event
            // still goes on to the list. The library instead drags the header out and refreshes on
            // release.
            if (dy > touchSlop && enableRefresh && !refreshing && !child.canScrollVertically(-1)) {
                startRefresh();
                refreshing = true;
            } else if (dy < -touchSlop && !child.canScrollVertically(1)) {
                loadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
