// Stand-in for the ad SDK's renamed init cache: a its preferences.
package com.moloco.sdk.internal.services.init

import android.content.SharedPreferences

class g_2(@JvmField val a: SharedPreferences)
