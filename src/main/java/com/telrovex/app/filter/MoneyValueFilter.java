/*
 * Restricts typed input in an Android text field to a non-negative decimal amount. The inherited
 * digit filter runs first, and then this filter caps the number of digits after the decimal point
 * (default 2) and rejects any edit whose resulting value exceeds maxValue (default
 * Integer.MAX_VALUE). The setters return this, so they can be chained after the constructor.
 */
package com.telrovex.app.filter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 用   途：为了控制EditText输入小数的位数
 */


public class MoneyValueFilter extends DigitsKeyListener {

    private static final String TAG = "MoneyValueFilter";

    private int maxValue;
    private int digits;

    public MoneyValueFilter() {
        // No sign is accepted, but a decimal point is.
        super(false, true);
        maxValue = Integer.MAX_VALUE;
        digits = 2;
    }

    public MoneyValueFilter setMaxValue(int max_value) {
        this.maxValue = max_value;
        return this;
    }

    public MoneyValueFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {

        // A null result from the parent means the edit passed unchanged, so the original source
        // range is used instead.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        String sourceS = source.toString();
        String destS = dest.toString();
        // use the text already filtered by DigitsKeyListener, if it changed anything
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        int len = end - start;
        // An empty replacement is a deletion and is always allowed.
        if (len == 0) {
            // when you press backspace
            return source;
        } else if (source.toString().equals(".") && dstart == 0) {
            // prevent you from inputting a number starting with "."
            return "0.";
        } else if (!source.toString().equals(".") && dest.toString().equals("0")) {
            // prevent you from inputting a number starting with "0"
            return "";
        }

        int dlen = dest.length();
        // If a point already sits before the cursor, the new text lands in the fraction: with dest
        // "1.2" and the cursor at 3, 3-2+1=2 is allowed, but typing again on "1.23" gives 3 and is
        // rejected.
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                return dlen - (i + 1) + len > digits ?
                        "" : new SpannableStringBuilder(source, start, end);
            }
        }
        // If the inserted text carries a point, the digits after it plus those after dend form the
        // fraction and are counted against the limit.
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                if ((dlen - dend) + (end - (i + 1)) > digits) {
                    return "";
                } else {
                    break;
                }
            }
        }
        // Rebuilds the full resulting text to compare its value; an edit that is too large returns
        // the replaced slice, so the old text stays.
        if (Double.parseDouble(destS.substring(0, dstart) + source.subSequence(start, end)
                + destS.substring(dend)) > maxValue) {
            return dest.subSequence(dstart, dend);
        }
        // Not inputting . and No problem found, so just accept it.
        return new SpannableStringBuilder(source, start, end);
    }
}
