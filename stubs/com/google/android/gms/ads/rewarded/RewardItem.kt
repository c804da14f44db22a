// Stand-in for the mobile ads SDK's reward (type and amount).
package com.google.android.gms.ads.rewarded

class RewardItem(val type: String, val amount: Int)
