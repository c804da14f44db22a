/*
 * Computes and checks the mod-10 check digit of a digit string, and builds static bar-width tables
 * once at class load. hasValidCheckDigit compares the last character with computeCheckDigit run on
 * the rest. A non-digit in that prefix therefore surfaces as a BadFormatException, not as a false
 * result.
 */
package barcode;

import com.facebook.appevents.k_2;
import support.BadFormatException;
import support.ExceptionPolicy;

public abstract class GtinChecker extends k_2 {
    public static final int[] THREE_UNIT_PATTERN;
    public static final int[] FIVE_UNIT_PATTERN;
    public static final int[] SIX_UNIT_PATTERN;
    /**
     * Ten rows of four widths, each row summing to 7.
     */
    public static final int[][] DIGIT_PATTERNS;

    // The first ten entries are the digit patterns, the last ten the same patterns reversed.
    public static final int[][] DIGIT_PATTERNS_WITH_REVERSED;

    static {
        THREE_UNIT_PATTERN = new int[]{1, 1, 1};
        FIVE_UNIT_PATTERN = new int[]{1, 1, 1, 1, 1};
        SIX_UNIT_PATTERN = new int[]{1, 1, 1, 1, 1, 1};
        DIGIT_PATTERNS = new int[][]{new int[]{3, 2, 1, 1}, new int[]{2, 2, 2, 1}, new int[]{2, 1, 2, 2}, new int[]{1, 4, 1, 1}, new int[]{1, 1, 3, 2}, new int[]{1, 2, 3, 1}, new int[]{1, 1, 1, 4}, new int[]{1, 3, 1, 2}, new int[]{1, 2, 1, 3}, new int[]{3, 1, 1, 2}};
        DIGIT_PATTERNS_WITH_REVERSED = new int[20][];
        // arraycopy copies row references, so rows 0–9 are the very arrays of DIGIT_PATTERNS and
        // only rows 10–19 are new; for example {3, 2, 1, 1} becomes {1, 1, 2, 3} at index 10.
        System.arraycopy(DIGIT_PATTERNS, 0, DIGIT_PATTERNS_WITH_REVERSED, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] pattern = DIGIT_PATTERNS[i - 10];
            int[] reversed = new int[pattern.length];
            for (int j = 0; j < pattern.length; j++) {
                reversed[j] = pattern[pattern.length - j - 1];
            }
            DIGIT_PATTERNS_WITH_REVERSED[i] = reversed;
        }
    }

    public static boolean hasValidCheckDigit(String str) {
        boolean valid = false;
        int length = str.length();
        // Empty input returns false before charAt(length - 1) could throw; a one-character string
        // is checked against an empty prefix, whose computed digit is 0.
        if (length == 0) {
            return false;
        }
        int digit = Character.digit(str.charAt(length - 1), 10);
        if (computeCheckDigit(str.subSequence(0, length - 1)) == digit) {
            valid = true;
        }
        return valid;
    }

    public static int computeCheckDigit(CharSequence digits) {
        int length = digits.length();
        int sum = 0;
        // Weight 3 goes to the last digit and every second one leftward, weight 1 to the rest; for
        // "123" that is (3 + 1) * 3 + 2 = 14, and (1000 - 14) % 10 = 6.
        for (int i = length - 1; i >= 0; i -= 2) {
            int digit = digits.charAt(i) - 48;
            if (digit < 0 || digit > 9) {
                // throwUnchecked always throws, so this outer throw only tells the compiler the
                // path ends here.
                throw throwUnchecked(ExceptionPolicy.createNew ? new BadFormatException() : BadFormatException.SHARED);
            }
            sum += digit;
        }
        sum *= 3;
        for (int i = length - 2; i >= 0; i -= 2) {
            int digit = digits.charAt(i) - 48;
            if (digit < 0 || digit > 9) {
                throw throwUnchecked(ExceptionPolicy.createNew ? new BadFormatException() : BadFormatException.SHARED);
            }
            sum += digit;
        }
        // Subtracting from 1000 keeps the operand non-negative for sums up to 1000, which gives a
        // result from 0 to 9.
        return (1000 - sum) % 10;
    }

    // Throws the given exception without requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
