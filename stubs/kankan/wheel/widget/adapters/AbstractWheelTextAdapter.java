// Stand-in for android-wheel (kankan.wheel) AbstractWheelTextAdapter: only the members this app and WheelView use.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Each item is the itemResource layout with getItemText(index) in its itemTextResource TextView
 * (or in the layout itself when itemTextResource is 0).
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) return null;
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = itemTextResourceId == 0 ? (TextView) convertView : (TextView) convertView.findViewById(itemTextResourceId);
        textView.setText(getItemText(index));
        return convertView;
    }
}
