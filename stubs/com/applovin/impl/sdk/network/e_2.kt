// Stand-in for the ad SDK's renamed postback request.
package com.applovin.impl.sdk.network

open class e_2
