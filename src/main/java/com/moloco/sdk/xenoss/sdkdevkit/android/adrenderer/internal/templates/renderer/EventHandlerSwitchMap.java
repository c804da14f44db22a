/*
 * Builds a lookup table, indexed by RendererEvent ordinal, that gives the case number a switch
 * should take for each event.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.RendererEvent;

import kotlin.enums.EnumEntries;

public abstract class EventHandlerSwitchMap {
    public static final int[] $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$RendererEvent;

    // Maps event ordinals to the case numbers used by switches over RendererEvent.
    static {
        // Slots not set below stay 0. Each assignment has its own try, so a NoSuchFieldError while
        // reading RendererEvent.entries leaves only that slot at 0 and does not stop class
        // initialization.
        int[] map = new int[RendererEvent.values().length];
        try {
            EnumEntries entries = RendererEvent.entries;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EnumEntries entries = RendererEvent.entries;
            map[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$RendererEvent = map;
    }
}
