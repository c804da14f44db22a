// Stand-in for Play services' auth error that the user can resolve through [intent].
package com.google.android.gms.auth

import android.content.Intent

open class UserRecoverableAuthException(message: String?, val intent: Intent?) : Exception(message)
