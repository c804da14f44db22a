// Stand-in for the social SDK's renamed install-referrer helper (used as a crash-shield key).
package com.facebook.appevents

open class l_2
