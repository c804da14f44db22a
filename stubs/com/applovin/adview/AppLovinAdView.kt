// Stand-ins for the ad SDK's ad-view types; only passed around.
package com.applovin.adview

class AppLovinAdView
class AppLovinFullscreenAdViewObserver
interface AppLovinAdViewEventListener
enum class AppLovinAdViewDisplayErrorCode { UNSPECIFIED }
