// Stand-in for android-wheel (kankan.wheel) OnWheelChangedListener: only the members this app calls.
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
