// Stand-in for the ironSource native ad adapter; its helper does nothing.
package com.ironsource.adapters.ironsource.nativeAd

import org.json.JSONObject

class IronSourceNativeAdAdapter {
    companion object {
        @JvmStatic fun a(target: IronSourceNativeAdAdapter?, config: JSONObject?, listener: Any?, adm: String?) {}
    }
}
