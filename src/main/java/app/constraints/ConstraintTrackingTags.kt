/*
 * Holds one WorkManager log tag, built once by Logger.tagWithPrefix.
 */
package app.constraints

import androidx.work.Logger

val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
