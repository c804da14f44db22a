// Stand-ins for an ad SDK's rewarded ad and the handler whose callback learns of a reward.
package rewarded

open class RewardedAd

class RewardedAdHandler(val callback: Callback) {
    fun interface Callback {
        fun onUserEarnedReward()
    }
}
