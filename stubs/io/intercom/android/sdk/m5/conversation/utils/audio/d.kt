// Stand-in for the host SDK's audio permission hand-off: runs the callback when the state holds.
package io.intercom.android.sdk.m5.conversation.utils.audio

import androidx.compose.runtime.MutableState

fun d(onGranted: () -> Unit, granted: MutableState<Boolean>) {
    if (granted.value) onGranted()
}
