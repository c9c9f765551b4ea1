/*
 * Robolectric tests for AmountFormatter. They check that amount strings, including ones with
 * commas or non-numeric text, come out grouped with two decimals, with or without a rupee prefix,
 * and that calculateAge counts whole years up to today.
 */
package app.device;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmountFormatterTest {
    private final AmountFormatter formatter = new AmountFormatter();

    @Test
    public void amountsGroupInThreesWithTwoDecimals() {
        assertEquals("1,234,567.50", formatter.formatAmount("1234567.5"));
        // A grouping comma in the input is accepted, so "1,000" parses as one thousand.
        assertEquals("1,000.00", formatter.formatAmount("1,000"));
        // Non-numeric text yields zero instead of an exception.
        assertEquals("0.00", formatter.formatAmount("NULL"));
        assertEquals("0.00", formatter.formatAmount("0.000"));
    }

    @Test
    public void rupeesKeepALeadingZeroOnlyBelowOne() {
        assertEquals("₹ 0.50", formatter.formatRupees("0.5"));
        assertEquals("₹ 1.00", formatter.formatRupees("1"));
        assertEquals("₹ 12,500.00", formatter.formatRupees("12,500"));
        assertEquals("₹ 0.00", formatter.formatRupees(null));
    }

    @Test
    public void ageDropsByOneBeforeTheBirthday() {
        Calendar today = Calendar.getInstance();
        // With the birth year 30 years back, 1 January has already come this year, giving 30; a
        // birthday two days ahead has not, giving 29.
        int year = today.get(Calendar.YEAR) - 30;
        assertEquals(30, formatter.calculateAge(year, Calendar.JANUARY, 1));
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_YEAR, 2);
        // Skipped near year end: on 30 December, two days later falls in the next year, so the 29
        // case would not apply.
        if (later.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            assertEquals(29, formatter.calculateAge(year, later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH)));
        }
    }
}
