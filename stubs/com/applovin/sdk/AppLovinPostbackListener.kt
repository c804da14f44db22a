// Stand-in for the ad SDK's postback listener.
package com.applovin.sdk

interface AppLovinPostbackListener
