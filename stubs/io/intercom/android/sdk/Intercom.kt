// Stand-in for the messaging SDK's entry class; only its launcher Visibility is used.
package io.intercom.android.sdk

class Intercom {
    enum class Visibility { VISIBLE, GONE }
}
