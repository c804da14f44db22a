// Stand-in for the Kotlin runtime's Ref.IntRef under its renamed name: a shared mutable int.
package kotlin.jvm.internal;

public final class E_2 {
    public int a;
}
