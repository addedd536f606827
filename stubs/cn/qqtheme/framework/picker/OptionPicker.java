// Replaces AndroidPicker's OptionPicker: one wheel of texts; submit reports index and text.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

public class OptionPicker extends WheelPicker {
    private final String[] items;
    private int selectedIndex;
    private NumberPicker wheel;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        if (wheel != null) {
            wheel.setValue(index);
        }
    }

    /** Appearance only: the framework wheel draws its own divider. */
    public void setDividerRatio(float ratio) {
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    @Override
    protected void makeWheels() {
        wheel = addWheel();
        fill(wheel, items, selectedIndex);
    }

    @Override
    protected void onSubmit() {
        selectedIndex = wheel.getValue();
        if (onOptionPickListener != null && items.length > 0) {
            onOptionPickListener.onOptionPicked(selectedIndex, items[selectedIndex]);
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
