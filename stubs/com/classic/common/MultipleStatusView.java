// Stand-in for com.classic.common.MultipleStatusView: only the members this app calls; status views are built in code.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The content is this layout's own children. showEmpty/showError/showNoNetwork hide them and show
 * one full-size status text instead (made on first use); showContent brings the children back
 * with the visibility each had before. A click on a status view calls the retry listener.
 */
public class MultipleStatusView extends RelativeLayout {
    private TextView emptyView, errorView, noNetworkView;
    private final List<View> statusViews = new ArrayList<>();
    private final List<View> hiddenContent = new ArrayList<>();
    private final List<Integer> hiddenContentVisibility = new ArrayList<>();
    private boolean contentShown = true;
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public void showContent() {
        hideStatusViews();
        if (contentShown) return;
        for (int i = 0; i < hiddenContent.size(); i++) {
            hiddenContent.get(i).setVisibility(hiddenContentVisibility.get(i));
        }
        hiddenContent.clear();
        hiddenContentVisibility.clear();
        contentShown = true;
    }

    public void showEmpty() {
        if (emptyView == null) emptyView = addStatusView("暂无数据");
        showStatusView(emptyView);
    }

    public void showError() {
        if (errorView == null) errorView = addStatusView("加载失败，点击重试");
        showStatusView(errorView);
    }

    public void showNoNetwork() {
        if (noNetworkView == null) noNetworkView = addStatusView("网络异常，点击重试");
        showStatusView(noNetworkView);
    }

    private TextView addStatusView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRetryClickListener != null) onRetryClickListener.onClick(v);
            }
        });
        statusViews.add(view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private void showStatusView(View statusView) {
        if (contentShown) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (statusViews.contains(child)) continue;
                hiddenContent.add(child);
                hiddenContentVisibility.add(child.getVisibility());
                child.setVisibility(GONE);
            }
            contentShown = false;
        }
        hideStatusViews();
        statusView.setVisibility(VISIBLE);
    }

    private void hideStatusViews() {
        for (View view : statusViews) {
            view.setVisibility(GONE);
        }
    }
}
