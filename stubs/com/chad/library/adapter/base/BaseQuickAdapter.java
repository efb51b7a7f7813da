// Stand-in for BaseRecyclerViewAdapterHelper 1.x BaseQuickAdapter (single type parameter API): only the members this app calls.
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.animation.BaseAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows, in order: one header row (if headers were added), the data rows (or the empty view while
 * the data is empty), one loading row (while load-more is on), one footer row (if footers were
 * added). Binding the loading row asks the load-more listener for the next page once; the next
 * notifyDataChangedAfterLoadMore or setNewData arms it again.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_VIEW = 0x111;
    private static final int LOADING_VIEW = 0x222;
    private static final int FOOTER_VIEW = 0x333;
    private static final int EMPTY_VIEW = 0x555;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private OnRecyclerViewItemChildClickListener mChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;

    private int pageSize = -1;
    private boolean mNextLoadEnable;
    /** True from the load-more request until the next page (or its end) is reported. */
    private boolean mLoadingMoreEnable;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private View mEmptyView;
    private View mLoadingView;

    private boolean mOpenAnimationEnable;
    private BaseAnimation mAnimation;
    private int mLastPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    public void setOnRecyclerViewItemChildClickListener(OnRecyclerViewItemChildClickListener listener) {
        this.mChildClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.mRequestLoadMoreListener = listener;
    }

    /**
     * Load-more shows once the data holds at least pageSize rows.
     */
    public void openLoadMore(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        this.mNextLoadEnable = enable;
        this.mLoadingMoreEnable = false;
        notifyDataSetChanged();
    }

    public void notifyDataChangedAfterLoadMore(List<T> data, boolean isNextLoad) {
        if (data != null) mData.addAll(data);
        notifyDataChangedAfterLoadMore(isNextLoad);
    }

    public void notifyDataChangedAfterLoadMore(boolean isNextLoad) {
        mNextLoadEnable = isNextLoad;
        mLoadingMoreEnable = false;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list (null becomes an empty one) and turns load-more back on when a listener
     * is set.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
        }
        mLoadingMoreEnable = false;
        mLastPosition = -1;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void remove(int position) {
        int before = getItemCount();
        mData.remove(position);
        if (getItemCount() == before - 1) {
            notifyItemRemoved(position + getHeaderLayoutCount());
        } else {
            notifyDataSetChanged();
        }
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    /**
     * Turns load-more off. A view that is already in the footer is not added twice.
     */
    public void addFooterView(View footer) {
        mNextLoadEnable = false;
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
        }
        if (footer.getParent() != mFooterLayout) {
            if (footer.getParent() != null) ((ViewGroup) footer.getParent()).removeView(footer);
            mFooterLayout.addView(footer);
        }
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setLoadingView(View loadingView) {
        mLoadingView = loadingView;
    }

    /**
     * Rows fade in the first time they appear.
     */
    public void openLoadAnimation() {
        openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
            }
        });
    }

    /**
     * Only the fade-in animation exists here, whatever the type.
     */
    public void openLoadAnimation(int animationType) {
        openLoadAnimation();
    }

    public void openLoadAnimation(BaseAnimation animation) {
        mOpenAnimationEnable = true;
        mAnimation = animation;
    }

    private int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean isShowEmpty() {
        return mData.isEmpty() && mEmptyView != null;
    }

    private boolean isLoadMore() {
        return mNextLoadEnable && mRequestLoadMoreListener != null && mData.size() >= pageSize;
    }

    @Override
    public int getItemCount() {
        int count = getHeaderLayoutCount() + (isShowEmpty() ? 1 : mData.size());
        if (isLoadMore()) count++;
        return count + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int p = position - getHeaderLayoutCount();
        if (p < 0) return HEADER_VIEW;
        if (isShowEmpty()) {
            if (p == 0) return EMPTY_VIEW;
            p--;
        } else {
            if (p < mData.size()) return getDefItemViewType(p);
            p -= mData.size();
        }
        if (isLoadMore() && p == 0) return LOADING_VIEW;
        return FOOTER_VIEW;
    }

    /**
     * View type of the data row at the given data index; never one of the special row types.
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
    }

    private static boolean isSpecialType(int viewType) {
        return viewType == HEADER_VIEW || viewType == LOADING_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (isSpecialType(viewType)) {
            // Header, footer, empty and loading views are moved into the frame of the holder that
            // binds them, so one view never needs two parents.
            FrameLayout frame = new FrameLayout(mContext);
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    viewType == EMPTY_VIEW ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            // The library instead uses the header, footer, empty or loading view itself as the
            // holder's itemView, with no wrapping frame, so code that reads itemView of these rows
            // sees a different view here.
            return new BaseViewHolder(frame);
        }
        final BaseViewHolder holder = onCreateDefViewHolder(parent, viewType);
        if (onRecyclerViewItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onItemClick(v, holder.getLayoutPosition() - getHeaderLayoutCount());
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                putInFrame(holder, mHeaderLayout);
                break;
            case FOOTER_VIEW:
                putInFrame(holder, mFooterLayout);
                break;
            case EMPTY_VIEW:
                putInFrame(holder, mEmptyView);
                break;
            case LOADING_VIEW:
                putInFrame(holder, getLoadingView());
                if (!mLoadingMoreEnable && mRequestLoadMoreListener != null) {
                    mLoadingMoreEnable = true;
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
                break;
            default:
                convert((BaseViewHolder) holder, mData.get(position - getHeaderLayoutCount()));
                break;
        }
    }

    private void putInFrame(RecyclerView.ViewHolder holder, View view) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        if (view.getParent() == frame) return;
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        frame.removeAllViews();
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                holder.getItemViewType() == EMPTY_VIEW ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private View getLoadingView() {
        // The library inflates its default loading row from its own layout resource; this stub
        // builds it in code as a centred small progress bar followed by a text label.
        if (mLoadingView == null) {
            LinearLayout layout = new LinearLayout(mContext);
            layout.setGravity(Gravity.CENTER);
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            ProgressBar progressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleSmall);
            layout.addView(progressBar);
            TextView text = new TextView(mContext);
            text.setText("正在加载...");
            text.setPadding(padding, 0, 0, 0);
            layout.addView(text);
            mLoadingView = layout;
        }
        return mLoadingView;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (!mOpenAnimationEnable || isSpecialType(holder.getItemViewType())) return;
        if (holder.getLayoutPosition() > mLastPosition) {
            for (Animator animator : mAnimation.getAnimators(holder.itemView)) {
                animator.setDuration(300).start();
            }
            mLastPosition = holder.getLayoutPosition();
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * Given to BaseViewHolder.setOnClickListener in convert; reports the data index of its row.
     */
    public class OnItemChildClickListener implements View.OnClickListener {
        public RecyclerView.ViewHolder mViewHolder;

        @Override
        public void onClick(View v) {
            if (mChildClickListener != null) {
                mChildClickListener.onItemChildClick(BaseQuickAdapter.this, v, mViewHolder.getLayoutPosition() - getHeaderLayoutCount());
            }
        }
    }
}
