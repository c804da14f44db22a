// Stand-in for the ironSource native ad listener; only passed around.
package com.ironsource.mediationsdk.ads.nativead.interfaces

interface NativeAdSmashListener
