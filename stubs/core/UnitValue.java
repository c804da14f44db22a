// Stand-in for Kotlin's renamed Unit: its INSTANCE is kotlin.Unit itself.
package core;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {}
}
