// Stand-in for the renamed hash helper: combine(v, acc, m) = (acc + v) * m, one step of a data
// class hashCode.
package hashing;

public final class Pigeon {
    private Pigeon() {}

    public static int combine(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }
}
