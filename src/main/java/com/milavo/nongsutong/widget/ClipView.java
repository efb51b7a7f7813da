/*
 * Draws the dimmed crop overlay and works out the square crop window on every draw. Callers read
 * the window's size and margins through the getters once the draw-complete callback fires.
 */
package com.milavo.nongsutong.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The crop overlay: dims everything except a square crop window centred below the top bar
 * (customTopBarHeight), and outlines the window. Once it has drawn, the crop box is known and the
 * draw-complete listener is told.
 */
public class ClipView extends View {

    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint();
    /**
     * Height reserved at the top; a new value takes effect at the next draw, because the setter
     * does not redraw.
     */
    private int customTopBarHeight;
    /**
     * All four are zero until the first onDraw fills them.
     */
    private int clipWidth, clipHeight, clipLeftMargin, clipTopMargin;
    private OnDrawListenerComplete listenerComplete;

    public ClipView(Context context) {
        super(context);
        dimPaint.setColor(0xaa000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The window takes four fifths of the shorter side of the area below the top bar.
        int side = Math.min(width, height - customTopBarHeight) * 4 / 5;
        // Multiplying before dividing keeps precision. With a 1080 × 1920 view and a 120 px bar,
        // min(1080, 1800) * 4 / 5 = 864, the left margin is (1080 - 864) / 2 = 108 and the top
        // margin is 120 + (1800 - 864) / 2 = 588.
        clipWidth = side;
        clipHeight = side;
        clipLeftMargin = (width - side) / 2;
        clipTopMargin = customTopBarHeight + (height - customTopBarHeight - side) / 2;
        int right = clipLeftMargin + side;
        int bottom = clipTopMargin + side;

        // Four dim rectangles frame the window without covering it: full-width bands above and
        // below it, and strips to its left and right.
        canvas.drawRect(0, 0, width, clipTopMargin, dimPaint);
        canvas.drawRect(0, clipTopMargin, clipLeftMargin, bottom, dimPaint);
        canvas.drawRect(right, clipTopMargin, width, bottom, dimPaint);
        canvas.drawRect(0, bottom, width, height, dimPaint);
        // The outline is drawn last so it lies over the edges of the dim bands.
        canvas.drawRect(clipLeftMargin, clipTopMargin, right, bottom, borderPaint);

        if (listenerComplete != null) {
            // This fires on every draw, not only the first, so a listener that wants a single call
            // must remove itself.
            listenerComplete.onDrawCompelete();
        }
    }

    public void setCustomTopBarHeight(int customTopBarHeight) {
        this.customTopBarHeight = customTopBarHeight;
    }

    public int getCustomTopBarHeight() {
        return customTopBarHeight;
    }

    public int getClipWidth() {
        return clipWidth;
    }

    public int getClipHeight() {
        return clipHeight;
    }

    public int getClipLeftMargin() {
        return clipLeftMargin;
    }

    public int getClipTopMargin() {
        return clipTopMargin;
    }

    public void addOnDrawCompleteListener(OnDrawListenerComplete listener) {
        this.listenerComplete = listener;
    }

    public void removeOnDrawCompleteListener() {
        this.listenerComplete = null;
    }

    public interface OnDrawListenerComplete {
        void onDrawCompelete();
    }
}
