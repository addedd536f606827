// Replaces Android-PickerView's TimePickerView: columns for the date and time fields chosen by
// the builder's type, starting at the current time.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900, END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar calendar = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(calendar.getTime());
                }
            }
        };
        for (int i = 0; i < 6; i++) {
            wheels[i] = addColumn(null);
            wheels[i].setOnValueChangedListener(change);
            if (!options.type[i]) {
                wheels[i].setVisibility(View.GONE);
            }
        }
        wheels[0].setMinValue(START_YEAR);
        wheels[0].setMaxValue(END_YEAR);
        wheels[1].setMinValue(1);
        wheels[1].setMaxValue(12);
        wheels[2].setMinValue(1);
        wheels[3].setMaxValue(23);
        wheels[4].setMaxValue(59);
        wheels[5].setMaxValue(59);
        calendar.set(Calendar.MILLISECOND, 0);
        writeWheels();
    }

    /** Takes the shown fields from the wheels; the day is clamped to the chosen month. */
    private void readWheels() {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (mPickerOptions.type[i] && i != 2) {
                calendar.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = wheels[2].getValue();
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        writeWheels();
    }

    private void writeWheels() {
        wheels[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < 6; i++) {
            wheels[i].setValue(calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), clickView);
        }
    }
}
