package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.y_2
import org.xmlpull.v1.XmlPullParser

/**
 * The VAST XmlPullParser helpers under their second name: k is [skipToStartTag]; the others test
 * the event type, read an attribute (g) or parse a tracking offset (r).
 */
object j0_2 {
    @JvmStatic
    fun k(parser: XmlPullParser): Boolean = parser.skipToStartTag()

    @JvmStatic
    fun d(parser: XmlPullParser): Boolean = parser.eventType == XmlPullParser.END_DOCUMENT

    @JvmStatic
    fun n(parser: XmlPullParser): Boolean = parser.eventType == XmlPullParser.START_TAG

    @JvmStatic
    fun p(parser: XmlPullParser): Boolean = parser.eventType == XmlPullParser.TEXT

    @JvmStatic
    fun h(parser: XmlPullParser): Boolean = parser.eventType == XmlPullParser.END_TAG

    @JvmStatic
    fun g(parser: XmlPullParser, name: String): String? = parser.getAttributeValue(null, name)

    /** A VAST offset: "n%" or "HH:MM:SS[.mmm]". */
    @JvmStatic
    fun r(value: String): y_2? {
        val v = value.trim()
        if (v.endsWith("%")) return v.dropLast(1).toIntOrNull()?.let { y_2(null, it) }
        val parts = v.split(":")
        if (parts.size != 3) return null
        val h = parts[0].toLongOrNull() ?: return null
        val m = parts[1].toLongOrNull() ?: return null
        val s = parts[2].toDoubleOrNull() ?: return null
        return y_2(((h * 3600 + m * 60) * 1000) + Math.round(s * 1000), null)
    }
}
