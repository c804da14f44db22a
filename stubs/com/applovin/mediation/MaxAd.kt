// Stand-ins for the ad SDK's ad and error types.
package com.applovin.mediation

interface MaxAd

interface MaxError
