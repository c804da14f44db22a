/*
 * Builds two ordinal-indexed tables once at class load. The first numbers ConsentConfig.IdMode
 * constants and the second RemoteConfig.Privacy.IdHandling constants, each starting from 1 in the
 * listed order.
 */
package consent;

import config.RemoteConfig;

// Ordinal lookup tables used by switches over the ID modes.
public abstract class ConsentStatusMapper {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The tables are sized from values().length, so a constant that is not listed keeps 0; for
        // example, FALLBACK's slot holds 2.
        int[] idModes = new int[ConsentConfig.IdMode.values().length];
        idModes[ConsentConfig.IdMode.DISABLE_ID.ordinal()] = 1;
        idModes[ConsentConfig.IdMode.FALLBACK.ordinal()] = 2;
        idModes[ConsentConfig.IdMode.ALLOW_ID.ordinal()] = 3;
        $EnumSwitchMapping$0 = idModes;
        int[] idHandlings = new int[RemoteConfig.Privacy.IdHandling.values().length];
        idHandlings[RemoteConfig.Privacy.IdHandling.DISABLE_ID.ordinal()] = 1;
        idHandlings[RemoteConfig.Privacy.IdHandling.ALLOW_ID.ordinal()] = 2;
        idHandlings[RemoteConfig.Privacy.IdHandling.LEGACY.ordinal()] = 3;
        $EnumSwitchMapping$1 = idHandlings;
    }
}
