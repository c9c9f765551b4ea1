/*
 * Robolectric tests for InputValidator. Each rule is checked with inputs that pass and the nearest
 * inputs that fail: mobile number, email, PIN code, PAN and passport number. The null cases show
 * that these checks return false for null instead of throwing.
 */
package app.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {
    private final InputValidator validator = new InputValidator();

    @Test
    public void mobileNumberIsTenDigitsFromSixOnwards() {
        assertTrue(validator.isValidMobileNumber("9876543210"));
        // A leading 6 passes and a leading 5 fails, so the first digit sets the lower bound.
        assertTrue(validator.isValidMobileNumber("6000000000"));
        assertFalse(validator.isValidMobileNumber("5999999999"));
        // Eleven digits fail, so the length must be exactly ten; a blank string fails as well.
        assertFalse(validator.isValidMobileNumber("98765432101"));
        assertFalse(validator.isValidMobileNumber("   "));
    }

    @Test
    public void emailNeedsShortLowercaseTopLevelPart() {
        assertTrue(validator.isValidEmail("a.b@example.com"));
        // The part after the last dot must be lowercase and short: "COM" and the four-letter
        // "info" both fail.
        assertFalse(validator.isValidEmail("a.b@example.COM"));
        assertFalse(validator.isValidEmail("a.b@example.info"));
        assertFalse(validator.isValidEmail("no-at-sign.com"));
        assertFalse(validator.isValidEmail(""));
    }

    @Test
    public void pinCodeIsSixDigitsAboveOneLakh() {
        assertTrue(validator.isValidPinCode("400001"));
        // 100000 itself fails, a leading zero fails, and seven digits fail.
        assertFalse(validator.isValidPinCode("100000"));
        assertFalse(validator.isValidPinCode("012345"));
        assertFalse(validator.isValidPinCode("4000011"));
    }

    @Test
    public void panAndPassportFollowTheirPatterns() {
        assertTrue(validator.isValidPanCard("ABCDE1234F"));
        // A PAN in lowercase fails; only the uppercase letter–digit pattern is accepted.
        assertFalse(validator.isValidPanCard("abcde1234f"));
        assertFalse(validator.isValidPanCard(null));
        assertTrue(validator.isValidPassportNumber("A1234567"));
        // One digit short, a passport number of a letter and six digits fails.
        assertFalse(validator.isValidPassportNumber("A123456"));
        assertFalse(validator.isValidPassportNumber(null));
    }
}
