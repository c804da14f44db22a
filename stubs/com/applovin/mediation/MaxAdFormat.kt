// Stand-in for the ad SDK's ad format; only passed along.
package com.applovin.mediation

open class MaxAdFormat
