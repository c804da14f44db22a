// Stand-in for the ironSource native ad view binder; only passed around.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead

class AdapterNativeAdViewBinder
