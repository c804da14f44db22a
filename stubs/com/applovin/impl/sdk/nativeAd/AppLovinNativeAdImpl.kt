// Stand-in for the ad SDK's native ad; only passed around.
package com.applovin.impl.sdk.nativeAd

class AppLovinNativeAdImpl
