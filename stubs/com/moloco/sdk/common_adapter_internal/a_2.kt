// Stand-in for the ad SDK's adapter context.
package com.moloco.sdk.common_adapter_internal

open class a_2
