// Replaces Android-PickerView's TimePickerBuilder: collects the settings of a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final PickerOptions mPickerOptions;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions(context);
        mPickerOptions.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        mPickerOptions.timeSelectChangeListener = listener;
        return this;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public TimePickerBuilder setType(boolean[] type) {
        mPickerOptions.type = type;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        mPickerOptions.cancelListener = listener;
        return this;
    }

    /** Appearance only: the framework wheel shows a fixed number of rows. */
    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    /** Appearance only: the framework wheel keeps its own row spacing. */
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    /** Appearance only: the framework wheel fades its outer rows itself. */
    public TimePickerBuilder isAlphaGradient(boolean gradient) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mPickerOptions);
    }
}
