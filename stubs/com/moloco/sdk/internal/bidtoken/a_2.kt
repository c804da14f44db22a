// Stand-in for the ad SDK's renamed bid token expiry.
package com.moloco.sdk.internal.bidtoken

class a_2(@JvmField val a: Long)
