// Stand-in for the mobile ads SDK's reward; only passed along.
package com.google.android.gms.ads.rewarded

class RewardItem
