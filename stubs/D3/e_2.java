package D3;

/**
 * Stand-in name for kotlin.Pair, as the recovered code reads it (renamed by the release build): b is
 * the first value and c the second. kotlin.Pair is final, so this holds the two values itself.
 */
public class e_2<A, B> {
    public final A b;
    public final B c;

    public e_2(A first, B second) {
        this.b = first;
        this.c = second;
    }
}
