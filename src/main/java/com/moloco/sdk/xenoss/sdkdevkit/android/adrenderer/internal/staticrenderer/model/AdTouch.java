/*
 * Immutable value that records where an ad view was, how large it was and where a touch landed, as
 * six ints. Equality, hashing and the text form are all built from those same six fields.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model;

import hashing.Pigeon;
import text.StringBuilders;

public final class AdTouch {
    public final int viewPositionX;
    public final int viewPositionY;
    public final int viewSizeHeight;
    public final int viewSizeWidth;
    public final int touchX;
    public final int touchY;


    /**
     * Height comes before width in this parameter list, so callers passing positional ints must
     * keep that order or the two sizes swap without any error.
     */
    public AdTouch(int viewPositionX, int viewPositionY, int viewSizeHeight, int viewSizeWidth, int touchX, int touchY) {
        this.viewPositionX = viewPositionX;
        this.viewPositionY = viewPositionY;
        this.viewSizeHeight = viewSizeHeight;
        this.viewSizeWidth = viewSizeWidth;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdTouch)) {
            return false;
        }
        final AdTouch adTouch = (AdTouch) obj;
        return this.viewPositionX == adTouch.viewPositionX && this.viewPositionY == adTouch.viewPositionY && this.viewSizeHeight == adTouch.viewSizeHeight && this.viewSizeWidth == adTouch.viewSizeWidth && this.touchX == adTouch.touchX && this.touchY == adTouch.touchY;
    }

    @Override
    public final int hashCode() {
        // Pigeon.combine with 31 folds in the fields from viewPositionX through touchX, and touchY
        // is added last, so each of the six fields feeds into the result.
        return Integer.hashCode(this.touchY) + Pigeon.combine(this.touchX, Pigeon.combine(this.viewSizeWidth, Pigeon.combine(this.viewSizeHeight, Pigeon.combine(this.viewPositionY, Integer.hashCode(this.viewPositionX) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("AdTouch(viewPositionX=");
        builder.append(this.viewPositionX);
        builder.append(", viewPositionY=");
        builder.append(this.viewPositionY);
        builder.append(", viewSizeHeight=");
        builder.append(this.viewSizeHeight);
        builder.append(", viewSizeWidth=");
        builder.append(this.viewSizeWidth);
        builder.append(", touchX=");
        builder.append(this.touchX);
        builder.append(", touchY=");
        return StringBuilders.finish(builder, this.touchY, ')');
    }
}
