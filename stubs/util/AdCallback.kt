// Stand-in for the ad SDK's ad callback.
package util

fun interface AdCallback {
    fun invoke(result: Any?)
}
