// Stand-in for the ad SDK's renamed web-view handler; only passed along.
package com.vungle.ads.internal.ui.view

open class o_2
