// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): wraps one content view.
// A downward drag while the content is at its top calls onRefresh; an upward drag while it is at its
// end, or a RecyclerView scroll that reaches the end, calls onLoadmore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * No header or footer view is shown and nothing animates, unlike the library. During a drag the
 * content only moves by half the distance and snaps back on release.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean refreshOn = true, loadOn, loadSet, refreshing, loading;
    private OnRefreshListener onRefresh;
    private OnLoadmoreListener onLoad;
    private RecyclerView list;
    private final int slop;
    private final float trigger;
    private float downY;
    private int drag; // 1 pulling down, -1 pulling up, 0 none

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = 50 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (list != null || child != getChildAt(0)) return;
        list = findList(child);
        if (list != null) list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !canScroll(1)) loadmore();
            }
        });
    }

    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private boolean canScroll(int direction) {
        View content = getChildAt(0);
        return content != null && content.canScrollVertically(direction)
                || list != null && list.canScrollVertically(direction);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        float dy = e.getY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                drag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag == 0) {
                    if (dy > slop && refreshOn && !refreshing && !canScroll(-1)) drag = 1;
                    else if (dy < -slop && loadOn && !loading && !canScroll(1)) drag = -1;
                    if (drag != 0) { // the gesture is ours from now on: cancel it for the children
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (drag != 0) {
                    offset(drag * dy > 0 ? dy / 2 : 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drag != 0) {
                    offset(0);
                    boolean release = e.getActionMasked() == MotionEvent.ACTION_UP && drag * dy >= trigger;
                    int was = drag;
                    drag = 0;
                    if (release && was > 0) refresh();
                    if (release && was < 0) loadmore();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void offset(float y) {
        if (getChildAt(0) != null) getChildAt(0).setTranslationY(y);
    }

    private void refresh() {
        if (refreshOn && !refreshing && onRefresh != null) {
            refreshing = true;
            onRefresh.onRefresh(this);
        }
    }

    private void loadmore() {
        if (loadOn && !loading && onLoad != null) {
            loading = true;
            onLoad.onLoadmore(this);
        }
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        refreshOn = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        loadOn = enable;
        loadSet = true;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefresh = listener;
        return this;
    }

    /** Load-more turns on with a listener unless setEnableLoadmore was called. */
    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        onLoad = listener;
        if (!loadSet) loadOn = listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The flag clears straight away, with none of the library's header closing animation, so
        // another pull can start at once.
        onMain(() -> refreshing = false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        onMain(() -> loading = false);
        return this;
    }
}
