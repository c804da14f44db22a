// Stand-in for the ad SDK's metrics sender.
package com.moloco.sdk.acm.db

open class f_2
