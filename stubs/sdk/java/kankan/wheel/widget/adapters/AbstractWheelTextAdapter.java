// Stand-in for the wheel widget's text adapter, which no registry serves: makes one TextView per
// item and keeps the ones it made (getTestViews).
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class AbstractWheelTextAdapter {
    protected Context context;
    private final ArrayList<View> testViews = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    /**
     * Ignores convertView, which the wheel library reuses, and always makes a new TextView.
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView textView = new TextView(context);
        textView.setText(getItemText(index));
        testViews.add(textView);
        return textView;
    }

    public ArrayList<View> getTestViews() {
        return testViews;
    }
}
