/*
 * These tests check that OrientationSettings and AdTouch behave as data values: equality is by
 * fields, hash codes are built in the 31-multiplier form, and toString names every property in
 * declaration order.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.AdTouch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class OrientationSettingsTest {
    @Test
    fun settingsCompareHashAndPrintByFields() {
        // The no-argument constructor defaults to Orientation.None with orientation changes
        // allowed.
        assertEquals(OrientationSettings(Orientation.None, true), OrientationSettings())
        // The boolean alone breaks equality.
        assertNotEquals(OrientationSettings(Orientation.None, false), OrientationSettings())
        assertEquals(31 * Orientation.Portrait.hashCode() + true.hashCode(), OrientationSettings(Orientation.Portrait, true).hashCode())
        assertEquals("OrientationSettings(orientation=None, allowOrientationChange=true)", OrientationSettings().toString())
    }

    @Test
    fun touchComparesHashesAndPrintsAllSixFields() {
        val touch = AdTouch(1, 2, 3, 4, 5, 6)
        assertEquals(AdTouch(1, 2, 3, 4, 5, 6), touch)
        // A difference in the last field alone is enough for inequality.
        assertNotEquals(AdTouch(1, 2, 3, 4, 5, 7), touch)
        // As a data class: ((((1*31+2)*31+3)*31+4)*31+5)*31+6.
        assertEquals(listOf(1, 2, 3, 4, 5, 6).fold(0) { h, v -> h * 31 + v }, touch.hashCode())
        assertEquals("AdTouch(viewPositionX=1, viewPositionY=2, viewSizeHeight=3, viewSizeWidth=4, touchX=5, touchY=6)", touch.toString())
    }
}
