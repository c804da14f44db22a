// Stand-in for the messaging SDK's unread-count listener.
package io.intercom.android.sdk

fun interface UnreadConversationCountListener {
    fun onCountUpdate(i: Int)
}
