// Stand-in for the ad SDK's ad type; only passed around.
package com.applovin.sdk

interface AppLovinAd
