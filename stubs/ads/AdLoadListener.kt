// Stand-in for an ad SDK's load listener and ad request (the request's cache key).
package ads

interface AdLoadListener {
    fun onAdLoaded()
}

class AdRequest(val key: Any)
