// Stand-in for the ad SDK's ad types and sample callbacks (MolocoSamplesKt).
package com.moloco.sdk.publisher

interface InterstitialAd

interface NativeAd

interface RewardedInterstitialAd

object MolocoSamplesKt {
    @JvmStatic
    fun c(ad: InterstitialAd?, error: MolocoAdError.AdCreateError?) {}

    @JvmStatic
    fun e(ad: NativeAd?, error: MolocoAdError.AdCreateError?) {}

    @JvmStatic
    fun h(ad: RewardedInterstitialAd?, error: MolocoAdError.AdCreateError?) {}
}
