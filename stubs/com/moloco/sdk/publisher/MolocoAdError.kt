// Stand-in for the ad SDK's publisher API: an ad error, the shown ad, and the show listener.
package com.moloco.sdk.publisher

open class MolocoAdError(val description: String = "")
{
	/** An ad that could not be created. */
	class AdCreateError(description: String = "") : MolocoAdError(description)
}

class MolocoAd

interface AdShowListener
{
	fun onAdShowSuccess(molocoAd: MolocoAd)
	fun onAdShowFailed(molocoAdError: MolocoAdError)
	fun onAdClicked(molocoAd: MolocoAd)
	fun onAdHidden(molocoAd: MolocoAd)
}
