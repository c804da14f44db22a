// Stand-in for an ad SDK's pending bid: the ad, its request and the cache it goes into.
package bidding

class PendingAd(@JvmField val cache: Any?, @JvmField val request: Any?, @JvmField val ad: Any?)
