/*
 * These tests check the GTIN helpers. computeCheckDigit derives the last digit from a body, and
 * hasValidCheckDigit compares a full code's final character with the digit derived from the rest.
 * A non-digit inside the body throws BadFormatException, and whether that is a shared or a new
 * instance depends on the global flag ExceptionPolicy.createNew. The bar-width tables are checked
 * for size, sums and the mirrored half.
 */
package barcode

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import support.BadFormatException
import support.ExceptionPolicy

class GtinCheckerTest {
    @Test
    fun checksKnownGtinsAndComputesCheckDigit() {
        // Weights 3 and 1 alternate from the right: 3·3 + 2·1 + 1·3 = 14, and 10 - 4 = 6.
        assertEquals(6, GtinChecker.computeCheckDigit("123"))
        assertEquals(1, GtinChecker.computeCheckDigit("400638133393"))
        assertTrue(GtinChecker.hasValidCheckDigit("4006381333931"))
        // A 12-digit code also validates, so the length is not fixed.
        assertTrue(GtinChecker.hasValidCheckDigit("036000291452"))
    }

    @Test
    fun rejectsWrongEmptyOrNonDigitCheckDigit() {
        assertFalse(GtinChecker.hasValidCheckDigit("4006381333932"))
        // A non-digit in the check position yields false rather than an exception.
        assertFalse(GtinChecker.hasValidCheckDigit("400638133393X"))
        assertFalse(GtinChecker.hasValidCheckDigit(""))
    }

    @Test
    fun nonDigitInBodyThrowsTheExceptionThePolicySelects() {
        // Odd and even positions from the right are checked by separate loops.
        assertSame(BadFormatException.SHARED, assertThrows(BadFormatException::class.java) {
            // Here the bad character is the body's rightmost position, while in the next case '/'
            // is second from the right, so both loops are hit.
            GtinChecker.hasValidCheckDigit("40063813339A1")
        })
        assertSame(BadFormatException.SHARED, assertThrows(BadFormatException::class.java) {
            // '/' and ':' lie just below and above '0'..'9' in ASCII, so the digit range is probed
            // at both ends.
            GtinChecker.computeCheckDigit("4/0")
        })
        // The flag is global, and the finally block restores it so that other tests still see the
        // shared exception.
        ExceptionPolicy.createNew = true
        try {
            assertNotSame(BadFormatException.SHARED, assertThrows(BadFormatException::class.java) {
                GtinChecker.computeCheckDigit("12:")
            })
        } finally {
            ExceptionPolicy.createNew = false
        }
    }

    @Test
    fun barWidthTablesAreFilled() {
        // Ten patterns are followed by their ten reverses.
        assertEquals(20, GtinChecker.DIGIT_PATTERNS_WITH_REVERSED.size)
        for (i in 0 until 10) {
            // Each digit pattern spans seven modules in total.
            assertEquals(7, GtinChecker.DIGIT_PATTERNS[i].sum())
            // The first half holds the same array objects, not copies.
            assertSame(GtinChecker.DIGIT_PATTERNS[i], GtinChecker.DIGIT_PATTERNS_WITH_REVERSED[i])
            assertArrayEquals(GtinChecker.DIGIT_PATTERNS[i].reversedArray(), GtinChecker.DIGIT_PATTERNS_WITH_REVERSED[i + 10])
        }
        assertArrayEquals(intArrayOf(1, 1, 2, 3), GtinChecker.DIGIT_PATTERNS_WITH_REVERSED[10])
        assertArrayEquals(intArrayOf(1, 1, 1, 1, 1), GtinChecker.FIVE_UNIT_PATTERN)
    }
}
