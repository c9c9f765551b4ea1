/*
 * Formats amount strings for display and computes an age from a birth date. Each amount has its
 * commas stripped, is parsed as a BigDecimal and is formatted with DecimalFormat. DecimalFormat
 * groups by the last interval of its pattern, so both patterns group in threes. Text that
 * BigDecimal cannot parse throws NumberFormatException.
 */
package app.device;

import android.util.Log;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.Calendar;

import javax.inject.Inject;

import kotlin.text.StringsKt;

public final class AmountFormatter {

    public final String formatAmount(String amount) {
        String amountWithoutComma;
        // The text "null" in any case, or any value equal to zero such as "0,000", returns "0.00"
        // before any formatting.
        if (StringsKt.equals(amount, "null", true)
                || new BigDecimal(StringsKt.replace(amount, ",", "", false)).compareTo(new BigDecimal(BigInteger.ZERO)) == 0) {
            return "0.00";
        }
        if (StringsKt.contains(amount, ",", false)) {
            amountWithoutComma = StringsKt.replace(amount, ",", "", false);
        } else {
            amountWithoutComma = amount;
        }
        // For example, "12,34,567.5" loses its commas and becomes "1,234,567.50", and "-5" becomes
        // "-5.00". Rounding uses DecimalFormat's default half-even mode.
        String returnValue = new DecimalFormat("##,##,##0.00").format(new BigDecimal(amountWithoutComma));
        return returnValue;
    }

    /** formatAmount under the name the payment screen's observers call. */
    public final String format(String amount) {
        return formatAmount(amount);
    }

    @Inject
    public AmountFormatter() {
    }

    /**
     * Month goes straight to Calendar.set, so it is zero-based (0 is January). Age drops by one
     * when today's month and day come before the birth month and day.
     */
    public final int calculateAge(int year, int month, int day) {
        int age = 0;
        Calendar now = Calendar.getInstance();
        Calendar dateOfBirth = Calendar.getInstance();
        dateOfBirth.set(year, month, day);
        age = now.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < dateOfBirth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == dateOfBirth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < dateOfBirth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // The computed age is written to the log at error level before it is returned.
        Log.e("AGE : ", String.valueOf(age));
        return age;
    }

    public final String formatRupees(String amount) {
        String amountWithoutComma;
        String amount2 = amount;
        String returnValue;
        // Unlike formatAmount, this method also checks for a null reference and returns the zero
        // form for it.
        if ((amount2 == null) || StringsKt.equals(amount2, "null", true)
                || new BigDecimal(StringsKt.replace(amount2, ",", "", false)).compareTo(new BigDecimal(BigInteger.ZERO)) == 0) {
            return "₹ 0.00";
        }
        if (StringsKt.contains(amount2, ",", false)) {
            amountWithoutComma = StringsKt.replace(amount2, ",", "", false);
        } else {
            amountWithoutComma = amount2;
        }

        // The pattern has no required integer digit, so 0.5 would format as ".50".
        DecimalFormat rupeeFormat = new DecimalFormat("##,##,###.00");
        BigDecimal amountBigDecimal = new BigDecimal(amountWithoutComma);
        // Positive values below one get a leading "0" written in, so "0.5" becomes "₹ 0.50". Other
        // values such as "150000" become "₹ 150,000.00".
        if(amountBigDecimal.signum() > 0 && amountBigDecimal.compareTo(new BigDecimal(BigInteger.ONE)) < 0) {
            returnValue = "₹" + " 0" + rupeeFormat.format(amountBigDecimal);
        }else {
             returnValue = "₹" + " "+ rupeeFormat.format(amountBigDecimal);
        }
        return returnValue;
    }
}
