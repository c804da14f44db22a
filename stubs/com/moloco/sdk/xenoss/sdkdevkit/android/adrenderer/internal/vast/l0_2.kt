// Stand-in for the ad SDK's VAST ad-data holder (l0_2), passed on to the VAST trackers.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

interface l0_2
