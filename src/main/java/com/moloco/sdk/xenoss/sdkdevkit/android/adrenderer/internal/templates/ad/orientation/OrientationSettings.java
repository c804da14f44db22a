/*
 * Immutable pair of a requested Orientation and a flag saying whether the orientation may change,
 * with value-based equality, hashing and text form.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation;

import formatting.ErrorFormatter;

public final class OrientationSettings {

    public final Orientation orientation;
    public final boolean allowOrientationChange;

    /**
     * Defaults to Orientation.None with orientation changes allowed.
     */
    public OrientationSettings() {
        this.orientation = Orientation.None;
        this.allowOrientationChange = true;
    }

    public OrientationSettings(
            final Orientation orientation,
            final boolean allowOrientationChange
    ) {
        this.orientation = orientation;
        this.allowOrientationChange = allowOrientationChange;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrientationSettings)) {
            return false;
        }
        final OrientationSettings orientationSettings = (OrientationSettings) obj;
        // Orientation is compared with ==, so two settings are equal only when they hold the same
        // Orientation instance and the same flag.
        return this.orientation == orientationSettings.orientation && this.allowOrientationChange == orientationSettings.allowOrientationChange;
    }

    public final int hashCode() {
        // orientation must be non-null here because its hashCode is called; for example, new
        // OrientationSettings(null, true) throws in hashCode but not in equals.
        return Boolean.hashCode(this.allowOrientationChange) + (this.orientation.hashCode() * 31);
    }

    public final String toString() {
        final StringBuilder builder = new StringBuilder("OrientationSettings(orientation=");
        builder.append(this.orientation);
        builder.append(", allowOrientationChange=");
        return ErrorFormatter.finish(builder, this.allowOrientationChange, ')');
    }
}
