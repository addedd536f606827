/*
 * Types strings into a field filtered by MoneyValueFilter and compares the text that remains.
 */
package com.telrovex.app.filter;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The amount field of AddBusinessActivity: an EditText filtered by MoneyValueFilter, typed into key by key. */
@RunWith(RobolectricTestRunner.class)
public class MoneyValueFilterTest {

    private String type(String keys) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Inserts one character at the cursor per step, so the filter judges each key against the
        // text typed so far, as on a keyboard.
        for (char key : keys.toCharArray()) {
            field.getText().insert(field.getSelectionStart(), String.valueOf(key));
        }
        return field.getText().toString();
    }

    @Test
    public void acceptsTwoDecimalPlacesAndNoMore() {
        assertEquals("12.34", type("12.345"));
        assertEquals("7.5", type("7.5"));
    }

    @Test
    public void refusesLettersSignsAndASecondPoint() {
        // Letters, the minus sign and the second point are dropped, leaving 12.3.
        assertEquals("12.3", type("1a2-.3.b"));
    }

    @Test
    public void leadingPointBecomesZeroPointAndLeadingZeroTakesNoDigit() {
        assertEquals("0.5", type(".5"));
        // After a leading 0 a digit is refused, but a point is accepted.
        assertEquals("0", type("05"));
        assertEquals("0.25", type("0.25"));
    }
}
