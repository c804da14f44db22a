// Stand-in for a VAST ad content (k_2) and an ad-event job (l_2).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import kotlinx.coroutines.CoroutineScope

open class k_2

class l_2(@JvmField val decorator: Any?, @JvmField val event: Any?, completion: Any?, @JvmField val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
