package app.device;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class InputValidator {

    @Inject
    public InputValidator() {
    }


    /**
     * Text that Long.parseLong cannot parse is invalid. Accepts exactly
     * ten characters with a value of at least 6000000000.
     */
    public final boolean isValidMobileNumber(String mobileNumber) {
        if (isBlank(mobileNumber)) {
            return false;
        }
        try {
            return (Long.parseLong(mobileNumber) >= 6000000000L && mobileNumber.length() == 10);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public final boolean isValidEmail(String email) {
        if (isBlank(email)) {
            return false;
        }
        // The top-level part must be two or three lowercase letters; uppercase is accepted before
        // it.
        Pattern p = Pattern.compile("[A-Za-z0-9._%-]+@[A-Za-z0-9._%-]+\\.[a-z]{2,3}");
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * A preferred rate alert rate must be a number above zero; blank or other text is invalid.
     */
    public final boolean isPrefRateInvalid(String rate) {
        if (isBlank(rate)) {
            return true;
        }
        try {
            return Double.parseDouble(rate.trim()) <= 0.0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public final boolean isValidPassportNumber(String passportNumber) {
        // One uppercase letter, then seven digits, e.g. "A1234567"; matches() requires the whole
        // string to fit.
        Pattern pattern = Pattern.compile("[A-Z][0-9]{7}");
        if (passportNumber == null) {
            return false;
        }
        Matcher m = pattern.matcher(passportNumber);
        return m.matches();
    }

    public final boolean isValidPinCode(String pinCode) {
        if (isBlank(pinCode)) {
            return false;
        }
        // Six characters whose value exceeds 100000, so "100000" and "012345" are rejected.
        // Text that parseLong cannot parse is rejected.
        try {
            return (Long.parseLong(pinCode) > 100000 && pinCode.length() == 6);
        } catch (NumberFormatException e) {
            return false;
        }
    }


    // Strips characters up to ' ' from both ends, then checks what is left for emptiness.
    public final boolean isBlank(String text) {
        int length = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= length) {
            boolean isWhitespace = false;
            char current = text.charAt(!startFound ? start : length);
            if (Intrinsics.compare(current, 32) <= 0) {
                isWhitespace = true;
            }
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                length--;
            }
        }
        // For all-blank input the loop ends with start past length: "  " gives start 2 and length
        // 1, so the range is empty.
        CharSequence trimmed = text.subSequence(start, length + 1);
        return TextUtils.isEmpty(trimmed.toString());
    }

    public final boolean isValidPanCard(String panCardNo) {
        // Five uppercase letters, four digits, then one uppercase letter, e.g. "ABCDE1234F".
        Pattern pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
        if (panCardNo == null) {
            return false;
        }
        Matcher m = pattern.matcher(panCardNo);
        return m.matches();
    }

}
