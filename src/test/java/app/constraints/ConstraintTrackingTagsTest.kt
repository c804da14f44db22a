/*
 * Pins the TAG constant to the WorkManager-style string "WM-ConstraintTrkngWrkr".
 */
package app.constraints

import org.junit.Assert.assertEquals
import org.junit.Test

class ConstraintTrackingTagsTest {
    @Test
    fun tagCarriesTheWorkManagerPrefix() {
        assertEquals("WM-ConstraintTrkngWrkr", TAG)
    }
}
