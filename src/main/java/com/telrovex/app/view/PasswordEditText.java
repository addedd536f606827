package com.telrovex.app.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input box for the six-digit payment password: digits only, hidden, at most six.
 */
public class PasswordEditText extends EditText {

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Opens the number keypad and shows the typed digits as dots.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Replaces any filters from XML. Characters past the sixth, including pasted ones, are
        // dropped.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }
}
