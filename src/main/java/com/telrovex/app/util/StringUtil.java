package com.telrovex.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Text helpers: emptiness, null-safe text, splitting and money formatting.
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        // A string of only spaces does not count as empty.
        return s == null || s.length() == 0;
    }

    /** The value's text, or "" for null. */
    public static String otherToString(Object o) {
        return o == null ? "" : o.toString();
    }

    /** Splits on sep, dropping empty parts; null gives an empty list. */
    public static List<String> splitString(String s, String sep) {
        List<String> list = new ArrayList<>();
        if (s == null) {
            return list;
        }
        // quote makes sep literal, so "." or "|" split on that character instead of acting as a
        // regex.
        for (String part : s.split(java.util.regex.Pattern.quote(sep))) {
            // Empty parts are dropped, so "a,,b," gives [a, b].
            if (part.length() > 0) {
                list.add(part);
            }
        }
        return list;
    }

    /** Splits a comma-joined list (e.g. image names); null gives an empty array. */
    public static String[] splitString(String s) {
        List<String> list = splitString(s, ",");
        return list.toArray(new String[list.size()]);
    }

    /** Two decimals, rounded half up: 29.700000000000003 gives "29.70". */
    public static String doubleFormat(double d) {
        // valueOf starts from the double's shortest decimal text, so 2.675 rounds to "2.68".
        // Starting from its exact binary value would give "2.67".
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Two decimals for money shown to the user: 6 - 2 gives "4.00". */
    public static String doubleToAccuracy(double d) {
        return doubleFormat(d);
    }

    /** At most two decimals, trailing zeros dropped: 2.50 gives "2.5", 5.0 gives "5". */
    public static String floatToAccuracy(double d) {
        BigDecimal v = BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // stripTrailingZeros turns 10.00 into 1E+1. setScale(0) brings the scale back to 0, so the
        // result is "10".
        return v.scale() < 0 ? v.setScale(0).toPlainString() : v.toPlainString();
    }

    /** Drops a zero fraction: 12.0 gives "12", 12.5 gives "12.5". */
    public static String RemovePoint(double d) {
        BigDecimal v = BigDecimal.valueOf(d).stripTrailingZeros();
        // A negative scale after stripping, such as 1E+2 from 100.0, is reset to 0 so the result
        // is "100".
        return v.scale() < 0 ? v.setScale(0).toPlainString() : v.toPlainString();
    }
}
