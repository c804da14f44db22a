/*
 * Pins two fixed mappings: the lowercase value of each ConsentStatus in declaration order, and the
 * ordinal-indexed tables that ConsentStatusMapper uses to turn each IdMode or IdHandling constant
 * into its case number 1, 2 or 3.
 */
package consent

import config.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class ConsentStatusMapperTest {
    @Test
    fun statusGivesLowercaseValue() {
        assertEquals(listOf("unknown", "opted_in", "opted_out"), ConsentStatus.values().map { it.value })
    }

    @Test
    fun tablesMapModesToTheirSwitchCases() {
        // Indexed by ordinal, so reordering the enum's constants changes which case a mode reaches
        // and fails this check.
        val idModes = ConsentStatusMapper.`$EnumSwitchMapping$0`
        assertEquals(listOf(1, 2, 3), listOf(ConsentConfig.IdMode.DISABLE_ID, ConsentConfig.IdMode.FALLBACK, ConsentConfig.IdMode.ALLOW_ID).map { idModes[it.ordinal] })
        val handlings = ConsentStatusMapper.`$EnumSwitchMapping$1`
        val modes = listOf(RemoteConfig.Privacy.IdHandling.DISABLE_ID, RemoteConfig.Privacy.IdHandling.ALLOW_ID, RemoteConfig.Privacy.IdHandling.LEGACY)
        assertEquals(listOf(1, 2, 3), modes.map { handlings[it.ordinal] })
    }
}
