/*
 * Checks that GateKeeper's equals and hashCode use both name and value. Equal pairs hash alike,
 * and changing either field breaks equality.
 */
package gatekeeper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class GateKeeperTest {
    @Test
    fun comparesByNameAndValue() {
        assertEquals(GateKeeper("gk", true), GateKeeper("gk", true))
        assertEquals(GateKeeper("gk", true).hashCode(), GateKeeper("gk", true).hashCode())
        assertNotEquals(GateKeeper("gk", true), GateKeeper("gk", false))
        assertNotEquals(GateKeeper("gk", true), GateKeeper("other", true))
    }
}
