// Stand-in for the template renderer's event kinds (an enum with its entries list).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RendererEvent {
    Open,
    Close;

    public static final EnumEntries<RendererEvent> entries = EnumEntriesKt.enumEntries(values());
}
