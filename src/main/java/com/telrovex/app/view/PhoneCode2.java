/*
 * Sets up a numeric EditText limited to four characters. A text watcher reports every edit to the
 * listener: onSucess with the code when the text holds all four digits, onInput otherwise.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input of a 4-digit SMS code: reports each change and, once all 4 digits are in, the code.
 */
public class PhoneCode2 extends EditText {
    private static final int LENGTH = 4;
    private OnInputListener mListener;

    public PhoneCode2(Context context) {
        this(context, null);
    }

    public PhoneCode2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the text at LENGTH, so a length equal to LENGTH means the code is
        // complete.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a listener, edits go unreported, and edits made before
                // setOnInputListener are not reported later.
                if (mListener == null) return;
                // onSucess fires on every edit that reaches four digits: typing "1234" gives
                // onSucess("1234"), deleting back to "123" gives onInput, and typing a digit again
                // fires onSucess again.
                if (s.length() == LENGTH) mListener.onSucess(s.toString());
                else mListener.onInput();
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        mListener = listener;
    }

    public interface OnInputListener {
        /** The code changed but is not complete. */
        void onInput();

        /** All digits are in. */
        void onSucess(String code);
    }
}
