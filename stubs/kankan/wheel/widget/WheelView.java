// Stand-in for the android-wheel (kankan.wheel) WheelView: only the members this app calls, with a simple drag and tap.
package kankan.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * Shows the adapter's current item in the middle row with its neighbours above and below.
 * Dragging moves one item per row height dragged; a tap on a row above or below the middle moves
 * to that row. Both report onScrollingStarted, onChanged for each change, and
 * onScrollingFinished when the finger lifts.
 */
public class WheelView extends View {
    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = 5;

    /** Item views around the current item, laid out off screen and drawn by onDraw. */
    private final LinearLayout itemsLayout;
    private int firstItem;
    private boolean itemsDirty = true;
    private int itemHeight = 0;

    private Drawable centerDrawable;
    /**
     * Shadows are off until setDrawShadows(true) is called, whereas the library's wheel draws them
     * by default.
     */
    private boolean drawShadows;
    private int[] shadowColors = new int[]{0xFF111111, 0x00AAAAAA, 0x00AAAAAA};
    private GradientDrawable topShadow, bottomShadow;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final int touchSlop;
    private float downY, lastY;
    private boolean isScrolling;
    private int scrollingOffset;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateItems();
        }

        @Override
        public void onInvalidated() {
            invalidateItems();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Shows the adapter's items; the current item index is kept.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) viewAdapter.unregisterDataSetObserver(dataObserver);
        viewAdapter = adapter;
        if (viewAdapter != null) viewAdapter.registerDataSetObserver(dataObserver);
        invalidateItems();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        invalidateItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to a valid index other than the current one and reports the change.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
        invalidateItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** Drawable drawn over the middle row. */
    public void setWheelForeground(int resource) {
        centerDrawable = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    /** Colours of the shadows, from the edge towards the middle. */
    public void setShadowColor(int start, int middle, int end) {
        shadowColors = new int[]{start, middle, end};
        topShadow = null;
        bottomShadow = null;
        invalidate();
    }

    /**
     * Height of one row in px: the height of an item view, or the wheel's height divided by the
     * visible rows while there is no item.
     */
    public int getItemHeight() {
        if (itemsDirty) buildItems();
        if (itemHeight != 0) return itemHeight;
        return getHeight() / visibleItems;
    }

    private void invalidateItems() {
        itemsDirty = true;
        requestLayout();
        invalidate();
    }

    private void buildItems() {
        itemsDirty = false;
        itemsLayout.removeAllViews();
        firstItem = currentItem;
        if (viewAdapter == null) return;
        int half = visibleItems / 2 + 1;
        firstItem = Math.max(0, currentItem - half);
        int last = Math.min(viewAdapter.getItemsCount() - 1, currentItem + half);
        for (int i = firstItem; i <= last; i++) {
            View item = viewAdapter.getItem(i, null, itemsLayout);
            if (item != null) itemsLayout.addView(item);
        }
        int widthSpec = getWidth() > 0
                ? MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        itemsLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
        if (itemsLayout.getChildCount() > 0) {
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemsDirty) buildItems();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = Math.max(itemsLayout.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        if (widthMode == MeasureSpec.EXACTLY) width = widthSize;
        else if (widthMode == MeasureSpec.AT_MOST) width = Math.min(width, widthSize);

        int height = Math.max(itemHeight * visibleItems, getSuggestedMinimumHeight());
        if (heightMode == MeasureSpec.EXACTLY) height = heightSize;
        else if (heightMode == MeasureSpec.AT_MOST) height = Math.min(height, heightSize);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemsDirty = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemsDirty) buildItems();
        int height = getItemHeight();
        int centerTop = (getHeight() - height) / 2;
        if (itemsLayout.getChildCount() > 0) {
            canvas.save();
            canvas.clipRect(0, 0, getWidth(), getHeight());
            canvas.translate(getPaddingLeft(), centerTop - (currentItem - firstItem) * height + scrollingOffset);
            itemsLayout.draw(canvas);
            canvas.restore();
        }
        if (centerDrawable != null) {
            centerDrawable.setBounds(0, centerTop, getWidth(), centerTop + height);
            centerDrawable.draw(canvas);
        }
        if (drawShadows) {
            if (topShadow == null) {
                topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
                bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
            }
            int shadowHeight = (int) (1.5 * height);
            topShadow.setBounds(0, 0, getWidth(), shadowHeight);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
            bottomShadow.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0) return false;
        int height = getItemHeight();
        if (height == 0) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                downY = lastY = event.getY();
                isScrolling = false;
                scrollingOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isScrolling && Math.abs(event.getY() - downY) > touchSlop) {
                    isScrolling = true;
                    notifyScrollingStarted();
                }
                if (isScrolling) {
                    scrollingOffset += (int) (event.getY() - lastY);
                    lastY = event.getY();
                    // Dragging down brings the items above into the middle.
                    while (scrollingOffset > height / 2 && currentItem > 0) {
                        scrollingOffset -= height;
                        setCurrentItem(currentItem - 1);
                    }
                    while (scrollingOffset < -height / 2 && currentItem < viewAdapter.getItemsCount() - 1) {
                        scrollingOffset += height;
                        setCurrentItem(currentItem + 1);
                    }
                    scrollingOffset = Math.max(-height / 2, Math.min(height / 2, scrollingOffset));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // There is no fling or settling here: when the finger lifts, the offset drops to
                // zero at once and onScrollingFinished fires straight away, whereas the library
                // keeps scrolling with a Scroller and settles on the nearest item before it
                // reports the end.
                if (isScrolling) {
                    scrollingOffset = 0;
                    invalidate();
                    notifyScrollingFinished();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                    int rows = Math.round((event.getY() - getHeight() / 2f) / height);
                    int target = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, currentItem + rows));
                    if (target != currentItem) {
                        notifyScrollingStarted();
                        setCurrentItem(target);
                        notifyScrollingFinished();
                    }
                }
                isScrolling = false;
                break;
        }
        return true;
    }

    private void notifyScrollingStarted() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    private void notifyScrollingFinished() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }
}
