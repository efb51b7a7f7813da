// Stand-in for android-wheel (kankan.wheel) OnWheelScrollListener: only the members this app calls.
package kankan.wheel.widget;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
