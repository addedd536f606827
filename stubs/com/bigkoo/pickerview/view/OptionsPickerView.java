// Replaces Android-PickerView's OptionsPickerView: up to three option columns, linked
// (setPicker: each level lists the children of the chosen parent) or independent (setNPicker).
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wv1, wv2, wv3;
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;
    private boolean linkage;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wv1 = addColumn(options.label1);
        wv2 = addColumn(options.label2);
        wv3 = addColumn(options.label3);
        NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage && picker == wv1) {
                    refresh2(mPickerOptions.isRestoreItem ? 0 : wv2.getValue(), mPickerOptions.isRestoreItem ? 0 : wv3.getValue());
                } else if (linkage && picker == wv2) {
                    refresh3(mPickerOptions.isRestoreItem ? 0 : wv3.getValue());
                }
                if (mPickerOptions.optionsSelectChangeListener != null) {
                    mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(wv1.getValue(), wv2.getValue(), wv3.getValue());
                }
            }
        };
        wv1.setOnValueChangedListener(change);
        wv2.setOnValueChangedListener(change);
        wv3.setOnValueChangedListener(change);
        setTitleText(options.textContentTitle);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<?>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        linkage = true;
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(wv1, texts(items1), 0, mPickerOptions.cyclic1);
        refresh2(0, 0);
    }

    public void setNPicker(List<T> options1Items, List<?> options2Items, List<?> options3Items) {
        linkage = false;
        items1 = options1Items;
        fill(wv1, texts(options1Items), 0, mPickerOptions.cyclic1);
        fill(wv2, texts(options2Items), 0, mPickerOptions.cyclic2);
        fill(wv3, texts(options3Items), 0, mPickerOptions.cyclic3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        if (linkage) {
            wv1.setValue(option1);
            refresh2(option2, option3);
        } else {
            wv1.setValue(option1);
            wv2.setValue(option2);
            wv3.setValue(option3);
        }
    }

    private void refresh2(int index2, int index3) {
        List<?> level2 = items2 == null || wv1.getValue() >= items2.size() ? null : items2.get(wv1.getValue());
        fill(wv2, texts(level2), index2, mPickerOptions.cyclic2);
        if (level2 == null) {
            wv2.setVisibility(android.view.View.GONE);
        }
        refresh3(index3);
    }

    private void refresh3(int index3) {
        List<?> level3 = null;
        if (items3 != null && wv1.getValue() < items3.size()) {
            List<? extends List<?>> byCity = items3.get(wv1.getValue());
            if (byCity != null && wv2.getValue() < byCity.size()) {
                level3 = byCity.get(wv2.getValue());
            }
        }
        fill(wv3, texts(level3), index3, mPickerOptions.cyclic3);
        if (items3 == null) {
            wv3.setVisibility(android.view.View.GONE);
        }
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] out = new String[items.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = String.valueOf(items.get(i));
        }
        return out;
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wv1.getValue(), wv2.getValue(), wv3.getValue(), clickView);
        }
    }
}
