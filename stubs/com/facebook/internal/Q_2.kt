// Stand-in for the social SDK's renamed cancellable dialog.
package com.facebook.internal

open class Q_2 {
    fun cancel() {}
}
