// Stand-in for the SDK's metrics: an event with tags.
package com.moloco.sdk.acm

class MetricEvent(val name: String) {
    val tags = LinkedHashMap<String, String>()

    fun withTag(key: String, value: String): MetricEvent = apply { tags[key] = value }
}
