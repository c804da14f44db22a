package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import org.xmlpull.v1.XmlPullParser

/**
 * Steps off the document start. True when the parser then stands on something other than a tag
 * (such as whitespace), so nextTag() still has to reach the first tag; false on a tag or at the end.
 */
fun XmlPullParser.skipToStartTag(): Boolean {
    if (eventType == XmlPullParser.START_DOCUMENT) next()
    return eventType != XmlPullParser.START_TAG && eventType != XmlPullParser.END_TAG &&
        eventType != XmlPullParser.END_DOCUMENT
}

/**
 * Reads the text of the current element (nested elements' text included) up to its END_TAG, where
 * the parser is left. Null when the element holds no text but whitespace.
 */
fun XmlPullParser.readText(): String? {
    val startDepth = depth
    val text = StringBuilder()
    while (true) {
        val event = next()
        if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && depth == startDepth)) break
        if (event == XmlPullParser.TEXT) text.append(this.text)
    }
    return text.trim().takeIf { it.isNotEmpty() }?.toString()
}
