// Stand-in for an ad SDK's cached ad format; only stored.
package adformats

open class CachedAd
