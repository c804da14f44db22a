// Stand-in for the ad SDK's renamed core object (l_2).
package com.applovin.impl.sdk

open class l_2

open class z_2
