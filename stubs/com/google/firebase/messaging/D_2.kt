// Stand-in for obfuscated messaging SDK classes: an intent handler (does nothing) and a holder
// of a pending result.
package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class D_2 {
    companion object {
        @JvmStatic fun a(intent: Intent) {}
    }
}

class G_2 {
    @JvmField val b = TaskCompletionSource<Void?>()
}
