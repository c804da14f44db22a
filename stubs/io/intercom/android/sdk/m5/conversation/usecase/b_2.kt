// Stand-in for a conversation use case.
package io.intercom.android.sdk.m5.conversation.usecase

open class b_2 {
    open fun invoke(): Any? = Unit
}
