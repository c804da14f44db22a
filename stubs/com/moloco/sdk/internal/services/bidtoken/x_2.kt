// Stand-in for the ad SDK's bid-token component.
package com.moloco.sdk.internal.services.bidtoken

open class x_2
