/*
 * Wraps a BaseQuickAdapter so that its setup calls can be chained: each method forwards to the
 * adapter and returns this. The only state of its own is stopView, a "no more data" footer that is
 * inflated once and then reused.
 */
package com.talriro.library.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.talriro.library.R;

/**
 * recyclerview adapter链式调用
 */
public class RecyclerviewUtil {
    private BaseQuickAdapter adapter;
    /**
     * Stays null until the first stopLoadMore call inflates it.
     */
    private View             stopView;

    /**
     * The adapter is kept as given; a null adapter fails with NullPointerException on the first
     * chained call.
     */
    public RecyclerviewUtil(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 点击事件
     */
    public RecyclerviewUtil setOnItemClickListener(BaseQuickAdapter.OnRecyclerViewItemClickListener itemClickListener) {
        adapter.setOnRecyclerViewItemClickListener(itemClickListener);
        return this;
    }

    /**
     * 子item点击事件，有时候item上面子view也需要操作，比如高亮效果
     */
    public RecyclerviewUtil setOnItemChildClickListener(BaseQuickAdapter.OnRecyclerViewItemChildClickListener itemChildClickListener) {
        adapter.setOnRecyclerViewItemChildClickListener(itemChildClickListener);
        return this;
    }

    /**
     * 开启动画
     */
    public RecyclerviewUtil openLoadAnimtion() {
        adapter.openLoadAnimation();
        return this;
    }

    /**
     * 开启动画，传入动画类型
     */
    public RecyclerviewUtil openLoadAnimtion(int animation) {
        adapter.openLoadAnimation(animation);
        return this;
    }

    /**
     * 开启动画，传入动画类
     */
    public RecyclerviewUtil openLoadAnimation(BaseAnimation animation) {
        adapter.openLoadAnimation(animation);
        return this;
    }

    /**
     * 添加HeaderView
     */
    public RecyclerviewUtil addHeaderView(View header) {
        adapter.addHeaderView(header);
        return this;
    }

    /**
     * 添加FooterView
     */
    public RecyclerviewUtil addFooterView(View footer) {
        adapter.addFooterView(footer);
        return this;
    }

    /**
     * 开启加载更多，每页10条
     */
    public RecyclerviewUtil openLoadMore() {
        // Page size is fixed at 10 here; a caller that needs another size must call openLoadMore
        // on the adapter directly.
        adapter.openLoadMore(10, true);
        return this;
    }

    /**
     * 设置加载更多监听器
     */
    public RecyclerviewUtil setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener listener) {
        adapter.setOnLoadMoreListener(listener);
        return this;
    }

    /**
     * 设置加载更多的View
     */
    public RecyclerviewUtil setLoadingView(View loadingView) {
        adapter.setLoadingView(loadingView);
        return this;
    }

    /**
     * 设置数据为空的view
     */
    public RecyclerviewUtil setEmptyView(View emptyView) {
        adapter.setEmptyView(emptyView);
        return this;
    }

    /**
     * 停止加载更多，底部显示已经全部加载完成，不再进行加载
     */
    public RecyclerviewUtil stopLoadMore(Context context) {
        // Loading more is turned off on the adapter before the stop footer is added.
        adapter.notifyDataChangedAfterLoadMore(false);
        // Inflating only when stopView is null means repeated calls reuse one view; with a null
        // parent, inflate does not apply the root's XML layout params.
        if (stopView == null) {
            stopView = LayoutInflater.from(context).
                    inflate(R.layout.layout_load_more_stop, null);
        }
        adapter.addFooterView(stopView);
        return this;
    }
}
