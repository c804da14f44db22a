// Stand-in for the ad SDK's event service.
package com.moloco.sdk.internal.services.events

open class c_2
