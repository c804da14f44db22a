// Stand-in for the ad SDK's renamed ad-load parameters object; only passed along by callers.
package com.applovin.impl

open class e3_2
