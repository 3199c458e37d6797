// Stand-in for SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.SmartRefreshLayout (library not served).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds its content child. autoRefresh() and autoLoadMore() show the header or footer and call the
 * refresh or load-more listener; the finish calls hide them again. The enable switches and the
 * no-more-data state are kept and respected. The header and footer come from the default creators
 * unless the layout holds its own. Dragging is not simulated.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    protected static DefaultRefreshHeaderCreator sHeaderCreator;
    protected static DefaultRefreshFooterCreator sFooterCreator;

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mManualLoadMore = false;
    protected boolean mFooterNoMoreData = false;
    protected boolean mRefreshing = false;
    protected boolean mLoading = false;
    protected float mHeaderHeight = 100;
    protected float mFooterHeight = 60;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mRefreshHeader == null && child instanceof RefreshHeader) {
                mRefreshHeader = (RefreshHeader) child;
                child.setVisibility(GONE);
            } else if (mRefreshFooter == null && child instanceof RefreshFooter) {
                mRefreshFooter = (RefreshFooter) child;
                child.setVisibility(GONE);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no default creator set, no header is added here and the footer below is skipped the
        // same way, while the library falls back to a header and footer of its own.
        if (mRefreshHeader == null && sHeaderCreator != null) {
            mRefreshHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            addEdgeView(mRefreshHeader.getView(), mHeaderHeight, Gravity.TOP);
        }
        if (mRefreshFooter == null && sFooterCreator != null) {
            mRefreshFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            mRefreshFooter.setNoMoreData(mFooterNoMoreData);
            addEdgeView(mRefreshFooter.getView(), mFooterHeight, Gravity.BOTTOM);
        }
    }

    private void addEdgeView(View view, float heightDp, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(heightDp), gravity));
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static View viewOf(Object edge) {
        return edge instanceof RefreshHeader ? ((RefreshHeader) edge).getView()
                : edge instanceof RefreshFooter ? ((RefreshFooter) edge).getView() : null;
    }

    private static void setHeightOf(Object edge, int height) {
        View view = viewOf(edge);
        ViewGroup.LayoutParams params = view == null ? null : view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    private static void show(Object edge, boolean visible) {
        View view = viewOf(edge);
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        mHeaderHeight = dp;
        setHeightOf(mRefreshHeader, dp2px(dp));
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float dp) {
        mFooterHeight = dp;
        setHeightOf(mRefreshFooter, dp2px(dp));
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    /**
     * The header is shown and onRefresh runs at once, inside this call; the library first animates
     * the header open and calls the listener only after that animation.
     */
    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        show(mRefreshHeader, true);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    /**
     * The footer is shown and onLoadMore runs at once, inside this call; the library animates the
     * footer in before it calls the listener.
     */
    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mFooterNoMoreData || mRefreshing || mLoading) {
            return false;
        }
        mLoading = true;
        show(mRefreshFooter, true);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    /**
     * The header is hidden at once; the library animates it closed rather than hiding it in one
     * step.
     */
    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        show(mRefreshHeader, false);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, Math.max(0, delayed));
        return this;
    }

    /**
     * The footer is hidden at once; the library animates it closed rather than hiding it in one
     * step.
     */
    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        show(mRefreshFooter, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }
}
