// Stand-ins for ironSource native ad types; the helper does nothing.
package com.ironsource.mediationsdk.ads.nativead

class AdapterNativeAdData

class LevelPlayNativeAd {
    companion object {
        @JvmStatic fun b(target: LevelPlayNativeAd, data: AdapterNativeAdData, binder: Any?, info: Any) {}
    }
}
